/*
 * Gives typed access to the views of the activity_movimentar_lote01 layout, so callers do not have
 * to look each widget up by ID themselves. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds all eleven child views by ID and hands them to the
 * private constructor. bind can also be called directly on a root that was already inflated from
 * the same layout. Every field is final and set once, so an instance always refers to a single,
 * fixed view tree.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMovimentarLote01Binding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout, and getRoot returns it as
   * is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraEtiqueta;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final CardView cardEtiqueta;

  @NonNull
  public final CardView cardPosicao;

  @NonNull
  public final CardView cardQuantidade;

  @NonNull
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final TextInputEditText editQuantidade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind, and bind calls
   * it only after every lookup has returned a non-null view; this is what makes the NonNull fields
   * hold.
   */
  private ActivityMovimentarLote01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraEtiqueta, @NonNull CardView btnCameraPosicao,
      @NonNull MaterialButton btnValidar, @NonNull CardView cardEtiqueta,
      @NonNull CardView cardPosicao, @NonNull CardView cardQuantidade,
      @NonNull TextInputEditText editEtiqueta, @NonNull TextInputEditText editPosicao,
      @NonNull TextInputEditText editQuantidade, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCameraEtiqueta = btnCameraEtiqueta;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnValidar = btnValidar;
    this.cardEtiqueta = cardEtiqueta;
    this.cardPosicao = cardPosicao;
    this.cardQuantidade = cardQuantidade;
    this.editEtiqueta = editEtiqueta;
    this.editPosicao = editPosicao;
    this.editQuantidade = editQuantidade;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes stay unapplied until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityMovimentarLote01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovimentarLote01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent,
    // but attach is false. With attach set to true, LayoutInflater would return the parent instead
    // of the inflated root, and bind must get the root.
    View root = inflater.inflate(R.layout.activity_movimentar_lote01, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if a required ID is absent. If the root is not a
   * ConstraintLayout, it fails instead with ClassCastException at the constructor call, after all
   * the lookups have already succeeded.
   */
  @NonNull
  public static ActivityMovimentarLote01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookups follow field order, and the break leaves at the first null. So if both
    // cardEtiqueta and editQuantidade are absent, only cardEtiqueta is reported.
    missingId: {
      id = R.id.btnCameraEtiqueta;
      CardView btnCameraEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraEtiqueta == null) {
        break missingId;
      }

      id = R.id.btnCameraPosicao;
      CardView btnCameraPosicao = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPosicao == null) {
        break missingId;
      }

      id = R.id.btnValidar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.cardEtiqueta;
      CardView cardEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (cardEtiqueta == null) {
        break missingId;
      }

      id = R.id.cardPosicao;
      CardView cardPosicao = ViewBindings.findChildViewById(rootView, id);
      if (cardPosicao == null) {
        break missingId;
      }

      id = R.id.cardQuantidade;
      CardView cardQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantidade == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editPosicao;
      TextInputEditText editPosicao = ViewBindings.findChildViewById(rootView, id);
      if (editPosicao == null) {
        break missingId;
      }

      id = R.id.editQuantidade;
      TextInputEditText editQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (editQuantidade == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityMovimentarLote01Binding((ConstraintLayout) rootView, btnCameraEtiqueta,
          btnCameraPosicao, btnValidar, cardEtiqueta, cardPosicao, cardQuantidade, editEtiqueta,
          editPosicao, editQuantidade, progressBar, toolbar);
    }
    // At this point id still holds the ID that failed; getResourceName turns it into a name of the
    // form package:id/entry, for example one ending in id/cardEtiqueta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

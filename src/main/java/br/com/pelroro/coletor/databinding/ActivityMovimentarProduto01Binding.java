/*
 * Gives typed access to the nine views of the activity_movimentar_produto01 layout: two camera
 * cards, a validate button, two content cards, two text fields, a progress bar and a toolbar. Both
 * inflate overloads build the tree from that layout and delegate to bind. bind finds each view by
 * ID under the root and passes them to the private constructor. Because bind returns only when
 * every lookup succeeds, each public field of an instance refers to a real view in that one tree,
 * and getRoot returns the top of that tree.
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

public final class ActivityMovimentarProduto01Binding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; getRoot returns this reference.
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
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, and bind is its only caller, after the nine null checks; that
   * keeps every NonNull field non-null.
   */
  private ActivityMovimentarProduto01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraEtiqueta, @NonNull CardView btnCameraPosicao,
      @NonNull MaterialButton btnValidar, @NonNull CardView cardEtiqueta,
      @NonNull CardView cardPosicao, @NonNull TextInputEditText editEtiqueta,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCameraEtiqueta = btnCameraEtiqueta;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnValidar = btnValidar;
    this.cardEtiqueta = cardEtiqueta;
    this.cardPosicao = cardPosicao;
    this.editEtiqueta = editEtiqueta;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovimentarProduto01Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovimentarProduto01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutParams get built, and attach is false so that the
    // returned view is the inflated root, which bind needs; the root is added in the next step.
    View root = inflater.inflate(R.layout.activity_movimentar_produto01, parent, false);
    // With attachToParent set to true, the parent must not be null, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing ID leads to NullPointerException that names it. A root that is not a
   * ConstraintLayout leads to ClassCastException, but only after all nine lookups pass.
   */
  @NonNull
  public static ActivityMovimentarProduto01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookups go in declaration order and break at the first null. So if editEtiqueta and
    // toolbar are both missing, the exception names editEtiqueta, and toolbar is never checked.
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

      // All nine views were found at this point.
      return new ActivityMovimentarProduto01Binding((ConstraintLayout) rootView, btnCameraEtiqueta,
          btnCameraPosicao, btnValidar, cardEtiqueta, cardPosicao, editEtiqueta, editPosicao,
          progressBar, toolbar);
    }
    // Since the break leaves id at the ID that failed, getResourceName yields its name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

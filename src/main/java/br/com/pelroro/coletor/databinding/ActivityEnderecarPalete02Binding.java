/*
 * Gives typed access to the nine child views of the activity_enderecar_palete02 layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass it to bind. bind looks
 * up each child by id and either returns an immutable binding or throws naming the first id it
 * could not find. The fields are final and assigned once, so a binding always refers to the same
 * views.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Because the constructor is private, bind is the only way to get an instance, and every public
 * field it fills is non-null.
 */
public final class ActivityEnderecarPalete02Binding implements ViewBinding {
  /**
   * The layout's root; callers get it from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final CardView cardEntrada;

  @NonNull
  public final CardView cardSugestao;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSugestaoStage;

  /**
   * Called only from bind once each argument has been found, so it stores them as they are.
   */
  private ActivityEnderecarPalete02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull CardView cardEntrada, @NonNull CardView cardSugestao,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPosicao, @NonNull Toolbar toolbar,
      @NonNull TextView tvSugestaoStage) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.cardEntrada = cardEntrada;
    this.cardSugestao = cardSugestao;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
    this.tvSugestaoStage = tvSugestaoStage;
  }

  /**
   * Returns the view originally passed to bind, as the ConstraintLayout it was cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityEnderecarPalete02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build layout parameters for the root during
   * inflation; attaching is done by hand below when requested.
   */
  @NonNull
  public static ActivityEnderecarPalete02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot argument makes the inflater return the layout's own root rather than
    // the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_enderecar_palete02, parent, false);
    // This branch requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all nine ids, not only one fresh from inflate; the
   * root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityEnderecarPalete02Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Breaking out jumps past the return with id still set to the lookup that failed. For example,
    // if cardSugestao and tvSugestaoStage are both absent, the exception names cardSugestao,
    // because it is checked fourth and tvSugestaoStage last.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.cardEntrada;
      CardView cardEntrada = ViewBindings.findChildViewById(rootView, id);
      if (cardEntrada == null) {
        break missingId;
      }

      id = R.id.cardSugestao;
      CardView cardSugestao = ViewBindings.findChildViewById(rootView, id);
      if (cardSugestao == null) {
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

      id = R.id.tilPosicao;
      TextInputLayout tilPosicao = ViewBindings.findChildViewById(rootView, id);
      if (tilPosicao == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSugestaoStage;
      TextView tvSugestaoStage = ViewBindings.findChildViewById(rootView, id);
      if (tvSugestaoStage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ActivityEnderecarPalete02Binding((ConstraintLayout) rootView, btnCamera,
          btnConfirmar, cardEntrada, cardSugestao, editPosicao, progressBar, tilPosicao, toolbar,
          tvSugestaoStage);
    }
    // Converts the numeric id into its package:type/name form so the failure message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight views of the activity_movimentar_lote02 layout: camera card,
 * confirm button, destination card, position field and its TextInputLayout, spinner, progress bar
 * and toolbar. inflate builds the tree from that layout, and bind resolves each view by ID under
 * the root before calling the private constructor. A binding therefore exists only when every one
 * of the eight views is present. Callers show getRoot and work with the public fields.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMovimentarLote02Binding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final CardView cardDestino;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spinnerArmazem;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and it does so after checking each view for null, so no
   * field can be null.
   */
  private ActivityMovimentarLote02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraPosicao, @NonNull MaterialButton btnConfirmar,
      @NonNull CardView cardDestino, @NonNull TextInputEditText editPosicao,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSpinner spinnerArmazem,
      @NonNull TextInputLayout tilPosicao, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnConfirmar = btnConfirmar;
    this.cardDestino = cardDestino;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.spinnerArmazem = spinnerArmazem;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovimentarLote02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no LayoutParams are created for the root until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovimentarLote02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build LayoutParams; attach stays false so that the returned view
    // is the root itself, and adding it is done just below.
    View root = inflater.inflate(R.layout.activity_movimentar_lote02, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. A missing ID leads to NullPointerException, and a
   * root that is not a ConstraintLayout leads to ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityMovimentarLote02Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The checks run in the listed order. If spinnerArmazem and tilPosicao are both absent, the
    // break happens at spinnerArmazem, so only that ID is named.
    missingId: {
      id = R.id.btnCameraPosicao;
      CardView btnCameraPosicao = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPosicao == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.cardDestino;
      CardView cardDestino = ViewBindings.findChildViewById(rootView, id);
      if (cardDestino == null) {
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

      id = R.id.spinnerArmazem;
      AppCompatSpinner spinnerArmazem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArmazem == null) {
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

      // All eight views were found at this point.
      return new ActivityMovimentarLote02Binding((ConstraintLayout) rootView, btnCameraPosicao,
          btnConfirmar, cardDestino, editPosicao, progressBar, spinnerArmazem, tilPosicao, toolbar);
    }
    // id is left at the lookup that failed, and getResourceName formats it as package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

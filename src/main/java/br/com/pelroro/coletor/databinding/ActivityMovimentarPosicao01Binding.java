/*
 * Gives typed access to the six views of the activity_movimentar_posicao01 layout. Either inflate
 * overload inflates that layout and passes the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the camera card, validate button, position card, position
 * field, progress bar and toolbar by ID before calling the private constructor. An instance exists
 * only once all six views have been found.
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

public final class ActivityMovimentarPosicao01Binding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final CardView cardPosicao;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private and only bind calls it, after the six null checks, so every field
   * is non-null.
   */
  private ActivityMovimentarPosicao01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraPosicao, @NonNull MaterialButton btnValidar,
      @NonNull CardView cardPosicao, @NonNull TextInputEditText editPosicao,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnValidar = btnValidar;
    this.cardPosicao = cardPosicao;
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
  public static ActivityMovimentarPosicao01Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are created for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovimentarPosicao01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false, so the inflater returns the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_movimentar_posicao01, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException that names the first missing ID, or ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityMovimentarPosicao01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The search stops at the first missing view. For example, if btnValidar is absent,
    // cardPosicao and the views after it are never looked up.
    missingId: {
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

      id = R.id.cardPosicao;
      CardView cardPosicao = ViewBindings.findChildViewById(rootView, id);
      if (cardPosicao == null) {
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

      // Reached only after all six lookups have succeeded.
      return new ActivityMovimentarPosicao01Binding((ConstraintLayout) rootView, btnCameraPosicao,
          btnValidar, cardPosicao, editPosicao, progressBar, toolbar);
    }
    // id still holds the ID that failed; getResourceName gives it as package:id/entry, such as a
    // name ending in id/btnValidar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

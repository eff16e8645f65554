/*
 * Gives typed access to the seven child views of the activity_enderecar_palete01 layout and to its
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the result to bind.
 * bind finds each child by id, then builds the immutable binding or throws naming the first
 * missing id.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * The private constructor makes bind the only way to get an instance, so each public field is
 * known to be non-null.
 */
public final class ActivityEnderecarPalete01Binding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAvancar;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final CardView cardEntrada;

  @NonNull
  public final TextInputEditText editPalete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPalete;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives references that bind has already null-checked; nothing here checks them again.
   */
  private ActivityEnderecarPalete01Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAvancar, @NonNull CardView btnCamera,
      @NonNull CardView cardEntrada, @NonNull TextInputEditText editPalete,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPalete,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAvancar = btnAvancar;
    this.btnCamera = btnCamera;
    this.cardEntrada = cardEntrada;
    this.editPalete = editPalete;
    this.progressBar = progressBar;
    this.tilPalete = tilPalete;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the view passed to bind, typed as the ConstraintLayout it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached to a container nor given layout parameters from
   * one.
   */
  @NonNull
  public static ActivityEnderecarPalete01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater derive layout parameters for the root; attaching is a
   * separate step below.
   */
  @NonNull
  public static ActivityEnderecarPalete01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_enderecar_palete01, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the seven ids; a root that is not a ConstraintLayout
   * fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static ActivityEnderecarPalete01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break skips the return and leaves id holding the last value assigned. For example, when
    // cardEntrada and toolbar are both missing, the search stops at cardEntrada, since btnAvancar
    // and btnCamera are checked before it and toolbar comes later.
    missingId: {
      id = R.id.btnAvancar;
      MaterialButton btnAvancar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvancar == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.cardEntrada;
      CardView cardEntrada = ViewBindings.findChildViewById(rootView, id);
      if (cardEntrada == null) {
        break missingId;
      }

      id = R.id.editPalete;
      TextInputEditText editPalete = ViewBindings.findChildViewById(rootView, id);
      if (editPalete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPalete;
      TextInputLayout tilPalete = ViewBindings.findChildViewById(rootView, id);
      if (tilPalete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once every lookup has produced a view.
      return new ActivityEnderecarPalete01Binding((ConstraintLayout) rootView, btnAvancar, btnCamera,
          cardEntrada, editPalete, progressBar, tilPalete, toolbar);
    }
    // The numeric id becomes a package:type/name string so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

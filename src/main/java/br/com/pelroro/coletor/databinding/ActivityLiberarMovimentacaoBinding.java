/*
 * Binds the inflated activity_liberar_movimentacao layout to five typed child views under a
 * ConstraintLayout root: a CardView, a MaterialButton, a TextInputEditText, a ProgressBar and an
 * AndroidX Toolbar. inflate builds the tree and hands its root to bind. bind checks the ids in a
 * fixed order and either returns a fully populated instance or throws naming the first missing
 * view.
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

/**
 * Binding for activity_liberar_movimentacao. All five child views are required.
 */
public final class ActivityLiberarMovimentacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView rather than a Button class, so callers work with the card view itself.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnLiberar;

  @NonNull
  public final TextInputEditText editCodigo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view with this id must be an androidx.appcompat Toolbar; any other Toolbar class in the
   * layout would fail the assignment cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityLiberarMovimentacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnLiberar,
      @NonNull TextInputEditText editCodigo, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnLiberar = btnLiberar;
    this.editCodigo = editCodigo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiberarMovimentacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiberarMovimentacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind needs; attaching,
    // when requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_liberar_movimentacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiberarMovimentacaoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves the missing one in id. The order
    // decides which view is reported: with editCodigo and toolbar both missing, editCodigo is
    // named.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnLiberar;
      MaterialButton btnLiberar = ViewBindings.findChildViewById(rootView, id);
      if (btnLiberar == null) {
        break missingId;
      }

      id = R.id.editCodigo;
      TextInputEditText editCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editCodigo == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLiberarMovimentacaoBinding((ConstraintLayout) rootView, btnCamera,
          btnLiberar, editCodigo, progressBar, toolbar);
    }
    // Builds the message from the entry name of the last id tried, which is the missing view,
    // rather than from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

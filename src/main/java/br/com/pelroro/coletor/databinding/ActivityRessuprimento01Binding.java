/*
 * Gives typed access to the nine views of the activity_ressuprimento_01 layout: a camera card, a
 * confirm button, a position field with its TextInputLayout, three text views, a progress bar and
 * a toolbar. inflate builds the tree from that layout and hands the root to bind. bind finds each
 * child by ID before calling the private constructor, and it can also be used on a root that was
 * already inflated from this layout. Every field is final, so an instance is tied to a single view
 * tree.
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

public final class ActivityRessuprimento01Binding implements ViewBinding {
  /**
   * Holds the root received by bind, cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArmazem;

  @NonNull
  public final TextView tvPosicaoDestino;

  @NonNull
  public final TextView tvPosicaoOrigem;

  /**
   * The constructor is private, so instances come only from bind, which calls it after all nine
   * views have passed their null checks.
   */
  private ActivityRessuprimento01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPosicao, @NonNull Toolbar toolbar, @NonNull TextView tvArmazem,
      @NonNull TextView tvPosicaoDestino, @NonNull TextView tvPosicaoOrigem) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
    this.tvArmazem = tvArmazem;
    this.tvPosicaoDestino = tvPosicaoDestino;
    this.tvPosicaoOrigem = tvPosicaoOrigem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRessuprimento01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRessuprimento01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. attach stays false because inflate would
    // otherwise return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_ressuprimento_01, parent, false);
    // When attachToParent is true, a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException that names the first missing ID. If every view is present but the
   * root is not a ConstraintLayout, it throws ClassCastException at the constructor call instead.
   */
  @NonNull
  public static ActivityRessuprimento01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The checks run in field order and stop at the first null. For example, if tvArmazem and
    // tvPosicaoOrigem are both absent, only tvArmazem is reported.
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

      id = R.id.tvArmazem;
      TextView tvArmazem = ViewBindings.findChildViewById(rootView, id);
      if (tvArmazem == null) {
        break missingId;
      }

      id = R.id.tvPosicaoDestino;
      TextView tvPosicaoDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoDestino == null) {
        break missingId;
      }

      id = R.id.tvPosicaoOrigem;
      TextView tvPosicaoOrigem = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoOrigem == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned a view.
      return new ActivityRessuprimento01Binding((ConstraintLayout) rootView, btnCamera, btnConfirmar,
          editPosicao, progressBar, tilPosicao, toolbar, tvArmazem, tvPosicaoDestino,
          tvPosicaoOrigem);
    }
    // id still holds the ID that failed; getResourceName renders it as package:id/entry, for
    // example ending in id/tvArmazem, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

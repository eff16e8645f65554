/*
 * Gives typed access to the ten views of the activity_inventariar_01 layout. Either inflate
 * variant produces the view tree and passes its root to bind. bind can also be called directly on
 * a tree built elsewhere. bind checks the ids one after another, and it either returns a fully
 * populated object or throws naming the first id it could not find. getRoot exposes the same
 * ConstraintLayout root that bind received.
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

public final class ActivityInventariar01Binding implements ViewBinding {
  /**
   * The root view given to bind, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other view fields, this is final and non-null because bind builds the object only
   * after every lookup succeeds.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final MaterialButton btnPular;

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
  public final TextView tvContagem;

  @NonNull
  public final TextView tvPosicaoEsperada;

  /**
   * Private: bind is the sole caller and has already guaranteed non-null arguments, so the
   * constructor simply stores them.
   */
  private ActivityInventariar01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull MaterialButton btnPular, @NonNull TextInputEditText editPosicao,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPosicao,
      @NonNull Toolbar toolbar, @NonNull TextView tvArmazem, @NonNull TextView tvContagem,
      @NonNull TextView tvPosicaoEsperada) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.btnPular = btnPular;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
    this.tvArmazem = tvArmazem;
    this.tvContagem = tvContagem;
    this.tvPosicaoEsperada = tvPosicaoEsperada;
  }

  /**
   * Returns the stored root itself. Whether it has a parent depends on which inflate variant or
   * caller produced it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The caller must place the returned root
   * somewhere.
   */
  @NonNull
  public static ActivityInventariar01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventariar01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root instead of parent, which is what bind must
    // receive. parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_inventariar_01, parent, false);
    // Manual attachment. It relies on parent being non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventariar01Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block lets a single failure path serve all ten lookups. For example, if
    // tvContagem is absent, the block exits with id equal to R.id.tvContagem, and
    // tvPosicaoEsperada is never searched.
    missingId: {
      id = R.id.btnCamera;
      // Yields null when no view under rootView has this id. A view of another class with this id
      // throws ClassCastException on assignment.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.btnPular;
      MaterialButton btnPular = ViewBindings.findChildViewById(rootView, id);
      if (btnPular == null) {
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

      id = R.id.tvContagem;
      TextView tvContagem = ViewBindings.findChildViewById(rootView, id);
      if (tvContagem == null) {
        break missingId;
      }

      id = R.id.tvPosicaoEsperada;
      TextView tvPosicaoEsperada = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoEsperada == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInventariar01Binding((ConstraintLayout) rootView, btnCamera, btnConfirmar,
          btnPular, editPosicao, progressBar, tilPosicao, toolbar, tvArmazem, tvContagem,
          tvPosicaoEsperada);
    }
    // Converts the int id into its resource name, so the exception message reads as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no other failure result: any missing view ends in this exception rather than a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

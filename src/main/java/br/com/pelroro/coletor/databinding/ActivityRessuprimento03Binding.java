/*
 * Binds the activity_ressuprimento_03 layout to typed view references. inflate creates the tree
 * from that layout and forwards its root to bind, which finds twelve child views by id in a fixed
 * order and passes them, with the root, to a private constructor. bind either returns an object
 * whose every field is non-null or throws naming the first view it could not find. After that,
 * callers use getRoot for the tree and the public final fields for the individual views.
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

public final class ActivityRessuprimento03Binding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot.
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
  public final TextInputEditText editQuantidade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final TextInputLayout tilQuantidade;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArmazem;

  @NonNull
  public final TextView tvEmbalagem;

  @NonNull
  public final TextView tvPosicaoDestino;

  @NonNull
  public final TextView tvQtdTotal;

  /**
   * Private, so an instance exists only after bind has confirmed that each of the twelve views was
   * found.
   */
  private ActivityRessuprimento03Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull TextInputEditText editPosicao, @NonNull TextInputEditText editQuantidade,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPosicao,
      @NonNull TextInputLayout tilQuantidade, @NonNull Toolbar toolbar, @NonNull TextView tvArmazem,
      @NonNull TextView tvEmbalagem, @NonNull TextView tvPosicaoDestino,
      @NonNull TextView tvQtdTotal) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.editPosicao = editPosicao;
    this.editQuantidade = editQuantidade;
    this.progressBar = progressBar;
    this.tilPosicao = tilPosicao;
    this.tilQuantidade = tilQuantidade;
    this.toolbar = toolbar;
    this.tvArmazem = tvArmazem;
    this.tvEmbalagem = tvEmbalagem;
    this.tvPosicaoDestino = tvPosicaoDestino;
    this.tvQtdTotal = tvQtdTotal;
  }

  /**
   * Hands back the root stored at construction, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root of the layout is inflated without layout params from a
   * container.
   */
  @NonNull
  public static ActivityRessuprimento03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required whenever
   * attaching.
   */
  @NonNull
  public static ActivityRessuprimento03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; with true,
    // LayoutInflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_ressuprimento_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRessuprimento03Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is updated before every search, so on leaving the block it holds the id of
    // the lookup that returned null; later lookups are skipped.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById looks among rootView's descendants only; a null result means this layout
      // has no view with that id.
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

      id = R.id.tilPosicao;
      TextInputLayout tilPosicao = ViewBindings.findChildViewById(rootView, id);
      if (tilPosicao == null) {
        break missingId;
      }

      id = R.id.tilQuantidade;
      TextInputLayout tilQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantidade == null) {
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

      id = R.id.tvEmbalagem;
      TextView tvEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbalagem == null) {
        break missingId;
      }

      id = R.id.tvPosicaoDestino;
      TextView tvPosicaoDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoDestino == null) {
        break missingId;
      }

      // Last lookup; if tvQtdTotal is found, every field the constructor needs is present.
      id = R.id.tvQtdTotal;
      TextView tvQtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityRessuprimento03Binding((ConstraintLayout) rootView, btnCamera,
          btnConfirmar, editPosicao, editQuantidade, progressBar, tilPosicao, tilQuantidade,
          toolbar, tvArmazem, tvEmbalagem, tvPosicaoDestino, tvQtdTotal);
    }
    // Only a break reaches this line; e.g. if editQuantidade was absent, the message ends with the
    // resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

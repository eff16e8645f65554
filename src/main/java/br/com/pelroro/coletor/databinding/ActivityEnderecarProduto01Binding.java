/*
 * Gives typed access to the views of the activity_enderecar_produto_01 layout, so callers do not
 * repeat id lookups. Both inflate variants build the view tree and pass its root to bind, and bind
 * on its own wraps a tree that already exists. bind looks up fourteen ids in a fixed order under
 * the root and creates the object only when every one is found. The first missing id ends the
 * search with an exception that names it. The root must be a ConstraintLayout, because bind casts
 * it, and getRoot returns that same root.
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

public final class ActivityEnderecarProduto01Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. It is the exact object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraEtiqueta;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final CardView cardSugestao;

  @NonNull
  public final TextInputEditText editEtiquetaEmbalagem;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final TextInputEditText editQuantidade;

  @NonNull
  public final TextView lblInfoPosicao;

  @NonNull
  public final TextView lblInfoQuantidade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final TextInputLayout tilQuantidade;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor stores the references without further checks.
   */
  private ActivityEnderecarProduto01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraEtiqueta, @NonNull CardView btnCameraPosicao,
      @NonNull MaterialButton btnConfirmar, @NonNull CardView cardSugestao,
      @NonNull TextInputEditText editEtiquetaEmbalagem, @NonNull TextInputEditText editPosicao,
      @NonNull TextInputEditText editQuantidade, @NonNull TextView lblInfoPosicao,
      @NonNull TextView lblInfoQuantidade, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilEtiqueta, @NonNull TextInputLayout tilPosicao,
      @NonNull TextInputLayout tilQuantidade, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCameraEtiqueta = btnCameraEtiqueta;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnConfirmar = btnConfirmar;
    this.cardSugestao = cardSugestao;
    this.editEtiquetaEmbalagem = editEtiquetaEmbalagem;
    this.editPosicao = editPosicao;
    this.editQuantidade = editQuantidade;
    this.lblInfoPosicao = lblInfoPosicao;
    this.lblInfoQuantidade = lblInfoQuantidade;
    this.progressBar = progressBar;
    this.tilEtiqueta = tilEtiqueta;
    this.tilPosicao = tilPosicao;
    this.tilQuantidade = tilQuantidade;
    this.toolbar = toolbar;
  }

  /**
   * Returns the object given to bind. After inflate(inflater) it has no parent until the caller
   * adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEnderecarProduto01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnderecarProduto01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, and bind
    // needs that root. A non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_enderecar_produto_01, parent, false);
    // When attachToParent is true, the root is added to parent here, so a non-null parent is then
    // required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnderecarProduto01Binding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // The lookups run in a fixed order inside this labeled block, and the first null breaks out,
    // which skips the remaining lookups and the construction. For example, if btnCameraPosicao is
    // absent, id is left at R.id.btnCameraPosicao and cardSugestao and the later ids are never
    // searched.
    missingId: {
      id = R.id.btnCameraEtiqueta;
      // Returns null when nothing under rootView has this id. The result is assigned to the
      // declared type, so a view of another class under this id fails here with a
      // ClassCastException.
      CardView btnCameraEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraEtiqueta == null) {
        break missingId;
      }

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

      id = R.id.cardSugestao;
      CardView cardSugestao = ViewBindings.findChildViewById(rootView, id);
      if (cardSugestao == null) {
        break missingId;
      }

      id = R.id.editEtiquetaEmbalagem;
      TextInputEditText editEtiquetaEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (editEtiquetaEmbalagem == null) {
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

      id = R.id.lblInfoPosicao;
      TextView lblInfoPosicao = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoPosicao == null) {
        break missingId;
      }

      id = R.id.lblInfoQuantidade;
      TextView lblInfoQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoQuantidade == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilEtiqueta;
      TextInputLayout tilEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (tilEtiqueta == null) {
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

      // Reached only when all fourteen lookups succeed. The cast requires the root view itself to
      // be a ConstraintLayout.
      return new ActivityEnderecarProduto01Binding((ConstraintLayout) rootView, btnCameraEtiqueta,
          btnCameraPosicao, btnConfirmar, cardSugestao, editEtiquetaEmbalagem, editPosicao,
          editQuantidade, lblInfoPosicao, lblInfoQuantidade, progressBar, tilEtiqueta, tilPosicao,
          tilQuantidade, toolbar);
    }
    // Turns the failing id into its package:type/entry name, so the message points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen views of the activity_inventariar_02 layout, including a
 * Spinner and a LinearLayout besides the text fields and buttons. inflate creates the view tree
 * and delegates to bind. bind visits each id under the root in a fixed order and builds the object
 * only if every view exists. If one is missing, it throws with that view's resource name and skips
 * the lookups after it. The root is cast to ConstraintLayout and returned unchanged by getRoot.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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

public final class ActivityInventariar02Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and never replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once. bind guarantees that each one is non-null before
   * the constructor runs.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final CardView cardContagem;

  @NonNull
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final TextInputEditText editQuantidade;

  @NonNull
  public final LinearLayout layoutProdutoInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerEmbalagem;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final TextInputLayout tilQuantidade;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProdutoNome;

  /**
   * Private, so bind is the only way to obtain an instance. Every argument has already been
   * null-checked there.
   */
  private ActivityInventariar02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull MaterialButton btnFinalizar, @NonNull CardView cardContagem,
      @NonNull TextInputEditText editEtiqueta, @NonNull TextInputEditText editQuantidade,
      @NonNull LinearLayout layoutProdutoInfo, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerEmbalagem, @NonNull TextInputLayout tilEtiqueta,
      @NonNull TextInputLayout tilQuantidade, @NonNull Toolbar toolbar,
      @NonNull TextView tvProdutoNome) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.btnFinalizar = btnFinalizar;
    this.cardContagem = cardContagem;
    this.editEtiqueta = editEtiqueta;
    this.editQuantidade = editQuantidade;
    this.layoutProdutoInfo = layoutProdutoInfo;
    this.progressBar = progressBar;
    this.spinnerEmbalagem = spinnerEmbalagem;
    this.tilEtiqueta = tilEtiqueta;
    this.tilQuantidade = tilQuantidade;
    this.toolbar = toolbar;
    this.tvProdutoNome = tvProdutoNome;
  }

  /**
   * Returns the same root that bind was given. After the one-argument inflate it has no parent
   * yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityInventariar02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventariar02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout root as the returned view for bind. A supplied
    // parent still determines that root's layout params.
    View root = inflater.inflate(R.layout.activity_inventariar_02, parent, false);
    // Adds the root to parent here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventariar02Binding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so the failure path knows which view was missing.
    int id;
    // The first null result breaks out of this block, and later ids are not searched. For example,
    // if spinnerEmbalagem is absent, id stays R.id.spinnerEmbalagem, and tilEtiqueta,
    // tilQuantidade, toolbar and tvProdutoNome are skipped.
    missingId: {
      id = R.id.btnCamera;
      // Returns null when no view under rootView carries this id. Assigning the result to CardView
      // throws ClassCastException if the view found is of another class.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.cardContagem;
      CardView cardContagem = ViewBindings.findChildViewById(rootView, id);
      if (cardContagem == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editQuantidade;
      TextInputEditText editQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (editQuantidade == null) {
        break missingId;
      }

      id = R.id.layoutProdutoInfo;
      // Found like the other views, so an id on a view that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout layoutProdutoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProdutoInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerEmbalagem;
      // Typed as Spinner, so callers get Spinner methods directly. Any other widget under this id
      // fails the assignment.
      Spinner spinnerEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmbalagem == null) {
        break missingId;
      }

      id = R.id.tilEtiqueta;
      TextInputLayout tilEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (tilEtiqueta == null) {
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

      id = R.id.tvProdutoNome;
      TextView tvProdutoNome = ViewBindings.findChildViewById(rootView, id);
      if (tvProdutoNome == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found. The cast demands that the root itself be a
      // ConstraintLayout.
      return new ActivityInventariar02Binding((ConstraintLayout) rootView, btnCamera, btnConfirmar,
          btnFinalizar, cardContagem, editEtiqueta, editQuantidade, layoutProdutoInfo, progressBar,
          spinnerEmbalagem, tilEtiqueta, tilQuantidade, toolbar, tvProdutoNome);
    }
    // Looks up the failing id's package:type/entry name, so the message identifies the layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is returned. A single missing view makes bind throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

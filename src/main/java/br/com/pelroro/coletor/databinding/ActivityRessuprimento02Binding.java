/*
 * Binds the activity_ressuprimento_02 layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up fourteen child views by id and
 * hands them, with the root, to a private constructor. Any failed lookup aborts the whole bind
 * with an exception, so a returned object never holds a null field. Callers take the tree from
 * getRoot and reach each view through the public final fields, which never change after
 * construction.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRessuprimento02Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final LinearLayout cardQuantidades;

  @NonNull
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final TextInputEditText editPrimarias;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDetalhes;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final TextInputLayout tilPrimarias;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCodigoProduto;

  @NonNull
  public final TextView tvDetalheDispensa;

  @NonNull
  public final TextView tvNomeProduto;

  @NonNull
  public final TextView tvQuantidadeFalta;

  /**
   * Private, so instances come only from bind, directly or through inflate, which null-checks
   * every view before calling here.
   */
  private ActivityRessuprimento02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull LinearLayout cardQuantidades, @NonNull TextInputEditText editEtiqueta,
      @NonNull TextInputEditText editPrimarias, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDetalhes, @NonNull TextInputLayout tilEtiqueta,
      @NonNull TextInputLayout tilPrimarias, @NonNull Toolbar toolbar,
      @NonNull TextView tvCodigoProduto, @NonNull TextView tvDetalheDispensa,
      @NonNull TextView tvNomeProduto, @NonNull TextView tvQuantidadeFalta) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.cardQuantidades = cardQuantidades;
    this.editEtiqueta = editEtiqueta;
    this.editPrimarias = editPrimarias;
    this.progressBar = progressBar;
    this.rvDetalhes = rvDetalhes;
    this.tilEtiqueta = tilEtiqueta;
    this.tilPrimarias = tilPrimarias;
    this.toolbar = toolbar;
    this.tvCodigoProduto = tvCodigoProduto;
    this.tvDetalheDispensa = tvDetalheDispensa;
    this.tvNomeProduto = tvNomeProduto;
    this.tvQuantidadeFalta = tvQuantidadeFalta;
  }

  /**
   * Returns the same root that was given to bind, already narrowed to ConstraintLayout by the cast
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static ActivityRessuprimento02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityRessuprimento02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets parent supply the root's layout params while inflate
    // still returns the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_ressuprimento_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRessuprimento02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. Order
    // matters: if only tilEtiqueta and toolbar are absent, id ends as R.id.tilEtiqueta and toolbar
    // is never searched.
    missingId: {
      id = R.id.btnCamera;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no
      // descendant has the id, which sends control to the break.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.cardQuantidades;
      LinearLayout cardQuantidades = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantidades == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editPrimarias;
      TextInputEditText editPrimarias = ViewBindings.findChildViewById(rootView, id);
      if (editPrimarias == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDetalhes;
      RecyclerView rvDetalhes = ViewBindings.findChildViewById(rootView, id);
      if (rvDetalhes == null) {
        break missingId;
      }

      id = R.id.tilEtiqueta;
      TextInputLayout tilEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (tilEtiqueta == null) {
        break missingId;
      }

      id = R.id.tilPrimarias;
      TextInputLayout tilPrimarias = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimarias == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodigoProduto;
      TextView tvCodigoProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoProduto == null) {
        break missingId;
      }

      id = R.id.tvDetalheDispensa;
      TextView tvDetalheDispensa = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalheDispensa == null) {
        break missingId;
      }

      id = R.id.tvNomeProduto;
      TextView tvNomeProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeProduto == null) {
        break missingId;
      }

      id = R.id.tvQuantidadeFalta;
      TextView tvQuantidadeFalta = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidadeFalta == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityRessuprimento02Binding((ConstraintLayout) rootView, btnCamera,
          btnConfirmar, cardQuantidades, editEtiqueta, editPrimarias, progressBar, rvDetalhes,
          tilEtiqueta, tilPrimarias, toolbar, tvCodigoProduto, tvDetalheDispensa, tvNomeProduto,
          tvQuantidadeFalta);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/rvDetalhes, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

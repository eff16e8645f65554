/*
 * Wraps the view tree of the activity_separar_produto_02 layout and holds a typed, final reference
 * to its root ConstraintLayout and to each of its 21 identified child views. Both inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind looks up every
 * child by id in a fixed order and calls the private constructor only when all of them are found.
 * When a lookup fails, bind throws instead and names the first missing id, so a returned binding
 * never holds a null view. Each field is assigned once in the constructor and never changes
 * afterwards.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySepararProduto02Binding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind stores the same object it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null in any constructed binding, because bind reaches the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final CardView btnDivergencia;

  @NonNull
  public final MaterialButton btnFecharCaixa;

  @NonNull
  public final MaterialButton btnPular;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final EditText editFechadas;

  @NonNull
  public final EditText editFracao;

  @NonNull
  public final CardView layoutCaixaVarejo;

  @NonNull
  public final LinearLayout layoutFechadas;

  @NonNull
  public final LinearLayout layoutFracao;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a plain RecyclerView: nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDetalhes;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelFechadas;

  @NonNull
  public final TextView tvLabelFracao;

  @NonNull
  public final TextView tvNomeProduto;

  @NonNull
  public final TextView tvNumeroCaixa;

  @NonNull
  public final TextView tvResumoVermelho;

  @NonNull
  public final TextView tvSinalMais;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which has
   * already checked every argument. The constructor itself performs no null checks and only stores
   * references.
   */
  private ActivitySepararProduto02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull CardView btnDivergencia,
      @NonNull MaterialButton btnFecharCaixa, @NonNull MaterialButton btnPular,
      @NonNull MaterialButton btnValidar, @NonNull TextInputEditText editEtiqueta,
      @NonNull EditText editFechadas, @NonNull EditText editFracao,
      @NonNull CardView layoutCaixaVarejo, @NonNull LinearLayout layoutFechadas,
      @NonNull LinearLayout layoutFracao, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDetalhes, @NonNull TextInputLayout tilEtiqueta,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelFechadas, @NonNull TextView tvLabelFracao,
      @NonNull TextView tvNomeProduto, @NonNull TextView tvNumeroCaixa,
      @NonNull TextView tvResumoVermelho, @NonNull TextView tvSinalMais) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDivergencia = btnDivergencia;
    this.btnFecharCaixa = btnFecharCaixa;
    this.btnPular = btnPular;
    this.btnValidar = btnValidar;
    this.editEtiqueta = editEtiqueta;
    this.editFechadas = editFechadas;
    this.editFracao = editFracao;
    this.layoutCaixaVarejo = layoutCaixaVarejo;
    this.layoutFechadas = layoutFechadas;
    this.layoutFracao = layoutFracao;
    this.progressBar = progressBar;
    this.rvDetalhes = rvDetalhes;
    this.tilEtiqueta = tilEtiqueta;
    this.toolbar = toolbar;
    this.tvLabelFechadas = tvLabelFechadas;
    this.tvLabelFracao = tvLabelFracao;
    this.tvNomeProduto = tvNomeProduto;
    this.tvNumeroCaixa = tvNumeroCaixa;
    this.tvResumoVermelho = tvResumoVermelho;
    this.tvSinalMais = tvSinalMais;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout stored at construction on every call. The covariant
    // override lets callers use it without casting from View.
    return rootView;
  }

  @NonNull
  public static ActivitySepararProduto02Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to build
    // LayoutParams from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararProduto02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams, and the returned View is the layout's own root rather than the
    // parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_separar_produto_02, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the parent already holds the view even if bind
    // then throws for a missing id.
    return bind(root);
  }

  @NonNull
  public static ActivitySepararProduto02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that, on break, it still holds the id that just
    // failed. Example: if btnCamera and btnDivergencia are found but btnFecharCaixa is not, id
    // equals R.id.btnFecharCaixa when the block is left.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById returns a generic type, so a view that has this id but a different class
      // fails here with ClassCastException rather than with the missing-view error.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnDivergencia;
      CardView btnDivergencia = ViewBindings.findChildViewById(rootView, id);
      if (btnDivergencia == null) {
        break missingId;
      }

      id = R.id.btnFecharCaixa;
      MaterialButton btnFecharCaixa = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharCaixa == null) {
        break missingId;
      }

      id = R.id.btnPular;
      MaterialButton btnPular = ViewBindings.findChildViewById(rootView, id);
      if (btnPular == null) {
        break missingId;
      }

      id = R.id.btnValidar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editFechadas;
      EditText editFechadas = ViewBindings.findChildViewById(rootView, id);
      if (editFechadas == null) {
        break missingId;
      }

      id = R.id.editFracao;
      EditText editFracao = ViewBindings.findChildViewById(rootView, id);
      if (editFracao == null) {
        break missingId;
      }

      id = R.id.layoutCaixaVarejo;
      CardView layoutCaixaVarejo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaixaVarejo == null) {
        break missingId;
      }

      id = R.id.layoutFechadas;
      LinearLayout layoutFechadas = ViewBindings.findChildViewById(rootView, id);
      if (layoutFechadas == null) {
        break missingId;
      }

      id = R.id.layoutFracao;
      LinearLayout layoutFracao = ViewBindings.findChildViewById(rootView, id);
      if (layoutFracao == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabelFechadas;
      TextView tvLabelFechadas = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFechadas == null) {
        break missingId;
      }

      id = R.id.tvLabelFracao;
      TextView tvLabelFracao = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFracao == null) {
        break missingId;
      }

      id = R.id.tvNomeProduto;
      TextView tvNomeProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeProduto == null) {
        break missingId;
      }

      id = R.id.tvNumeroCaixa;
      TextView tvNumeroCaixa = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroCaixa == null) {
        break missingId;
      }

      id = R.id.tvResumoVermelho;
      TextView tvResumoVermelho = ViewBindings.findChildViewById(rootView, id);
      if (tvResumoVermelho == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing. It has no effect
      // when all views are present.
      id = R.id.tvSinalMais;
      TextView tvSinalMais = ViewBindings.findChildViewById(rootView, id);
      if (tvSinalMais == null) {
        break missingId;
      }

      // The root is not type-checked until this cast. A rootView that is not a ConstraintLayout
      // passes all lookups and only fails here, with ClassCastException.
      return new ActivitySepararProduto02Binding((ConstraintLayout) rootView, btnCamera,
          btnDivergencia, btnFecharCaixa, btnPular, btnValidar, editEtiqueta, editFechadas,
          editFracao, layoutCaixaVarejo, layoutFechadas, layoutFracao, progressBar, rvDetalhes,
          tilEtiqueta, toolbar, tvLabelFechadas, tvLabelFracao, tvNomeProduto, tvNumeroCaixa,
          tvResumoVermelho, tvSinalMais);
    }
    // Reached only through a break, since a complete block always returns. getResourceName turns
    // the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

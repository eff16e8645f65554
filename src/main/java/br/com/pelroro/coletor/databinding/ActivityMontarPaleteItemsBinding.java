/*
 * Gives typed access to the fifteen descendant views of the activity_montar_palete_items layout,
 * whose root is a LinearLayout. inflate creates the view tree without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind resolves every id in a fixed order and
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. An instance only keeps the references and exposes the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_montar_palete_items, shared by ConferirExpedicaoItems and
 * MontarPaleteItems. All fifteen child views are required.
 */
public final class ActivityMontarPaleteItemsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, so callers can pass it to
   * setContentView without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix, this view is a CardView, not a MaterialButton, so callers attach click
   * listeners to the card itself.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnEmitirManifesto;

  @NonNull
  public final MaterialButton btnExcluirItem;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final MaterialButton btnVerProdutos;

  @NonNull
  public final MaterialButton btnVerVolumes;

  @NonNull
  public final CardView cardAcoes;

  @NonNull
  public final TextInputEditText editEtiquetaExpedicao;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is bound here; the binding sets no adapter or layout manager, so the screen
   * that uses it must supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewItens;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelPalete;

  @NonNull
  public final TextView tvNumeroPalete;

  @NonNull
  public final TextView tvQtdVolumes;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityMontarPaleteItemsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnEmitirManifesto,
      @NonNull MaterialButton btnExcluirItem, @NonNull MaterialButton btnFinalizar,
      @NonNull MaterialButton btnVerProdutos, @NonNull MaterialButton btnVerVolumes,
      @NonNull CardView cardAcoes, @NonNull TextInputEditText editEtiquetaExpedicao,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewItens,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelPalete, @NonNull TextView tvNumeroPalete,
      @NonNull TextView tvQtdVolumes, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnEmitirManifesto = btnEmitirManifesto;
    this.btnExcluirItem = btnExcluirItem;
    this.btnFinalizar = btnFinalizar;
    this.btnVerProdutos = btnVerProdutos;
    this.btnVerVolumes = btnVerVolumes;
    this.cardAcoes = cardAcoes;
    this.editEtiquetaExpedicao = editEtiquetaExpedicao;
    this.progressBar = progressBar;
    this.recyclerViewItens = recyclerViewItens;
    this.toolbar = toolbar;
    this.tvLabelPalete = tvLabelPalete;
    this.tvNumeroPalete = tvNumeroPalete;
    this.tvQtdVolumes = tvQtdVolumes;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMontarPaleteItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMontarPaleteItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false here and calling addView below
    // still lets parent provide layout parameters, and attaches the root only when asked. A true
    // flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_montar_palete_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMontarPaleteItemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, and id is
    // assigned before each search so that it names the missing view. For example, if btnFinalizar
    // is absent, id equals R.id.btnFinalizar when the break runs, and the results of the four
    // earlier lookups are discarded.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById searches the root's descendants, not the root itself.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnEmitirManifesto;
      MaterialButton btnEmitirManifesto = ViewBindings.findChildViewById(rootView, id);
      if (btnEmitirManifesto == null) {
        break missingId;
      }

      id = R.id.btnExcluirItem;
      MaterialButton btnExcluirItem = ViewBindings.findChildViewById(rootView, id);
      if (btnExcluirItem == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnVerProdutos;
      MaterialButton btnVerProdutos = ViewBindings.findChildViewById(rootView, id);
      if (btnVerProdutos == null) {
        break missingId;
      }

      id = R.id.btnVerVolumes;
      MaterialButton btnVerVolumes = ViewBindings.findChildViewById(rootView, id);
      if (btnVerVolumes == null) {
        break missingId;
      }

      id = R.id.cardAcoes;
      CardView cardAcoes = ViewBindings.findChildViewById(rootView, id);
      if (cardAcoes == null) {
        break missingId;
      }

      id = R.id.editEtiquetaExpedicao;
      TextInputEditText editEtiquetaExpedicao = ViewBindings.findChildViewById(rootView, id);
      if (editEtiquetaExpedicao == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewItens;
      RecyclerView recyclerViewItens = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItens == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabelPalete;
      TextView tvLabelPalete = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPalete == null) {
        break missingId;
      }

      id = R.id.tvNumeroPalete;
      TextView tvNumeroPalete = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroPalete == null) {
        break missingId;
      }

      id = R.id.tvQtdVolumes;
      TextView tvQtdVolumes = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdVolumes == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds; the cast throws if the layout's root is not a
      // LinearLayout.
      return new ActivityMontarPaleteItemsBinding((LinearLayout) rootView, btnCamera,
          btnEmitirManifesto, btnExcluirItem, btnFinalizar, btnVerProdutos, btnVerVolumes,
          cardAcoes, editEtiquetaExpedicao, progressBar, recyclerViewItens, toolbar,
          tvLabelPalete, tvNumeroPalete, tvQtdVolumes, tvTitulo);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the entry-check detail layout, found once when the
 * binding is created. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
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
 * Binding for activity_conferir_entrada_detalhe, the entry check form of ConferirEntrada01.
 * The footer tvVersaoApp is in the layout but is looked up by UiUtils.configurarRodape, not here.
 */
public final class ActivityConferirEntradaDetalheBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four MaterialButtons and the clickable card below are bound by id, and listeners are
   * attached by the screen that owns this binding.
   */
  @NonNull
  public final MaterialButton btGravar;

  @NonNull
  public final MaterialButton btnBuscarFabricante;

  /**
   * Typed as a CardView, not a button, so code must treat it as a plain clickable view.
   */
  @NonNull
  public final CardView btnCameraEan;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final MaterialButton btnVisualizar;

  /**
   * Spinners. Their adapters and selections are supplied by the screen, since the binding only
   * finds them.
   */
  @NonNull
  public final AppCompatSpinner comboCodigo;

  @NonNull
  public final AppCompatSpinner comboEmbalagem;

  @NonNull
  public final AppCompatSpinner comboPreco;

  /**
   * Text fields are bound without any text or input rules, which come from the layout or the
   * screen.
   */
  @NonNull
  public final TextInputEditText editDataFabricacao;

  @NonNull
  public final TextInputEditText editDataValidade;

  /**
   * editEan and editQuantidade have no TextInputLayout bound, unlike the seven fields with
   * matching til names.
   */
  @NonNull
  public final TextInputEditText editEan;

  @NonNull
  public final TextInputEditText editEmbSec;

  @NonNull
  public final TextInputEditText editLote;

  @NonNull
  public final TextInputEditText editPalete;

  @NonNull
  public final TextInputEditText editPatrimonio;

  @NonNull
  public final TextInputEditText editQuantidade;

  @NonNull
  public final TextInputEditText editSerie;

  /**
   * Labels the screen fills with looked-up values. They are only found here and are never written
   * to.
   */
  @NonNull
  public final TextView lblDescricao;

  @NonNull
  public final TextView lblFabricante;

  @NonNull
  public final TextView lblLtaPadrao;

  @NonNull
  public final TextView lblTipoEmbalagem;

  /**
   * Bound as a container, so code can act on the whole price row, for example on its visibility,
   * without touching each child.
   */
  @NonNull
  public final LinearLayout linhaPreco;

  /**
   * The TextInputLayout holders of seven edit fields, paired by name with editX. Errors or hints
   * for those fields are set on these.
   */
  @NonNull
  public final TextInputLayout tilDataFabricacao;

  @NonNull
  public final TextInputLayout tilDataValidade;

  @NonNull
  public final TextInputLayout tilEmbSec;

  @NonNull
  public final TextInputLayout tilLote;

  @NonNull
  public final TextInputLayout tilPalete;

  @NonNull
  public final TextInputLayout tilPatrimonio;

  @NonNull
  public final TextInputLayout tilSerie;

  /**
   * Expected to be the layout's toolbar. Whether it becomes the action bar is decided by the
   * screen.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumeroDocumento;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityConferirEntradaDetalheBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btGravar, @NonNull MaterialButton btnBuscarFabricante,
      @NonNull CardView btnCameraEan, @NonNull MaterialButton btnFinalizar,
      @NonNull MaterialButton btnVisualizar, @NonNull AppCompatSpinner comboCodigo,
      @NonNull AppCompatSpinner comboEmbalagem, @NonNull AppCompatSpinner comboPreco,
      @NonNull TextInputEditText editDataFabricacao, @NonNull TextInputEditText editDataValidade,
      @NonNull TextInputEditText editEan, @NonNull TextInputEditText editEmbSec,
      @NonNull TextInputEditText editLote, @NonNull TextInputEditText editPalete,
      @NonNull TextInputEditText editPatrimonio, @NonNull TextInputEditText editQuantidade,
      @NonNull TextInputEditText editSerie, @NonNull TextView lblDescricao,
      @NonNull TextView lblFabricante, @NonNull TextView lblLtaPadrao,
      @NonNull TextView lblTipoEmbalagem, @NonNull LinearLayout linhaPreco,
      @NonNull TextInputLayout tilDataFabricacao, @NonNull TextInputLayout tilDataValidade,
      @NonNull TextInputLayout tilEmbSec, @NonNull TextInputLayout tilLote,
      @NonNull TextInputLayout tilPalete, @NonNull TextInputLayout tilPatrimonio,
      @NonNull TextInputLayout tilSerie, @NonNull Toolbar toolbar,
      @NonNull TextView tvNumeroDocumento) {
    this.rootView = rootView;
    this.btGravar = btGravar;
    this.btnBuscarFabricante = btnBuscarFabricante;
    this.btnCameraEan = btnCameraEan;
    this.btnFinalizar = btnFinalizar;
    this.btnVisualizar = btnVisualizar;
    this.comboCodigo = comboCodigo;
    this.comboEmbalagem = comboEmbalagem;
    this.comboPreco = comboPreco;
    this.editDataFabricacao = editDataFabricacao;
    this.editDataValidade = editDataValidade;
    this.editEan = editEan;
    this.editEmbSec = editEmbSec;
    this.editLote = editLote;
    this.editPalete = editPalete;
    this.editPatrimonio = editPatrimonio;
    this.editQuantidade = editQuantidade;
    this.editSerie = editSerie;
    this.lblDescricao = lblDescricao;
    this.lblFabricante = lblFabricante;
    this.lblLtaPadrao = lblLtaPadrao;
    this.lblTipoEmbalagem = lblTipoEmbalagem;
    this.linhaPreco = linhaPreco;
    this.tilDataFabricacao = tilDataFabricacao;
    this.tilDataValidade = tilDataValidade;
    this.tilEmbSec = tilEmbSec;
    this.tilLote = tilLote;
    this.tilPalete = tilPalete;
    this.tilPatrimonio = tilPatrimonio;
    this.tilSerie = tilSerie;
    this.toolbar = toolbar;
    this.tvNumeroDocumento = tvNumeroDocumento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferirEntradaDetalheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferirEntradaDetalheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand. Inflating with attach
    // set to true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_conferir_entrada_detalhe, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferirEntradaDetalheBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its id.
    int id;
    // Each step sets id before searching, so after a break id still names the view that failed.
    // The search stops at the first missing view, so later missing views are not reported.
    missingId: {
      id = R.id.btGravar;
      MaterialButton btGravar = ViewBindings.findChildViewById(rootView, id);
      if (btGravar == null) {
        break missingId;
      }

      id = R.id.btnBuscarFabricante;
      MaterialButton btnBuscarFabricante = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscarFabricante == null) {
        break missingId;
      }

      // The cast to CardView happens on assignment, so a view of another type under this id raises
      // ClassCastException rather than the missing-view error.
      id = R.id.btnCameraEan;
      CardView btnCameraEan = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraEan == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnVisualizar;
      MaterialButton btnVisualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnVisualizar == null) {
        break missingId;
      }

      id = R.id.comboCodigo;
      AppCompatSpinner comboCodigo = ViewBindings.findChildViewById(rootView, id);
      if (comboCodigo == null) {
        break missingId;
      }

      id = R.id.comboEmbalagem;
      AppCompatSpinner comboEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (comboEmbalagem == null) {
        break missingId;
      }

      id = R.id.comboPreco;
      AppCompatSpinner comboPreco = ViewBindings.findChildViewById(rootView, id);
      if (comboPreco == null) {
        break missingId;
      }

      id = R.id.editDataFabricacao;
      TextInputEditText editDataFabricacao = ViewBindings.findChildViewById(rootView, id);
      if (editDataFabricacao == null) {
        break missingId;
      }

      id = R.id.editDataValidade;
      TextInputEditText editDataValidade = ViewBindings.findChildViewById(rootView, id);
      if (editDataValidade == null) {
        break missingId;
      }

      id = R.id.editEan;
      TextInputEditText editEan = ViewBindings.findChildViewById(rootView, id);
      if (editEan == null) {
        break missingId;
      }

      id = R.id.editEmbSec;
      TextInputEditText editEmbSec = ViewBindings.findChildViewById(rootView, id);
      if (editEmbSec == null) {
        break missingId;
      }

      id = R.id.editLote;
      TextInputEditText editLote = ViewBindings.findChildViewById(rootView, id);
      if (editLote == null) {
        break missingId;
      }

      id = R.id.editPalete;
      TextInputEditText editPalete = ViewBindings.findChildViewById(rootView, id);
      if (editPalete == null) {
        break missingId;
      }

      id = R.id.editPatrimonio;
      TextInputEditText editPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (editPatrimonio == null) {
        break missingId;
      }

      id = R.id.editQuantidade;
      TextInputEditText editQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (editQuantidade == null) {
        break missingId;
      }

      id = R.id.editSerie;
      TextInputEditText editSerie = ViewBindings.findChildViewById(rootView, id);
      if (editSerie == null) {
        break missingId;
      }

      id = R.id.lblDescricao;
      TextView lblDescricao = ViewBindings.findChildViewById(rootView, id);
      if (lblDescricao == null) {
        break missingId;
      }

      id = R.id.lblFabricante;
      TextView lblFabricante = ViewBindings.findChildViewById(rootView, id);
      if (lblFabricante == null) {
        break missingId;
      }

      id = R.id.lblLtaPadrao;
      TextView lblLtaPadrao = ViewBindings.findChildViewById(rootView, id);
      if (lblLtaPadrao == null) {
        break missingId;
      }

      id = R.id.lblTipoEmbalagem;
      TextView lblTipoEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (lblTipoEmbalagem == null) {
        break missingId;
      }

      id = R.id.linhaPreco;
      LinearLayout linhaPreco = ViewBindings.findChildViewById(rootView, id);
      if (linhaPreco == null) {
        break missingId;
      }

      id = R.id.tilDataFabricacao;
      TextInputLayout tilDataFabricacao = ViewBindings.findChildViewById(rootView, id);
      if (tilDataFabricacao == null) {
        break missingId;
      }

      id = R.id.tilDataValidade;
      TextInputLayout tilDataValidade = ViewBindings.findChildViewById(rootView, id);
      if (tilDataValidade == null) {
        break missingId;
      }

      id = R.id.tilEmbSec;
      TextInputLayout tilEmbSec = ViewBindings.findChildViewById(rootView, id);
      if (tilEmbSec == null) {
        break missingId;
      }

      id = R.id.tilLote;
      TextInputLayout tilLote = ViewBindings.findChildViewById(rootView, id);
      if (tilLote == null) {
        break missingId;
      }

      id = R.id.tilPalete;
      TextInputLayout tilPalete = ViewBindings.findChildViewById(rootView, id);
      if (tilPalete == null) {
        break missingId;
      }

      id = R.id.tilPatrimonio;
      TextInputLayout tilPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (tilPatrimonio == null) {
        break missingId;
      }

      id = R.id.tilSerie;
      TextInputLayout tilSerie = ViewBindings.findChildViewById(rootView, id);
      if (tilSerie == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNumeroDocumento;
      TextView tvNumeroDocumento = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroDocumento == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityConferirEntradaDetalheBinding((ConstraintLayout) rootView, btGravar,
          btnBuscarFabricante, btnCameraEan, btnFinalizar, btnVisualizar, comboCodigo,
          comboEmbalagem, comboPreco, editDataFabricacao, editDataValidade, editEan, editEmbSec,
          editLote, editPalete, editPatrimonio, editQuantidade, editSerie, lblDescricao,
          lblFabricante, lblLtaPadrao, lblTipoEmbalagem, linhaPreco, tilDataFabricacao,
          tilDataValidade, tilEmbSec, tilLote, tilPalete, tilPatrimonio, tilSerie, toolbar,
          tvNumeroDocumento);
    }
    // getResourceName turns the int id into its package:type/name form, for example
    // br.com.pelroro.coletor:id/editLote, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

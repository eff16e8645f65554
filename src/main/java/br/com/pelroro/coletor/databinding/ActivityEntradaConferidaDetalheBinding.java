/*
 * Connects the inflated activity_entrada_conferida_detalhe layout to typed fields, so callers
 * reach its eleven child views without their own id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves each required id in a fixed order and builds
 * the instance through the private constructor only when all are found. A missing view stops
 * construction with a NullPointerException naming that id, so every public field of a returned
 * binding holds a view. getRoot returns the same ConstraintLayout that bind received.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_entrada_conferida_detalhe, one checked record with Editar and Excluir.
 */
public final class ActivityEntradaConferidaDetalheBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type requires the layout's root element to
   * be a ConstraintLayout, which the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnExcluir;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDatas;

  @NonNull
  public final TextView tvEmbalagem;

  @NonNull
  public final TextView tvFabricante;

  @NonNull
  public final TextView tvIdConferencia;

  @NonNull
  public final TextView tvLote;

  @NonNull
  public final TextView tvPalete;

  @NonNull
  public final TextView tvProduto;

  @NonNull
  public final TextView tvQuantidade;

  /**
   * Private so that bind, after checking every view, is the only way to build an instance; it only
   * stores references and checks nothing itself.
   */
  private ActivityEntradaConferidaDetalheBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditar, @NonNull MaterialButton btnExcluir,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDatas, @NonNull TextView tvEmbalagem,
      @NonNull TextView tvFabricante, @NonNull TextView tvIdConferencia, @NonNull TextView tvLote,
      @NonNull TextView tvPalete, @NonNull TextView tvProduto, @NonNull TextView tvQuantidade) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.btnExcluir = btnExcluir;
    this.progressBar = progressBar;
    this.tvDatas = tvDatas;
    this.tvEmbalagem = tvEmbalagem;
    this.tvFabricante = tvFabricante;
    this.tvIdConferencia = tvIdConferencia;
    this.tvLote = tvLote;
    this.tvPalete = tvPalete;
    this.tvProduto = tvProduto;
    this.tvQuantidade = tvQuantidade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntradaConferidaDetalheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntradaConferidaDetalheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because with true
    // LayoutInflater returns the parent rather than the layout's root, and bind needs the root. A
    // given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_entrada_conferida_detalhe, parent, false);
    // Attaching is done by hand instead; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntradaConferidaDetalheBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its id.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the view that was
    // missing. Because lookups run in this order, the first missing one is reported: if both
    // btnExcluir and tvLote are absent, the error names btnExcluir.
    missingId: {
      id = R.id.btnEditar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btnExcluir;
      MaterialButton btnExcluir = ViewBindings.findChildViewById(rootView, id);
      if (btnExcluir == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDatas;
      TextView tvDatas = ViewBindings.findChildViewById(rootView, id);
      if (tvDatas == null) {
        break missingId;
      }

      id = R.id.tvEmbalagem;
      TextView tvEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbalagem == null) {
        break missingId;
      }

      id = R.id.tvFabricante;
      TextView tvFabricante = ViewBindings.findChildViewById(rootView, id);
      if (tvFabricante == null) {
        break missingId;
      }

      id = R.id.tvIdConferencia;
      TextView tvIdConferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvIdConferencia == null) {
        break missingId;
      }

      id = R.id.tvLote;
      TextView tvLote = ViewBindings.findChildViewById(rootView, id);
      if (tvLote == null) {
        break missingId;
      }

      id = R.id.tvPalete;
      TextView tvPalete = ViewBindings.findChildViewById(rootView, id);
      if (tvPalete == null) {
        break missingId;
      }

      id = R.id.tvProduto;
      TextView tvProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvProduto == null) {
        break missingId;
      }

      id = R.id.tvQuantidade;
      TextView tvQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidade == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityEntradaConferidaDetalheBinding((ConstraintLayout) rootView, btnEditar,
          btnExcluir, progressBar, tvDatas, tvEmbalagem, tvFabricante, tvIdConferencia, tvLote,
          tvPalete, tvProduto, tvQuantidade);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

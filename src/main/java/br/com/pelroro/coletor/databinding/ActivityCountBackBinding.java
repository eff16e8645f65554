/*
 * Binds the count screen layout by looking up a quantity field, a save button, a progress bar, the
 * toolbar and five text labels by id. inflate creates the layout, adds it to a parent only when
 * asked, and passes the root to bind. bind checks each view in a fixed order and either returns a
 * binding holding all of them or throws, naming the first missing id. The root is cast to
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_count_back. All nine child views are required.
 */
public final class ActivityCountBackBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by id only, so its click handling is attached by the screen that uses the binding.
   */
  @NonNull
  public final MaterialButton btnGravar;

  /**
   * The one input field on this screen. What it accepts is set by the layout or the screen.
   */
  @NonNull
  public final TextInputEditText editQuantidade;

  /**
   * No initial visibility is set here, so its state at first comes from the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five display labels that are found here but never written to by the binding.
   */
  @NonNull
  public final TextView tvArmazem;

  @NonNull
  public final TextView tvCodProduto;

  @NonNull
  public final TextView tvDescricao;

  @NonNull
  public final TextView tvPosicao;

  @NonNull
  public final TextView tvUnidade;

  /**
   * Private, so every instance comes from bind with each view already known to exist.
   */
  private ActivityCountBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGravar, @NonNull TextInputEditText editQuantidade,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvArmazem,
      @NonNull TextView tvCodProduto, @NonNull TextView tvDescricao, @NonNull TextView tvPosicao,
      @NonNull TextView tvUnidade) {
    this.rootView = rootView;
    this.btnGravar = btnGravar;
    this.editQuantidade = editQuantidade;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvArmazem = tvArmazem;
    this.tvCodProduto = tvCodProduto;
    this.tvDescricao = tvDescricao;
    this.tvPosicao = tvPosicao;
    this.tvUnidade = tvUnidade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_count_back, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountBackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it names the view that
    // failed. Only the first missing view is reported.
    missingId: {
      id = R.id.btnGravar;
      MaterialButton btnGravar = ViewBindings.findChildViewById(rootView, id);
      if (btnGravar == null) {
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

      id = R.id.tvCodProduto;
      TextView tvCodProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvCodProduto == null) {
        break missingId;
      }

      id = R.id.tvDescricao;
      TextView tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tvPosicao;
      TextView tvPosicao = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicao == null) {
        break missingId;
      }

      id = R.id.tvUnidade;
      TextView tvUnidade = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidade == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityCountBackBinding((ConstraintLayout) rootView, btnGravar, editQuantidade,
          progressBar, toolbar, tvArmazem, tvCodProduto, tvDescricao, tvPosicao, tvUnidade);
    }
    // Turns the int id into its resource name, for example br.com.pelroro.coletor:id/tvUnidade, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

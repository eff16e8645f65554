/*
 * Gives typed access to the views of the activity_separar_produto_01 layout: thirteen child views
 * under a ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing tree to bind. Both paths end in bind, which looks up each id in
 * turn and builds the instance only once all are found. The instance then holds final references
 * to exactly those views and the root.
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

public final class ActivitySepararProduto01Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnPular;

  @NonNull
  public final CardView cardObs;

  @NonNull
  public final TextInputEditText editPosicao;

  /**
   * pbProgresso and progressBarLoad are two distinct ProgressBar references, each bound from its
   * own id, so code must use the one it means.
   */
  @NonNull
  public final ProgressBar pbProgresso;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaixa;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvObs;

  @NonNull
  public final TextView tvPercentual;

  @NonNull
  public final TextView tvPosicaoAlvo;

  /**
   * Arguments arrive in the lookup order of bind. Several share a type, so a swapped pair would
   * compile unnoticed, and the order must match the assignments below.
   */
  private ActivitySepararProduto01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnPular, @NonNull CardView cardObs,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar pbProgresso,
      @NonNull ProgressBar progressBarLoad, @NonNull TextInputLayout tilPosicao,
      @NonNull Toolbar toolbar, @NonNull TextView tvCaixa, @NonNull TextView tvLocal,
      @NonNull TextView tvObs, @NonNull TextView tvPercentual, @NonNull TextView tvPosicaoAlvo) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPular = btnPular;
    this.cardObs = cardObs;
    this.editPosicao = editPosicao;
    this.pbProgresso = pbProgresso;
    this.progressBarLoad = progressBarLoad;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
    this.tvCaixa = tvCaixa;
    this.tvLocal = tvLocal;
    this.tvObs = tvObs;
    this.tvPercentual = tvPercentual;
    this.tvPosicaoAlvo = tvPosicaoAlvo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepararProduto01Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararProduto01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: with true it would return parent rather than the layout root,
    // and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_separar_produto_01, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepararProduto01Binding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so leaving the block by break carries the id of the
    // view that was not found.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnPular;
      MaterialButton btnPular = ViewBindings.findChildViewById(rootView, id);
      if (btnPular == null) {
        break missingId;
      }

      id = R.id.cardObs;
      CardView cardObs = ViewBindings.findChildViewById(rootView, id);
      if (cardObs == null) {
        break missingId;
      }

      id = R.id.editPosicao;
      TextInputEditText editPosicao = ViewBindings.findChildViewById(rootView, id);
      if (editPosicao == null) {
        break missingId;
      }

      id = R.id.pbProgresso;
      // As with every lookup, a view found under this id but of another type fails the assignment
      // with ClassCastException rather than returning null.
      ProgressBar pbProgresso = ViewBindings.findChildViewById(rootView, id);
      if (pbProgresso == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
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

      id = R.id.tvCaixa;
      TextView tvCaixa = ViewBindings.findChildViewById(rootView, id);
      if (tvCaixa == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvObs;
      TextView tvObs = ViewBindings.findChildViewById(rootView, id);
      if (tvObs == null) {
        break missingId;
      }

      id = R.id.tvPercentual;
      TextView tvPercentual = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentual == null) {
        break missingId;
      }

      id = R.id.tvPosicaoAlvo;
      TextView tvPosicaoAlvo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoAlvo == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found a view.
      return new ActivitySepararProduto01Binding((ConstraintLayout) rootView, btnCamera, btnPular,
          cardObs, editPosicao, pbProgresso, progressBarLoad, tilPosicao, toolbar, tvCaixa, tvLocal,
          tvObs, tvPercentual, tvPosicaoAlvo);
    }
    // Example: if tvObs is absent, the lookups for tvPercentual and tvPosicaoAlvo never run, and
    // the message names tvObs by its full resource name, ending in id/tvObs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

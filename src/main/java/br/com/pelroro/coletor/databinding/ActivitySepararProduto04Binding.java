/*
 * Binds the activity_separar_produto_04 layout, holding its root ConstraintLayout and 9 child
 * views in final fields. Each inflate overload inflates the layout resource and hands the root to
 * bind. bind resolves the children by id in declaration order and builds the instance only when
 * none is missing. Otherwise it throws with the name of the first missing id, so callers never see
 * a partially filled binding.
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

public final class ActivitySepararProduto04Binding implements ViewBinding {
  /**
   * Set once from bind's argument and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnLacrar;

  /**
   * editLacre/tilLacre and editObs/tilObs are found independently by their own ids; bind does not
   * check how they are nested.
   */
  @NonNull
  public final TextInputEditText editLacre;

  @NonNull
  public final TextInputEditText editObs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilLacre;

  @NonNull
  public final TextInputLayout tilObs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumeroCaixa;

  /**
   * Only reachable from bind, so every reference passed here has already been found non-null.
   */
  private ActivitySepararProduto04Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnLacrar,
      @NonNull TextInputEditText editLacre, @NonNull TextInputEditText editObs,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilLacre,
      @NonNull TextInputLayout tilObs, @NonNull Toolbar toolbar, @NonNull TextView tvNumeroCaixa) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnLacrar = btnLacrar;
    this.editLacre = editLacre;
    this.editObs = editObs;
    this.progressBar = progressBar;
    this.tilLacre = tilLacre;
    this.tilObs = tilObs;
    this.toolbar = toolbar;
    this.tvNumeroCaixa = tvNumeroCaixa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepararProduto04Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararProduto04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the parent build LayoutParams for the root
    // without adopting it. Attaching, if requested, happens separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_separar_produto_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepararProduto04Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with btnCamera, btnLacrar and editLacre present but editObs absent, id holds
    // R.id.editObs at the break, so the exception names editObs even if later views are also
    // missing.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnLacrar;
      MaterialButton btnLacrar = ViewBindings.findChildViewById(rootView, id);
      if (btnLacrar == null) {
        break missingId;
      }

      id = R.id.editLacre;
      TextInputEditText editLacre = ViewBindings.findChildViewById(rootView, id);
      if (editLacre == null) {
        break missingId;
      }

      id = R.id.editObs;
      TextInputEditText editObs = ViewBindings.findChildViewById(rootView, id);
      if (editObs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilLacre;
      TextInputLayout tilLacre = ViewBindings.findChildViewById(rootView, id);
      if (tilLacre == null) {
        break missingId;
      }

      id = R.id.tilObs;
      TextInputLayout tilObs = ViewBindings.findChildViewById(rootView, id);
      if (tilObs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNumeroCaixa;
      TextView tvNumeroCaixa = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroCaixa == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ActivitySepararProduto04Binding((ConstraintLayout) rootView, btnCamera, btnLacrar,
          editLacre, editObs, progressBar, tilLacre, tilObs, toolbar, tvNumeroCaixa);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

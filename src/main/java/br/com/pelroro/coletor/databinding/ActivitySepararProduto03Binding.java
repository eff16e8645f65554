/*
 * Binds the activity_separar_produto_03 layout: it keeps the root ConstraintLayout and 7 child
 * views as final, non-null fields. The inflate overloads create the view tree and pass its root to
 * bind, which resolves each child by id in a fixed order. The instance is created only if every
 * child is found; otherwise bind throws, naming the first id that had no match.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class ActivitySepararProduto03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAutomatico;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final TextInputEditText editNumeroCaixa;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilCaixa;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySepararProduto03Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAutomatico, @NonNull CardView btnCamera,
      @NonNull MaterialButton btnValidar, @NonNull TextInputEditText editNumeroCaixa,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilCaixa,
      @NonNull Toolbar toolbar) {
    // Plain reference storage. The non-null guarantee comes from bind, not from this constructor.
    this.rootView = rootView;
    this.btnAutomatico = btnAutomatico;
    this.btnCamera = btnCamera;
    this.btnValidar = btnValidar;
    this.editNumeroCaixa = editNumeroCaixa;
    this.progressBar = progressBar;
    this.tilCaixa = tilCaixa;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepararProduto03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararProduto03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_separar_produto_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an attached view stays in the parent even if bind then
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySepararProduto03Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnAutomatico is found but btnCamera is not, the block is left with id equal to
    // R.id.btnCamera, and the lookups after it are never tried.
    missingId: {
      id = R.id.btnAutomatico;
      MaterialButton btnAutomatico = ViewBindings.findChildViewById(rootView, id);
      if (btnAutomatico == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnValidar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.editNumeroCaixa;
      TextInputEditText editNumeroCaixa = ViewBindings.findChildViewById(rootView, id);
      if (editNumeroCaixa == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilCaixa;
      TextInputLayout tilCaixa = ViewBindings.findChildViewById(rootView, id);
      if (tilCaixa == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven lookups. A root of any other class fails now
      // with ClassCastException.
      return new ActivitySepararProduto03Binding((ConstraintLayout) rootView, btnAutomatico,
          btnCamera, btnValidar, editNumeroCaixa, progressBar, tilCaixa, toolbar);
    }
    // getResourceName converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

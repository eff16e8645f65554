/*
 * Gives typed access to the views of the activity_separar_derrubada_01 layout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds seven child views by id and
 * hands them to the private constructor. bind may also be called on a tree inflated elsewhere. All
 * references are set once, so an instance stays tied to the tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySepararDerrubada01Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final CardView cardFiltro;

  @NonNull
  public final TextInputEditText editFiltro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSemDados;

  /**
   * Private, so every instance comes from bind, after each argument has been found in the tree.
   */
  private ActivitySepararDerrubada01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull CardView cardFiltro,
      @NonNull TextInputEditText editFiltro, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvProdutos, @NonNull Toolbar toolbar, @NonNull TextView tvSemDados) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.cardFiltro = cardFiltro;
    this.editFiltro = editFiltro;
    this.progressBar = progressBar;
    this.rvProdutos = rvProdutos;
    this.toolbar = toolbar;
    this.tvSemDados = tvSemDados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepararDerrubada01Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararDerrubada01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_separar_derrubada_01, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepararDerrubada01Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null lookup breaks out with id naming
    // that view and skips every later lookup.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.cardFiltro;
      CardView cardFiltro = ViewBindings.findChildViewById(rootView, id);
      if (cardFiltro == null) {
        break missingId;
      }

      id = R.id.editFiltro;
      TextInputEditText editFiltro = ViewBindings.findChildViewById(rootView, id);
      if (editFiltro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProdutos;
      RecyclerView rvProdutos = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSemDados;
      TextView tvSemDados = ViewBindings.findChildViewById(rootView, id);
      if (tvSemDados == null) {
        break missingId;
      }

      return new ActivitySepararDerrubada01Binding((ConstraintLayout) rootView, btnCamera,
          cardFiltro, editFiltro, progressBar, rvProdutos, toolbar, tvSemDados);
    }
    // Example: if btnCamera and cardFiltro are found but editFiltro is not, id holds
    // R.id.editFiltro and the message ends with that view's full resource name, ending in
    // id/editFiltro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

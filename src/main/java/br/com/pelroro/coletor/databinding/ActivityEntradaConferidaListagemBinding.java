/*
 * Binds the inflated activity_entrada_conferida_listagem layout to three typed child views under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves progressBar, recyclerView and tvNumeroDocumento in that order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance holds no null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

/**
 * Binding for activity_entrada_conferida_listagem, the list of checked records of one entry.
 */
public final class ActivityEntradaConferidaListagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNumeroDocumento;

  private ActivityEntradaConferidaListagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNumeroDocumento) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNumeroDocumento = tvNumeroDocumento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntradaConferidaListagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntradaConferidaListagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind receives the layout's own root rather
    // than the parent that attachToRoot true would return. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_entrada_conferida_listagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntradaConferidaListagemBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. If both
    // recyclerView and tvNumeroDocumento are absent, recyclerView is reported because it is
    // checked first.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNumeroDocumento;
      TextView tvNumeroDocumento = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroDocumento == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEntradaConferidaListagemBinding((ConstraintLayout) rootView, progressBar,
          recyclerView, tvNumeroDocumento);
    }
    // The last id tried is the missing one, and getResourceName turns it into a readable entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

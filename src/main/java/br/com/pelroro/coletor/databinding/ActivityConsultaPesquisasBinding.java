/*
 * Binds the search screen layout by looking up its five required views by id. inflate creates the
 * layout, adds it to a parent only when asked, and passes the root to bind. bind returns a
 * complete binding or throws, naming the first view it could not find.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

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
 * Binding for activity_consulta_pesquisas: a search text, its button and the result list.
 */
public final class ActivityConsultaPesquisasBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPesquisar;

  @NonNull
  public final TextInputEditText editPesquisa;

  /**
   * A plain ListView, so results are shown through an adapter set by the screen.
   */
  @NonNull
  public final ListView listResultados;

  /**
   * Found like the other views, with no initial visibility set here; the screen decides when it
   * shows.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once every view has been found.
   */
  private ActivityConsultaPesquisasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPesquisar, @NonNull TextInputEditText editPesquisa,
      @NonNull ListView listResultados, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPesquisar = btnPesquisar;
    this.editPesquisa = editPesquisa;
    this.listResultados = listResultados;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaPesquisasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultaPesquisasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always gets the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_consulta_pesquisas, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaPesquisasBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its id.
    int id;
    // id always holds the lookup under way, so a break reports the view that failed. Lookups after
    // that one do not run.
    missingId: {
      id = R.id.btnPesquisar;
      MaterialButton btnPesquisar = ViewBindings.findChildViewById(rootView, id);
      if (btnPesquisar == null) {
        break missingId;
      }

      id = R.id.editPesquisa;
      TextInputEditText editPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (editPesquisa == null) {
        break missingId;
      }

      id = R.id.listResultados;
      ListView listResultados = ViewBindings.findChildViewById(rootView, id);
      if (listResultados == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityConsultaPesquisasBinding((ConstraintLayout) rootView, btnPesquisar,
          editPesquisa, listResultados, progressBar, toolbar);
    }
    // The int id becomes its resource name, such as br.com.pelroro.coletor:id/toolbar, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated activity_menu_consultar layout, which has a LinearLayout root, to its single
 * CardView. inflate hands the root to bind, which either finds cardPesquisarFabricante and returns
 * a binding or throws a NullPointerException naming that id.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

/**
 * Binding for activity_menu_consultar.
 */
public final class ActivityMenuConsultarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPesquisarFabricante;

  private ActivityMenuConsultarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPesquisarFabricante) {
    this.rootView = rootView;
    this.cardPesquisarFabricante = cardPesquisarFabricante;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuConsultarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuConsultarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_menu_consultar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuConsultarBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block can only break with id equal to
    // cardPesquisarFabricante, so that is the only id the error can name.
    missingId: {
      id = R.id.cardPesquisarFabricante;
      CardView cardPesquisarFabricante = ViewBindings.findChildViewById(rootView, id);
      if (cardPesquisarFabricante == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, otherwise ClassCastException.
      return new ActivityMenuConsultarBinding((LinearLayout) rootView, cardPesquisarFabricante);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

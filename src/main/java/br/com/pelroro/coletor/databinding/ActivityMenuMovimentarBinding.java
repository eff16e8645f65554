/*
 * Binds the inflated activity_menu_movimentar layout, which has a LinearLayout root, to its one
 * CardView. inflate passes the root to bind, which returns a binding if cardLiberarMovimentacao is
 * found and otherwise throws a NullPointerException naming it.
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
 * Binding for activity_menu_movimentar.
 */
public final class ActivityMenuMovimentarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLiberarMovimentacao;

  private ActivityMenuMovimentarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLiberarMovimentacao) {
    this.rootView = rootView;
    this.cardLiberarMovimentacao = cardLiberarMovimentacao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuMovimentarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuMovimentarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs; attaching with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu_movimentar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuMovimentarBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the error path can only report cardLiberarMovimentacao.
    missingId: {
      id = R.id.cardLiberarMovimentacao;
      CardView cardLiberarMovimentacao = ViewBindings.findChildViewById(rootView, id);
      if (cardLiberarMovimentacao == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityMenuMovimentarBinding((LinearLayout) rootView, cardLiberarMovimentacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated activity_menu_separar layout, which has a LinearLayout root, to five
 * CardViews. Both inflate overloads end in bind. bind looks up the five ids in field order and
 * builds the instance only when all exist, otherwise it throws a NullPointerException naming the
 * first missing id.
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
 * Binding for activity_menu_separar.
 */
public final class ActivityMenuSepararBinding implements ViewBinding {
  /**
   * The cast in bind requires this LinearLayout type of the root element, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDerrubada;

  @NonNull
  public final CardView cardDesbloquearDerrubada;

  @NonNull
  public final CardView cardDesbloquearSeparacao;

  @NonNull
  public final CardView cardSaidaRapida;

  @NonNull
  public final CardView cardSeparar;

  /**
   * All five parameters are CardViews, so the compiler cannot detect swapped arguments; bind
   * passes them in field order.
   */
  private ActivityMenuSepararBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDerrubada,
      @NonNull CardView cardDesbloquearDerrubada,
      @NonNull CardView cardDesbloquearSeparacao,
      @NonNull CardView cardSaidaRapida,
      @NonNull CardView cardSeparar) {
    this.rootView = rootView;
    this.cardDerrubada = cardDerrubada;
    this.cardDesbloquearDerrubada = cardDesbloquearDerrubada;
    this.cardDesbloquearSeparacao = cardDesbloquearSeparacao;
    this.cardSaidaRapida = cardSaidaRapida;
    this.cardSeparar = cardSeparar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuSepararBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuSepararBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; the manual attach that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu_separar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuSepararBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id. With
    // cardSaidaRapida and cardSeparar both absent, cardSaidaRapida is reported because it is
    // checked first.
    missingId: {
      id = R.id.cardDerrubada;
      CardView cardDerrubada = ViewBindings.findChildViewById(rootView, id);
      if (cardDerrubada == null) {
        break missingId;
      }

      id = R.id.cardDesbloquearDerrubada;
      CardView cardDesbloquearDerrubada = ViewBindings.findChildViewById(rootView, id);
      if (cardDesbloquearDerrubada == null) {
        break missingId;
      }

      id = R.id.cardDesbloquearSeparacao;
      CardView cardDesbloquearSeparacao = ViewBindings.findChildViewById(rootView, id);
      if (cardDesbloquearSeparacao == null) {
        break missingId;
      }

      id = R.id.cardSaidaRapida;
      CardView cardSaidaRapida = ViewBindings.findChildViewById(rootView, id);
      if (cardSaidaRapida == null) {
        break missingId;
      }

      id = R.id.cardSeparar;
      CardView cardSeparar = ViewBindings.findChildViewById(rootView, id);
      if (cardSeparar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMenuSepararBinding((LinearLayout) rootView, cardDerrubada, cardDesbloquearDerrubada, cardDesbloquearSeparacao, cardSaidaRapida, cardSeparar);
    }
    // getResourceName turns the id of the failed lookup into an entry name, so the message
    // identifies the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

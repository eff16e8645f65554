/*
 * Binds the inflated activity_menu_geral layout, which has a ConstraintLayout root, to seven
 * CardViews and two TextViews. Both inflate overloads end in bind, which checks the nine ids in
 * field order. bind returns a binding only when all nine are present and otherwise throws a
 * NullPointerException naming the first missing one. Every field of a returned instance is
 * therefore non-null and, being final, is set only once.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

/**
 * Holds the views of R.layout.activity_menu_geral under a ConstraintLayout root. Each card holds a
 * LinearLayout whose first child is the module's ImageView.
 */
public final class ActivityMenuGeralBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a ConstraintLayout root element a precondition.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardConferir;

  @NonNull
  public final CardView cardConsultar;

  @NonNull
  public final CardView cardEnderecar;

  @NonNull
  public final CardView cardInventariar;

  @NonNull
  public final CardView cardMovimentar;

  @NonNull
  public final CardView cardSeparar;

  @NonNull
  public final CardView cardTMS;

  @NonNull
  public final TextView tvConexaoInfo;

  @NonNull
  public final TextView tvNomeUsuario;

  /**
   * Seven CardView parameters in a row mean a swapped argument compiles silently; bind passes them
   * in field order.
   */
  private ActivityMenuGeralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardConferir, @NonNull CardView cardConsultar,
      @NonNull CardView cardEnderecar, @NonNull CardView cardInventariar,
      @NonNull CardView cardMovimentar, @NonNull CardView cardSeparar, @NonNull CardView cardTMS,
      @NonNull TextView tvConexaoInfo, @NonNull TextView tvNomeUsuario) {
    this.rootView = rootView;
    this.cardConferir = cardConferir;
    this.cardConsultar = cardConsultar;
    this.cardEnderecar = cardEnderecar;
    this.cardInventariar = cardInventariar;
    this.cardMovimentar = cardMovimentar;
    this.cardSeparar = cardSeparar;
    this.cardTMS = cardTMS;
    this.tvConexaoInfo = tvConexaoInfo;
    this.tvNomeUsuario = tvNomeUsuario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuGeralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuGeralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root rather than the parent, then attached
    // by hand if asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu_geral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuGeralBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so it names the failing view after a break. The cards
    // are checked first, then tvConexaoInfo and tvNomeUsuario, so with cardTMS and tvNomeUsuario
    // both missing, cardTMS is reported.
    missingId: {
      id = R.id.cardConferir;
      CardView cardConferir = ViewBindings.findChildViewById(rootView, id);
      if (cardConferir == null) {
        break missingId;
      }

      id = R.id.cardConsultar;
      CardView cardConsultar = ViewBindings.findChildViewById(rootView, id);
      if (cardConsultar == null) {
        break missingId;
      }

      id = R.id.cardEnderecar;
      CardView cardEnderecar = ViewBindings.findChildViewById(rootView, id);
      if (cardEnderecar == null) {
        break missingId;
      }

      id = R.id.cardInventariar;
      CardView cardInventariar = ViewBindings.findChildViewById(rootView, id);
      if (cardInventariar == null) {
        break missingId;
      }

      id = R.id.cardMovimentar;
      CardView cardMovimentar = ViewBindings.findChildViewById(rootView, id);
      if (cardMovimentar == null) {
        break missingId;
      }

      id = R.id.cardSeparar;
      CardView cardSeparar = ViewBindings.findChildViewById(rootView, id);
      if (cardSeparar == null) {
        break missingId;
      }

      id = R.id.cardTMS;
      CardView cardTMS = ViewBindings.findChildViewById(rootView, id);
      if (cardTMS == null) {
        break missingId;
      }

      id = R.id.tvConexaoInfo;
      TextView tvConexaoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConexaoInfo == null) {
        break missingId;
      }

      id = R.id.tvNomeUsuario;
      TextView tvNomeUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeUsuario == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMenuGeralBinding((ConstraintLayout) rootView, cardConferir,
          cardConsultar, cardEnderecar, cardInventariar, cardMovimentar, cardSeparar, cardTMS,
          tvConexaoInfo, tvNomeUsuario);
    }
    // Turns the id of the failed lookup into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

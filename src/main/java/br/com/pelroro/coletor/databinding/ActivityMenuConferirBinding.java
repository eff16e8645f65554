/*
 * Binds the inflated activity_menu_conferir layout, whose root is a LinearLayout, to five
 * CardViews and one TextInputEditText. inflate passes the new root to bind, which looks up the six
 * ids in a fixed order. bind builds the instance only if all six are present and reports the first
 * missing id in a NullPointerException.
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

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_menu_conferir.
 */
public final class ActivityMenuConferirBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of several other bindings here. bind
   * casts to it, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfEmbarque;

  @NonNull
  public final CardView cardConferenciaCiclica;

  @NonNull
  public final CardView cardConferirEntrada;

  @NonNull
  public final CardView cardMontarPalete;

  @NonNull
  public final CardView cardPreConferencia;

  @NonNull
  public final TextInputEditText editDocumento;

  /**
   * Five parameters share the CardView type, so a reordering would compile unnoticed; bind
   * supplies them in the same order as the fields.
   */
  private ActivityMenuConferirBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardConfEmbarque,
      @NonNull CardView cardConferenciaCiclica,
      @NonNull CardView cardConferirEntrada,
      @NonNull CardView cardMontarPalete,
      @NonNull CardView cardPreConferencia,
      @NonNull TextInputEditText editDocumento) {
    this.rootView = rootView;
    this.cardConfEmbarque = cardConfEmbarque;
    this.cardConferenciaCiclica = cardConferenciaCiclica;
    this.cardConferirEntrada = cardConferirEntrada;
    this.cardMontarPalete = cardMontarPalete;
    this.cardPreConferencia = cardPreConferencia;
    this.editDocumento = editDocumento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuConferirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuConferirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_menu_conferir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuConferirBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the missing view. With
    // cardMontarPalete and editDocumento both missing, cardMontarPalete is reported because it is
    // checked first.
    missingId: {
      id = R.id.cardConfEmbarque;
      CardView cardConfEmbarque = ViewBindings.findChildViewById(rootView, id);
      if (cardConfEmbarque == null) {
        break missingId;
      }

      id = R.id.cardConferenciaCiclica;
      CardView cardConferenciaCiclica = ViewBindings.findChildViewById(rootView, id);
      if (cardConferenciaCiclica == null) {
        break missingId;
      }

      id = R.id.cardConferirEntrada;
      CardView cardConferirEntrada = ViewBindings.findChildViewById(rootView, id);
      if (cardConferirEntrada == null) {
        break missingId;
      }

      id = R.id.cardMontarPalete;
      CardView cardMontarPalete = ViewBindings.findChildViewById(rootView, id);
      if (cardMontarPalete == null) {
        break missingId;
      }

      id = R.id.cardPreConferencia;
      CardView cardPreConferencia = ViewBindings.findChildViewById(rootView, id);
      if (cardPreConferencia == null) {
        break missingId;
      }

      id = R.id.editDocumento;
      TextInputEditText editDocumento = ViewBindings.findChildViewById(rootView, id);
      if (editDocumento == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMenuConferirBinding((LinearLayout) rootView, cardConfEmbarque, cardConferenciaCiclica, cardConferirEntrada, cardMontarPalete, cardPreConferencia, editDocumento);
    }
    // Converts the id of the failed lookup into its resource entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

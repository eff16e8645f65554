/*
 * Holds typed references to the views of the activity_menu_tms layout: a LinearLayout root with
 * two CardViews and a TextInputEditText. Either inflate method builds the layout and hands it to
 * bind. bind looks up each required view by id and throws if one is absent, so a caller never
 * receives a binding with a null field.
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
 * Binding for activity_menu_tms.
 */
public final class ActivityMenuTmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEnderecarTms;

  @NonNull
  public final CardView cardSepararTms;

  @NonNull
  public final TextInputEditText editPalete;

  private ActivityMenuTmsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardEnderecarTms,
      @NonNull CardView cardSepararTms,
      @NonNull TextInputEditText editPalete) {
    this.rootView = rootView;
    this.cardEnderecarTms = cardEnderecarTms;
    this.cardSepararTms = cardSepararTms;
    this.editPalete = editPalete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuTmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuTmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attaching is done below by hand. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_menu_tms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuTmsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and each stores its id before searching. A break
    // therefore leaves id holding the first view that was not found.
    missingId: {
      id = R.id.cardEnderecarTms;
      CardView cardEnderecarTms = ViewBindings.findChildViewById(rootView, id);
      if (cardEnderecarTms == null) {
        break missingId;
      }

      id = R.id.cardSepararTms;
      CardView cardSepararTms = ViewBindings.findChildViewById(rootView, id);
      if (cardSepararTms == null) {
        break missingId;
      }

      id = R.id.editPalete;
      TextInputEditText editPalete = ViewBindings.findChildViewById(rootView, id);
      if (editPalete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMenuTmsBinding((LinearLayout) rootView, cardEnderecarTms, cardSepararTms, editPalete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list screen layout by finding its list and toolbar by id under a LinearLayout root.
 * inflate creates the layout, adds it to a parent on request, and passes the root to bind. bind
 * either returns both views or throws, naming the first id it could not find.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

/**
 * Binding for activity_consulta_volumes, shared by ConsultaConsultarVolume01 (products) and
 * ConferirExpedicaoVolume02 (volumes). Both child views are required.
 */
public final class ActivityConsultaVolumesBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to LinearLayout. A layout with any other top element fails that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listaRegistros;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind after both lookups succeed.
   */
  private ActivityConsultaVolumesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listaRegistros, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listaRegistros = listaRegistros;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultaVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_consulta_volumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaVolumesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. The toolbar is not
    // searched when the list is missing.
    missingId: {
      id = R.id.listaRegistros;
      ListView listaRegistros = ViewBindings.findChildViewById(rootView, id);
      if (listaRegistros == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityConsultaVolumesBinding((LinearLayout) rootView, listaRegistros, toolbar);
    }
    // Turns the int id into its resource name, such as br.com.pelroro.coletor:id/listaRegistros,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

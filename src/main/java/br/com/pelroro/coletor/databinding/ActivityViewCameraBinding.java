/*
 * Binds the activity_view_camera layout: a LinearLayout root holding a MaterialButton and a
 * TextInputEditText. inflate creates the tree and delegates to bind, which resolves both views by
 * id and throws if either is absent.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_view_camera: the code field and the confirm button.
 */
public final class ActivityViewCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final TextInputEditText editCodigo;

  private ActivityViewCameraBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmar, @NonNull TextInputEditText editCodigo) {
    this.rootView = rootView;
    this.btnConfirmar = btnConfirmar;
    this.editCodigo = editCodigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout parameters, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCameraBinding bind(@NonNull View rootView) {
    int id;
    // btnConfirmar is looked up first, so if both views are missing the error names btnConfirmar.
    // id holds the id of whichever lookup failed.
    missingId: {
      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.editCodigo;
      TextInputEditText editCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editCodigo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityViewCameraBinding((LinearLayout) rootView, btnConfirmar, editCodigo);
    }
    // The message carries the resource name rather than the number, so it identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

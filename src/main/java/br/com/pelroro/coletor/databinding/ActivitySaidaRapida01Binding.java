/*
 * Binds the activity_saida_rapida_01 layout to typed view references. inflate turns that layout
 * into a view tree and gives its root to bind, which resolves ten child views by id and passes
 * them, with the root, to a private constructor. A missing view stops bind with an exception, so a
 * returned binding always has every field set. Callers then read the tree from getRoot and each
 * view from the public final fields.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySaidaRapida01Binding implements ViewBinding {
  /**
   * Root of the tree, private and reachable only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraPaciente;

  @NonNull
  public final CardView btnCameraSetor;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final TextInputEditText editPaciente;

  @NonNull
  public final TextInputEditText editSetor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPaciente;

  @NonNull
  public final TextInputLayout tilSetor;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Private constructor; bind is the only caller and has already ensured every argument is
   * non-null.
   */
  private ActivitySaidaRapida01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraPaciente, @NonNull CardView btnCameraSetor,
      @NonNull MaterialButton btnValidar, @NonNull TextInputEditText editPaciente,
      @NonNull TextInputEditText editSetor, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPaciente, @NonNull TextInputLayout tilSetor,
      @NonNull TextView tvTitulo, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.btnCameraPaciente = btnCameraPaciente;
    this.btnCameraSetor = btnCameraSetor;
    this.btnValidar = btnValidar;
    this.editPaciente = editPaciente;
    this.editSetor = editSetor;
    this.progressBar = progressBar;
    this.tilPaciente = tilPaciente;
    this.tilSetor = tilSetor;
    this.tvTitulo = tvTitulo;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the stored root as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no layout params are generated for the root.
   */
  @NonNull
  public static ActivitySaidaRapida01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since addView is invoked on it.
   */
  @NonNull
  public static ActivitySaidaRapida01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_saida_rapida_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaidaRapida01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; views
    // listed after it are not looked up.
    missingId: {
      id = R.id.btnCameraPaciente;
      CardView btnCameraPaciente = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPaciente == null) {
        break missingId;
      }

      id = R.id.btnCameraSetor;
      CardView btnCameraSetor = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSetor == null) {
        break missingId;
      }

      id = R.id.btnValidar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.editPaciente;
      TextInputEditText editPaciente = ViewBindings.findChildViewById(rootView, id);
      if (editPaciente == null) {
        break missingId;
      }

      id = R.id.editSetor;
      TextInputEditText editSetor = ViewBindings.findChildViewById(rootView, id);
      if (editSetor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPaciente;
      TextInputLayout tilPaciente = ViewBindings.findChildViewById(rootView, id);
      if (tilPaciente == null) {
        break missingId;
      }

      id = R.id.tilSetor;
      TextInputLayout tilSetor = ViewBindings.findChildViewById(rootView, id);
      if (tilSetor == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      // Any view type matches here, since the target is declared as View.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Runs only when all ten views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivitySaidaRapida01Binding((ConstraintLayout) rootView, btnCameraPaciente,
          btnCameraSetor, btnValidar, editPaciente, editSetor, progressBar, tilPaciente, tilSetor,
          tvTitulo, viewHeader);
    }
    // Reached only by a break, and converts id into its resource name so the exception identifies
    // the missing view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

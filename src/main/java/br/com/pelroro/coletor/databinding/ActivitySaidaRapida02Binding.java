/*
 * Binds the activity_saida_rapida_02 layout to typed view references. inflate creates the tree
 * from that layout and passes its root to bind, which finds thirteen child views by id in a set
 * order and gives them, with the root, to a private constructor. bind throws as soon as one view
 * is missing, so any binding returned has all fields non-null. Callers then get the tree from
 * getRoot and use the public final fields to reach buttons, inputs, the list and the header.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class ActivitySaidaRapida02Binding implements ViewBinding {
  /**
   * Private root reference, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCameraEtiqueta;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnFinalizar;

  @NonNull
  public final TextInputEditText editEtiqueta;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final LinearLayout layoutBotoesAcao;

  /**
   * A ListView rather than a RecyclerView; it is filled through a ListAdapter.
   */
  @NonNull
  public final ListView listViewItens;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Declared as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Private; only bind calls it, after confirming none of the thirteen views is null.
   */
  private ActivitySaidaRapida02Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraEtiqueta, @NonNull CardView btnCameraPosicao,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnFinalizar,
      @NonNull TextInputEditText editEtiqueta, @NonNull TextInputEditText editPosicao,
      @NonNull LinearLayout layoutBotoesAcao, @NonNull ListView listViewItens,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilEtiqueta,
      @NonNull TextInputLayout tilPosicao, @NonNull TextView tvTitulo, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.btnCameraEtiqueta = btnCameraEtiqueta;
    this.btnCameraPosicao = btnCameraPosicao;
    this.btnCancelar = btnCancelar;
    this.btnFinalizar = btnFinalizar;
    this.editEtiqueta = editEtiqueta;
    this.editPosicao = editPosicao;
    this.layoutBotoesAcao = layoutBotoesAcao;
    this.listViewItens = listViewItens;
    this.progressBar = progressBar;
    this.tilEtiqueta = tilEtiqueta;
    this.tilPosicao = tilPosicao;
    this.tvTitulo = tvTitulo;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the root stored at construction, already cast to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySaidaRapida02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ActivitySaidaRapida02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind must search; with
    // true, LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.activity_saida_rapida_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaidaRapida02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it naming the failed view. If
    // btnCancelar and tvTitulo are both absent, id ends as R.id.btnCancelar, because btnCancelar
    // is checked first.
    missingId: {
      id = R.id.btnCameraEtiqueta;
      CardView btnCameraEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraEtiqueta == null) {
        break missingId;
      }

      id = R.id.btnCameraPosicao;
      CardView btnCameraPosicao = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPosicao == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      MaterialButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editPosicao;
      TextInputEditText editPosicao = ViewBindings.findChildViewById(rootView, id);
      if (editPosicao == null) {
        break missingId;
      }

      id = R.id.layoutBotoesAcao;
      LinearLayout layoutBotoesAcao = ViewBindings.findChildViewById(rootView, id);
      if (layoutBotoesAcao == null) {
        break missingId;
      }

      id = R.id.listViewItens;
      // Fails if the id is absent below rootView; a view with that id but of another type would
      // instead fail at this assignment with ClassCastException.
      ListView listViewItens = ViewBindings.findChildViewById(rootView, id);
      if (listViewItens == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilEtiqueta;
      TextInputLayout tilEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (tilEtiqueta == null) {
        break missingId;
      }

      id = R.id.tilPosicao;
      TextInputLayout tilPosicao = ViewBindings.findChildViewById(rootView, id);
      if (tilPosicao == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ActivitySaidaRapida02Binding((ConstraintLayout) rootView, btnCameraEtiqueta,
          btnCameraPosicao, btnCancelar, btnFinalizar, editEtiqueta, editPosicao, layoutBotoesAcao,
          listViewItens, progressBar, tilEtiqueta, tilPosicao, tvTitulo, viewHeader);
    }
    // Only a break reaches here; getResourceName converts id to its full resource name, such as
    // one ending in id/listViewItens.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to
    // null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

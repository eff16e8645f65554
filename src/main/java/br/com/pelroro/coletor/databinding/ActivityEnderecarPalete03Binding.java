/*
 * Gives typed access to the nine child views of the activity_enderecar_palete03 layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and then pass it to bind. bind
 * checks each required child by id, throws with the name of the first one missing, and otherwise
 * builds an instance. Its fields are final and set once, so the binding stays tied to the same
 * views.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Only bind can create instances, since the constructor is private, which guarantees every public
 * field is non-null.
 */
public final class ActivityEnderecarPalete03Binding implements ViewBinding {
  /**
   * The layout's root view, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final CardView cardEntrada;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPaleteInfo;

  @NonNull
  public final TextView tvStageInfo;

  /**
   * Receives views that bind has already confirmed exist and stores each one without further
   * checks.
   */
  private ActivityEnderecarPalete03Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull CardView cardEntrada, @NonNull CardView cardInfo,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvPaleteInfo, @NonNull TextView tvStageInfo) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.cardEntrada = cardEntrada;
    this.cardInfo = cardInfo;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvPaleteInfo = tvPaleteInfo;
    this.tvStageInfo = tvStageInfo;
  }

  /**
   * Returns the view bind received, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout parameters from any container, since no parent
   * is supplied.
   */
  @NonNull
  public static ActivityEnderecarPalete03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when present, only lets the inflater give the root suitable layout parameters;
   * attaching is done separately below.
   */
  @NonNull
  public static ActivityEnderecarPalete03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_enderecar_palete03, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the nine ids; if the root is not a ConstraintLayout, the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityEnderecarPalete03Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // On a break, control skips the return and id still holds the id that failed. For example,
    // with cardInfo and tvStageInfo both missing, the error names cardInfo, because it is checked
    // fourth and tvStageInfo last.
    missingId: {
      id = R.id.btnCamera;
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.cardEntrada;
      CardView cardEntrada = ViewBindings.findChildViewById(rootView, id);
      if (cardEntrada == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.editPosicao;
      TextInputEditText editPosicao = ViewBindings.findChildViewById(rootView, id);
      if (editPosicao == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaleteInfo;
      TextView tvPaleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaleteInfo == null) {
        break missingId;
      }

      id = R.id.tvStageInfo;
      TextView tvStageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStageInfo == null) {
        break missingId;
      }

      // Runs only when all nine lookups found a view.
      return new ActivityEnderecarPalete03Binding((ConstraintLayout) rootView, btnCamera,
          btnConfirmar, cardEntrada, cardInfo, editPosicao, progressBar, toolbar, tvPaleteInfo,
          tvStageInfo);
    }
    // getResourceName turns the id into a package:type/name string so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_separar_tms_01 layout and exposes its root ConstraintLayout and 11 child
 * views as final fields. The inflate overloads inflate the layout resource and delegate to bind,
 * which performs one id lookup per field in a fixed order. If every lookup returns a view, bind
 * creates the instance through the private constructor. If any returns null, bind leaves the
 * lookup block and throws with the resource name of that first missing id, so no binding with a
 * null field is ever created.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySepararTms01Binding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout, and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are guaranteed non-null for any instance, since bind calls the constructor
   * only when every lookup succeeded.
   */
  @NonNull
  public final CardView btnCameraPalete;

  @NonNull
  public final CardView btnCameraPosicao;

  @NonNull
  public final CardView cardPalete;

  @NonNull
  public final TextInputEditText editPalete;

  @NonNull
  public final TextInputEditText editPosicao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPalete;

  @NonNull
  public final TextInputLayout tilPosicao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPaleteAlvo;

  @NonNull
  public final TextView tvPosicaoAlvo;

  /**
   * Private: only bind creates instances, and it performs the checks this constructor skips.
   */
  private ActivitySepararTms01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCameraPalete, @NonNull CardView btnCameraPosicao,
      @NonNull CardView cardPalete, @NonNull TextInputEditText editPalete,
      @NonNull TextInputEditText editPosicao, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPalete, @NonNull TextInputLayout tilPosicao,
      @NonNull Toolbar toolbar, @NonNull TextView tvPaleteAlvo, @NonNull TextView tvPosicaoAlvo) {
    this.rootView = rootView;
    this.btnCameraPalete = btnCameraPalete;
    this.btnCameraPosicao = btnCameraPosicao;
    this.cardPalete = cardPalete;
    this.editPalete = editPalete;
    this.editPosicao = editPosicao;
    this.progressBar = progressBar;
    this.tilPalete = tilPalete;
    this.tilPosicao = tilPosicao;
    this.toolbar = toolbar;
    this.tvPaleteAlvo = tvPaleteAlvo;
    this.tvPosicaoAlvo = tvPosicaoAlvo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself on every call; no lookup or copy is made here.
    return rootView;
  }

  @NonNull
  public static ActivitySepararTms01Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root's layout_*
    // attributes then lack a parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararTms01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is always the layout's root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_separar_tms_01, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so an attached view remains in the parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySepararTms01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnCameraPalete and btnCameraPosicao are found but cardPalete is not, the break
    // leaves id at R.id.cardPalete, and the exception names cardPalete regardless of later views.
    missingId: {
      id = R.id.btnCameraPalete;
      // findChildViewById is generic, so a view that has this id but another class raises
      // ClassCastException at this assignment rather than the missing-view exception.
      CardView btnCameraPalete = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPalete == null) {
        break missingId;
      }

      id = R.id.btnCameraPosicao;
      CardView btnCameraPosicao = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPosicao == null) {
        break missingId;
      }

      id = R.id.cardPalete;
      CardView cardPalete = ViewBindings.findChildViewById(rootView, id);
      if (cardPalete == null) {
        break missingId;
      }

      id = R.id.editPalete;
      TextInputEditText editPalete = ViewBindings.findChildViewById(rootView, id);
      if (editPalete == null) {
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

      id = R.id.tilPalete;
      TextInputLayout tilPalete = ViewBindings.findChildViewById(rootView, id);
      if (tilPalete == null) {
        break missingId;
      }

      id = R.id.tilPosicao;
      TextInputLayout tilPosicao = ViewBindings.findChildViewById(rootView, id);
      if (tilPosicao == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaleteAlvo;
      TextView tvPaleteAlvo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaleteAlvo == null) {
        break missingId;
      }

      id = R.id.tvPosicaoAlvo;
      TextView tvPosicaoAlvo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoAlvo == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups succeed. A non-ConstraintLayout root
      // therefore throws ClassCastException here.
      return new ActivitySepararTms01Binding((ConstraintLayout) rootView, btnCameraPalete,
          btnCameraPosicao, cardPalete, editPalete, editPosicao, progressBar, tilPalete,
          tilPosicao, toolbar, tvPaleteAlvo, tvPosicaoAlvo);
    }
    // Only reached by a break. getResourceName turns the failing id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, direct access to the nine child views of the activity_empilhadeira01 layout and to
 * its ConstraintLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds each child by id and either builds an instance or throws a NullPointerException
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance never changes after bind returns it.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, because the constructor is private; that is what makes every
 * public view field non-null.
 */
public final class ActivityEmpilhadeira01Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final TextInputEditText editPosicaoConfirmacao;

  @NonNull
  public final ImageView imgComando;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPosicaoConfirmacao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComando;

  @NonNull
  public final TextView tvPosicaoAlvo;

  /**
   * Only bind calls this, and only after each lookup succeeded; it stores the references without
   * checking them again.
   */
  private ActivityEmpilhadeira01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull TextInputEditText editPosicaoConfirmacao, @NonNull ImageView imgComando,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPosicaoConfirmacao,
      @NonNull Toolbar toolbar, @NonNull TextView tvComando, @NonNull TextView tvPosicaoAlvo) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.editPosicaoConfirmacao = editPosicaoConfirmacao;
    this.imgComando = imgComando;
    this.progressBar = progressBar;
    this.tilPosicaoConfirmacao = tilPosicaoConfirmacao;
    this.toolbar = toolbar;
    this.tvComando = tvComando;
    this.tvPosicaoAlvo = tvPosicaoAlvo;
  }

  /**
   * Returns the exact view given to bind, already narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static ActivityEmpilhadeira01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout parameters for the root;
   * attaching happens in a separate step below.
   */
  @NonNull
  public static ActivityEmpilhadeira01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_empilhadeira01, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nine ids, whether it was just inflated or was
   * inflated elsewhere; the root itself must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityEmpilhadeira01Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id still set to the value assigned just before the failed
    // lookup. For example, if btnCamera and tvComando are both absent, the search stops at
    // btnCamera and the message names only that id, because the checks run top to bottom.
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

      id = R.id.editPosicaoConfirmacao;
      TextInputEditText editPosicaoConfirmacao = ViewBindings.findChildViewById(rootView, id);
      if (editPosicaoConfirmacao == null) {
        break missingId;
      }

      id = R.id.imgComando;
      ImageView imgComando = ViewBindings.findChildViewById(rootView, id);
      if (imgComando == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPosicaoConfirmacao;
      TextInputLayout tilPosicaoConfirmacao = ViewBindings.findChildViewById(rootView, id);
      if (tilPosicaoConfirmacao == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvComando;
      TextView tvComando = ViewBindings.findChildViewById(rootView, id);
      if (tvComando == null) {
        break missingId;
      }

      id = R.id.tvPosicaoAlvo;
      TextView tvPosicaoAlvo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosicaoAlvo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityEmpilhadeira01Binding((ConstraintLayout) rootView, btnCamera, btnConfirmar,
          editPosicaoConfirmacao, imgComando, progressBar, tilPosicaoConfirmacao, toolbar, tvComando,
          tvPosicaoAlvo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the resource instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

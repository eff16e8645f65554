/*
 * Gives typed access to the views of the activity_separar_derrubada_03 layout: eighteen child
 * views under a ConstraintLayout root. The two inflate overloads build the tree and delegate to
 * bind. bind finds each view by id, one after another in a fixed order, and passes them to the
 * private constructor only when all eighteen are present. Any absent id ends binding with a
 * NullPointerException that names it, so no partial instance is ever returned.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySepararDerrubada03Binding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout there; a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final MaterialButton btnConfirmar;

  /**
   * Typed as CardView like btnCamera, so listeners attach to the card itself rather than to a
   * Button.
   */
  @NonNull
  public final CardView btnDivergencia;

  @NonNull
  public final MaterialButton btnPular;

  @NonNull
  public final TextInputEditText editEtiqueta;

  /**
   * editFechadas and editFracao are plain EditText, while editEtiqueta is a TextInputEditText
   * paired with tilEtiqueta. Code that reads text can treat all three as EditText.
   */
  @NonNull
  public final EditText editFechadas;

  @NonNull
  public final EditText editFracao;

  @NonNull
  public final LinearLayout layoutFechadas;

  @NonNull
  public final LinearLayout layoutFracao;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDetalhes;

  @NonNull
  public final TextInputLayout tilEtiqueta;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelFechadas;

  @NonNull
  public final TextView tvLabelFracao;

  @NonNull
  public final TextView tvNomeProduto;

  @NonNull
  public final TextView tvResumoVermelho;

  @NonNull
  public final TextView tvSinalMais;

  /**
   * Parameters mirror the lookup order in bind. Many share a type, so swapping two TextView or
   * EditText arguments would still compile; the order must match the field assignments.
   */
  private ActivitySepararDerrubada03Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCamera, @NonNull MaterialButton btnConfirmar,
      @NonNull CardView btnDivergencia, @NonNull MaterialButton btnPular,
      @NonNull TextInputEditText editEtiqueta, @NonNull EditText editFechadas,
      @NonNull EditText editFracao, @NonNull LinearLayout layoutFechadas,
      @NonNull LinearLayout layoutFracao, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDetalhes, @NonNull TextInputLayout tilEtiqueta,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelFechadas, @NonNull TextView tvLabelFracao,
      @NonNull TextView tvNomeProduto, @NonNull TextView tvResumoVermelho,
      @NonNull TextView tvSinalMais) {
    // Every field is final, so a binding keeps these exact view objects for its whole life, and a
    // new inflate needs a new binding.
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConfirmar = btnConfirmar;
    this.btnDivergencia = btnDivergencia;
    this.btnPular = btnPular;
    this.editEtiqueta = editEtiqueta;
    this.editFechadas = editFechadas;
    this.editFracao = editFracao;
    this.layoutFechadas = layoutFechadas;
    this.layoutFracao = layoutFracao;
    this.progressBar = progressBar;
    this.rvDetalhes = rvDetalhes;
    this.tilEtiqueta = tilEtiqueta;
    this.toolbar = toolbar;
    this.tvLabelFechadas = tvLabelFechadas;
    this.tvLabelFracao = tvLabelFracao;
    this.tvNomeProduto = tvNomeProduto;
    this.tvResumoVermelho = tvResumoVermelho;
    this.tvSinalMais = tvSinalMais;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on each call: the root the constructor received.
    return rootView;
  }

  @NonNull
  public static ActivitySepararDerrubada03Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararDerrubada03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for the inflater: passing true would make it return parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_separar_derrubada_03, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepararDerrubada03Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById returns the view under the declared type; a view with this id but
      // another type fails this assignment with ClassCastException.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.btnDivergencia;
      CardView btnDivergencia = ViewBindings.findChildViewById(rootView, id);
      if (btnDivergencia == null) {
        break missingId;
      }

      id = R.id.btnPular;
      MaterialButton btnPular = ViewBindings.findChildViewById(rootView, id);
      if (btnPular == null) {
        break missingId;
      }

      id = R.id.editEtiqueta;
      TextInputEditText editEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (editEtiqueta == null) {
        break missingId;
      }

      id = R.id.editFechadas;
      EditText editFechadas = ViewBindings.findChildViewById(rootView, id);
      if (editFechadas == null) {
        break missingId;
      }

      id = R.id.editFracao;
      EditText editFracao = ViewBindings.findChildViewById(rootView, id);
      if (editFracao == null) {
        break missingId;
      }

      id = R.id.layoutFechadas;
      LinearLayout layoutFechadas = ViewBindings.findChildViewById(rootView, id);
      if (layoutFechadas == null) {
        break missingId;
      }

      id = R.id.layoutFracao;
      LinearLayout layoutFracao = ViewBindings.findChildViewById(rootView, id);
      if (layoutFracao == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDetalhes;
      RecyclerView rvDetalhes = ViewBindings.findChildViewById(rootView, id);
      if (rvDetalhes == null) {
        break missingId;
      }

      id = R.id.tilEtiqueta;
      TextInputLayout tilEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (tilEtiqueta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabelFechadas;
      TextView tvLabelFechadas = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFechadas == null) {
        break missingId;
      }

      id = R.id.tvLabelFracao;
      TextView tvLabelFracao = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFracao == null) {
        break missingId;
      }

      id = R.id.tvNomeProduto;
      TextView tvNomeProduto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeProduto == null) {
        break missingId;
      }

      id = R.id.tvResumoVermelho;
      TextView tvResumoVermelho = ViewBindings.findChildViewById(rootView, id);
      if (tvResumoVermelho == null) {
        break missingId;
      }

      id = R.id.tvSinalMais;
      TextView tvSinalMais = ViewBindings.findChildViewById(rootView, id);
      if (tvSinalMais == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned non-null views.
      return new ActivitySepararDerrubada03Binding((ConstraintLayout) rootView, btnCamera,
          btnConfirmar, btnDivergencia, btnPular, editEtiqueta, editFechadas, editFracao,
          layoutFechadas, layoutFracao, progressBar, rvDetalhes, tilEtiqueta, toolbar,
          tvLabelFechadas, tvLabelFracao, tvNomeProduto, tvResumoVermelho, tvSinalMais);
    }
    // Example: if editFracao and tvSinalMais are both absent, lookups stop at editFracao, the
    // seventh, so the message names only that view, by a resource name ending in id/editFracao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

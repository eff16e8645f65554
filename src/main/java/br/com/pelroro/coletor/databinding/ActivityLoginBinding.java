/*
 * Binds the inflated activity_login layout to a MaterialButton, three TextInputEditText fields and
 * a ProgressBar under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * the ids one by one in field order. bind throws a NullPointerException naming the first absent
 * id, so a constructed instance holds no null view.
 */
package br.com.pelroro.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelroro.coletor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.activity_login under a ConstraintLayout root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEntrar;

  @NonNull
  public final TextInputEditText editConexao;

  @NonNull
  public final TextInputEditText editSenha;

  @NonNull
  public final TextInputEditText editUsuario;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three arguments share the TextInputEditText type, so the compiler cannot catch a swap; bind
   * passes them in the order editConexao, editSenha, editUsuario.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEntrar,
      @NonNull TextInputEditText editConexao, @NonNull TextInputEditText editSenha,
      @NonNull TextInputEditText editUsuario, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.editConexao = editConexao;
    this.editSenha = editSenha;
    this.editUsuario = editUsuario;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root that bind expects.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order btnEntrar, editConexao, editSenha, editUsuario, progressBar decides which
    // id the error names: with editSenha and progressBar both missing, editSenha is reported.
    missingId: {
      id = R.id.btnEntrar;
      MaterialButton btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.editConexao;
      TextInputEditText editConexao = ViewBindings.findChildViewById(rootView, id);
      if (editConexao == null) {
        break missingId;
      }

      id = R.id.editSenha;
      TextInputEditText editSenha = ViewBindings.findChildViewById(rootView, id);
      if (editSenha == null) {
        break missingId;
      }

      id = R.id.editUsuario;
      TextInputEditText editUsuario = ViewBindings.findChildViewById(rootView, id);
      if (editUsuario == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnEntrar, editConexao,
          editSenha, editUsuario, progressBar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName maps it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

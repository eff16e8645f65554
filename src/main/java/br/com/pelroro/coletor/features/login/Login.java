/*
 * Reads the server address, user and password, rejects empty values locally, and hands the rest to
 * LoginViewModel. The activity observes three LiveData values. The loading flag drives the
 * progress bar and the button, an error shows a dialog, and a successful login forwards the user
 * data as extras to MenuGeral and closes this screen.
 */
package br.com.pelroro.coletor.features.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityLoginBinding;
import br.com.pelroro.coletor.features.menus.menugeral.MenuGeral;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Tela inicial: endereco do servidor, usuario e senha. Um login aceito abre o menu principal com
 * os dados que ele le.
 */
public class Login extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // The ViewModel is scoped to this activity, so its LiveData values survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        UiUtils.configurarRodape(this);
        binding.btnEntrar.setOnClickListener(v -> entrar());
        setupObservers();
    }

    /**
     * Campo vazio e recusado com aviso, antes de qualquer chamada ao servidor.
     */
    private void entrar() {
        // Address and user are trimmed, but the password is read as typed, so surrounding spaces
        // count as part of it.
        String conexao = binding.editConexao.getText().toString().trim();
        String login = binding.editUsuario.getText().toString().trim();
        String senha = binding.editSenha.getText().toString();

        // Fields are checked in screen order, and only the first empty one is reported.
        if (conexao.isEmpty()) {
            UiUtils.showWarning(this, "Atenção", "Informe o endereço do servidor.");
            return;
        }
        if (login.isEmpty()) {
            UiUtils.showWarning(this, "Atenção", "Informe o usuário.");
            return;
        }
        if (senha.isEmpty()) {
            UiUtils.showWarning(this, "Atenção", "Informe a senha.");
            return;
        }
        viewModel.entrar(conexao, login, senha);
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Disabling the button while loading keeps a second tap from starting another request
            // before the first one answers.
            binding.btnEntrar.setEnabled(!isLoading);
        });

        viewModel.getErrorMessage().observe(this, error -> UiUtils.showError(this, error));

        viewModel.getLoginSuccess().observe(this, usuario -> {
            Intent intent = new Intent(this, MenuGeral.class);
            intent.putExtra("sNomeUsuario", usuario.nome);
            intent.putExtra("sLogin", usuario.login);
            intent.putExtra("sSenha", usuario.senha);
            intent.putExtra("sConexao", usuario.conexao);
            intent.putExtra("sNomeConexao", usuario.nomeConexao);
            intent.putExtra("sSistemaColetor", usuario.sistemaColetor);
            intent.putExtra("temImpressora", usuario.temImpressora);
            intent.putExtra("acls", usuario.acls);
            startActivity(intent);
            // finish removes the login screen from the back stack, so going back from the menu
            // does not return here.
            finish();
        });
    }
}

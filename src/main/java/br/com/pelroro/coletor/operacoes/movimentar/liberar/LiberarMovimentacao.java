/*
 * Screen that sends one code at a time to LiberarMovimentacaoViewModel.liberar, passing the kind
 * of unlock read from the "desbloqueio" extra unchanged on every call. A code reaches liberar by
 * four paths: a scanner read spotted by the text watcher, a camera result, the keyboard's Done/Go
 * action, or the Liberar button. While a request runs, the observers disable input. After an error
 * they reselect the field so the next read replaces it. After a success they clear the field for
 * the next code.
 */
package br.com.pelroro.coletor.operacoes.movimentar.liberar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivityLiberarMovimentacaoBinding;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Unlock screen. The extra "desbloqueio" picks the kind ("1" movement, "2" separation,
 * "3" derrubada); each scanned or typed code is unlocked on the server and the field is cleared
 * for the next one.
 */
public class LiberarMovimentacao extends AppCompatActivity {

    private ActivityLiberarMovimentacaoBinding binding;
    private LiberarMovimentacaoViewModel viewModel;
    private TextWatcher codigoWatcher;
    private String desbloqueio;

    /**
     * Result codes 1 and 999 are both treated as carrying a read; any other code, or a result
     * without data, is ignored. The read is written into the field through the helper with the
     * watcher passed in, then sent straight to liberar.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (!codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editCodigo, codigoWatcher, codigo);
                        viewModel.liberar(desbloqueio, codigo);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiberarMovimentacaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(LiberarMovimentacaoViewModel.class);
        // Null when the extra is missing. setupUI then falls back to the movement title, and null
        // is passed on as the kind.
        desbloqueio = getIntent().getStringExtra("desbloqueio");

        setupUI();
        setupObservers();
    }

    private void setupUI() {
        if ("2".equals(desbloqueio)) binding.toolbar.setTitle("Desbloquear Separação");
        else if ("3".equals(desbloqueio)) binding.toolbar.setTitle("Desbloquear Derrubada");
        else binding.toolbar.setTitle("Liberar Movimentação");

        // When the session's collector system is "1" the camera button is hidden, leaving the
        // scanner and the keyboard as the only inputs.
        if ("1".equals(SessionManager.getInstance(this).getSistemaColetor()))
            binding.btnCamera.setVisibility(View.GONE);

        // Reacts only when UiUtils.verificarGatilhoScanner accepts the current text. The cleaned
        // code is written back with this watcher handed to the helper and then unlocked, so a
        // scanner read needs no key press.
        codigoWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editCodigo, this, limpo);
                    viewModel.liberar(desbloqueio, limpo);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        binding.editCodigo.addTextChangedListener(codigoWatcher);

        // Returning true for Done and Go consumes the action; other actions fall through to the
        // default handling. The raw text is sent, because liberar itself trims it and rejects
        // blanks.
        binding.editCodigo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.liberar(desbloqueio, binding.editCodigo.getText().toString());
                return true;
            }
            return false;
        });

        binding.btnCamera.setOnClickListener(v -> cameraLauncher.launch(new Intent(this, ViewCamera.class)));

        binding.btnLiberar.setOnClickListener(v -> {
            UiUtils.esconderTeclado(this);
            viewModel.liberar(desbloqueio, binding.editCodigo.getText().toString());
        });

        binding.editCodigo.requestFocus();
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.btnLiberar.setEnabled(!isLoading);
            binding.editCodigo.setEnabled(!isLoading);
        });

        // Selecting the whole text after an error lets the next scan or keystrokes replace the
        // rejected code.
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            binding.editCodigo.selectAll();
            binding.editCodigo.requestFocus();
        });

        // On success the field is emptied through the helper with the watcher passed, and focus
        // returns so the next code can be read at once.
        viewModel.getSucessoLiberar().observe(this, msg -> {
            UiUtils.showInfo(this, "Concluído", msg);
            UiUtils.atualizarCampoSemDispararListener(binding.editCodigo, codigoWatcher, "");
            binding.editCodigo.requestFocus();
        });
    }
}

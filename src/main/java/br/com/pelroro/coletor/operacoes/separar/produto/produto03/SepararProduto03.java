/*
 * Collects a box number and returns it to the calling screen once the view model reports it
 * created. The number can come from a hardware scanner typing into the field, from the camera
 * screen, from the Validate button or the keyboard action, or be generated for the cod_we extra.
 * Each path ends in validarNumeroManual or gerarNumeroAutomatico. Observers on loading, error and
 * caixaCriada lock the inputs during a request, report failures, and close the screen with result
 * 1.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto03;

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
import br.com.pelroro.coletor.databinding.ActivitySepararProduto03Binding;
import br.com.pelroro.coletor.util.UiUtils;

public class SepararProduto03 extends AppCompatActivity {

    private ActivitySepararProduto03Binding binding;
    private SepararProduto03ViewModel viewModel;
    /**
     * Kept as a field so the camera callback and the watcher itself can pass it to
     * atualizarCampoSemDispararListener when they rewrite the field. It is assigned in setupUI
     * during onCreate, before any camera result can arrive.
     */
    private TextWatcher scannerWatcher;
    
    /**
     * Result code 1 or 999 with data counts as a camera read. Any other result leaves the field as
     * it was.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    // A null or empty camera code is dropped, so neither the field nor the view
                    // model is touched.
                    if (codigo != null && !codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editNumeroCaixa, scannerWatcher, codigo);
                        viewModel.validarNumeroManual(codigo);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySepararProduto03Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // May be null when the extra is missing. The subtitle then shows --- and
        // gerarNumeroAutomatico receives null.
        String codWe = getIntent().getStringExtra("cod_we");

        viewModel = new ViewModelProvider(this).get(SepararProduto03ViewModel.class);

        setupUI(codWe);
        setupObservers();
    }

    private void setupUI(String codWe) {
        binding.toolbar.setTitle("Iniciar Caixa");
        binding.toolbar.setSubtitle("wSaída: " + (codWe != null ? codWe : "---"));

        binding.editNumeroCaixa.requestFocus();

        scannerWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Only text that verificarGatilhoScanner accepts is
                // treated as a finished scan: it is cleaned, written back and validated at once,
                // with no button press.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String numero = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editNumeroCaixa, scannerWatcher, numero);
                    viewModel.validarNumeroManual(numero);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        
        binding.editNumeroCaixa.addTextChangedListener(scannerWatcher);

        binding.btnCamera.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraLauncher.launch(intent);
        });

        // The field text is sent as it is, even when empty.
        binding.btnValidar.setOnClickListener(v -> {
            UiUtils.esconderTeclado(this);
            viewModel.validarNumeroManual(binding.editNumeroCaixa.getText().toString());
        });

        // Asks for a generated number tied to codWe instead of reading the field.
        binding.btnAutomatico.setOnClickListener(v -> {
            UiUtils.esconderTeclado(this);
            viewModel.gerarNumeroAutomatico(codWe);
        });
        
        // Done or Go validates like btnValidar but leaves the keyboard open. Returning true
        // consumes the action, and other actions get the default handling.
        binding.editNumeroCaixa.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.validarNumeroManual(binding.editNumeroCaixa.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void setupObservers() {
        // While loading, the field and the three buttons are disabled, so no second request can
        // start.
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.btnValidar.setEnabled(!isLoading);
            binding.btnAutomatico.setEnabled(!isLoading);
            binding.btnCamera.setEnabled(!isLoading);
            binding.editNumeroCaixa.setEnabled(!isLoading);
        });

        // The field text is selected and focused so the next scan or typing replaces it.
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            binding.editNumeroCaixa.selectAll();
            binding.editNumeroCaixa.requestFocus();
        });

        // Only a non-empty number closes the screen; a null or empty emission is ignored.
        viewModel.getCaixaCriada().observe(this, numeroCaixa -> {
            if (numeroCaixa != null && !numeroCaixa.isEmpty()) {
                finalizaComSucesso(numeroCaixa);
            }
        });
    }

    /**
     * Result code 1 with numero_caixa is the success signal for the caller. setResult comes before
     * finish so the result is delivered.
     */
    private void finalizaComSucesso(String numeroCaixa) {
        Intent intent = new Intent();
        intent.putExtra("numero_caixa", numeroCaixa);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A tela só é encerrada após a confirmação do usuário
        UiUtils.showQuestion(this, "Atenção", "Deseja ABANDONAR a abertura desta caixa?", () -> {
            // On confirmation the caller gets result 999 with retorno "0" and no box number.
            Intent intent = new Intent();
            intent.putExtra("retorno", "0");
            setResult(999, intent);
            finish();
        }, null);
    }
}

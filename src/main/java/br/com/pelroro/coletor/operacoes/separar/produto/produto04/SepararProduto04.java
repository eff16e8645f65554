/*
 * Seals an opened box whose number arrives in the numero_caixa extra. It reads a seal code from
 * the scanner, the camera or typing, plus free-text notes. After the user confirms, it sends box,
 * seal and notes to lacrarCaixa on the view model. Entering a seal moves focus to the Obs field,
 * whose keyboard action presses the seal button. On success the screen finishes with result 999
 * and retorno "0", while Back finishes at once with the box number instead.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto04;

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
import br.com.pelroro.coletor.databinding.ActivitySepararProduto04Binding;
import br.com.pelroro.coletor.util.UiUtils;

public class SepararProduto04 extends AppCompatActivity {

    private ActivitySepararProduto04Binding binding;
    private SepararProduto04ViewModel viewModel;
    private TextWatcher scannerWatcher;
    /**
     * Box number from the calling intent, possibly null. It is sent unchanged to lacrarCaixa and
     * returned on Back.
     */
    private String numeroCaixa;

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    // A camera code fills the seal field and jumps to Obs. Nothing is sent yet,
                    // because sealing waits for the button.
                    if (!codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editLacre, scannerWatcher, codigo);
                        binding.editObs.requestFocus();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySepararProduto04Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        numeroCaixa = getIntent().getStringExtra("numero_caixa");
        binding.tvNumeroCaixa.setText(numeroCaixa);

        viewModel = new ViewModelProvider(this).get(SepararProduto04ViewModel.class);

        setupUI();
        setupObservers();

        // A box number containing CF is used as its own seal, so no scan is needed. setupUI has
        // already attached scannerWatcher, so this setText passes through it.
        if (numeroCaixa != null && numeroCaixa.contains("CF")) {
            binding.editLacre.setText(numeroCaixa);
            binding.editObs.requestFocus();
        }
    }

    private void setupUI() {
        binding.toolbar.setTitle("Lacrar Caixa");
        binding.toolbar.setSubtitle("Caixa Atual: " + (numeroCaixa != null ? numeroCaixa : "---"));

        // This runs before the CF prefill in onCreate, so focus starts on the seal field and the
        // prefill moves it to Obs afterwards.
        if (binding.editLacre.getText().toString().isEmpty()) {
            binding.editLacre.requestFocus();
        }

        scannerWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A completed scan is cleaned and written back, and focus moves on to Obs. No
                // request is made here.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editLacre, scannerWatcher, limpo);
                    binding.editObs.requestFocus();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        
        binding.editLacre.addTextChangedListener(scannerWatcher);

        binding.btnCamera.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraLauncher.launch(intent);
        });

        binding.btnLacrar.setOnClickListener(v -> {
            // processarLacre runs only when the user answers yes. With null as the last argument,
            // declining does nothing.
            UiUtils.showQuestion(this, "Confirmação", "Deseja LACRAR esta caixa?", this::processarLacre, null);
        });

        // Apenas o campo Obs aciona o salvamento
        binding.editObs.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                // performClick sends the Obs action through the same confirmation dialog as a tap,
                // instead of calling processarLacre directly.
                binding.btnLacrar.performClick();
                return true;
            }
            return false;
        });
    }

    private void setupObservers() {
        // Locks the seal button and both fields during a request; btnCamera stays enabled.
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.btnLacrar.setEnabled(!isLoading);
            binding.editLacre.setEnabled(!isLoading);
            binding.editObs.setEnabled(!isLoading);
        });

        // The seal text is selected and focused so a rescan replaces it.
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            binding.editLacre.selectAll();
            binding.editLacre.requestFocus();
        });

        // Any emitted value closes the screen; the message itself is not read.
        viewModel.getSucessoLacrar().observe(this, msg -> {
            Intent intent = new Intent();
            intent.putExtra("retorno", "0");
            setResult(999, intent);
            finish();
        });
    }

    /**
     * Sends the raw text of both fields, untrimmed and possibly empty, along with numeroCaixa.
     */
    private void processarLacre() {
        UiUtils.esconderTeclado(this);
        String lacre = binding.editLacre.getText().toString();
        String obs = binding.editObs.getText().toString();

        viewModel.lacrarCaixa(numeroCaixa, lacre, obs);
    }

    @Override
    public void onBackPressed() {
        // Back skips confirmation and returns the same 999 code as a successful seal, but with the
        // box number in retorno instead of "0".
        Intent intent = new Intent();
        intent.putExtra("retorno", numeroCaixa);
        setResult(999, intent);
        finish();
    }
}

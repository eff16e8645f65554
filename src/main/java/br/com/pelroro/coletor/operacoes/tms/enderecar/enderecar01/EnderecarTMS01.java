package br.com.pelroro.coletor.operacoes.tms.enderecar.enderecar01;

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
import br.com.pelroro.coletor.databinding.ActivityEnderecarTms01Binding;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Confirms the storage position for the pallet received from the previous screen.
 */
public class EnderecarTMS01 extends AppCompatActivity {

    private ActivityEnderecarTms01Binding binding;
    private EnderecarTMS01ViewModel viewModel;

    // Variável para guardar o ID do palete recebido da tela anterior
    private String palete;

    // Watcher para o Scanner
    private TextWatcher scannerWatcher;

    // Launcher da Câmera
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Result code 1 or 999 with data counts as a camera read. Any other return leaves
                // the field untouched.
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (codigo != null && !codigo.isEmpty()) {
                        // Written with the watcher detached, so the code is confirmed once here
                        // and not again through the scanner path.
                        UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, scannerWatcher, codigo);
                        viewModel.confirmarEnderecamento(palete, codigo);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnderecarTms01Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Recebe os dados da tela anterior
        palete = getIntent().getStringExtra("palete");


        viewModel = new ViewModelProvider(this).get(EnderecarTMS01ViewModel.class);

        setupUI();
        setupObservers();


    }

    private void setupUI() {
        // Toolbar: Mostra o ID do Palete para o usuário saber o que está movendo
        binding.toolbar.setTitle("Confirmar Posição");
        binding.toolbar.setSubtitle("Palete: " + (palete != null ? palete : "---"));

        // Foca automaticamente no campo para bipar
        binding.editPosicao.requestFocus();

        // --- Lógica do Scanner ---
        scannerWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A read is complete only once the text holds a trigger marker. Text typed by hand
                // waits for Enter or the Confirm button.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String codigo = UiUtils.tratarCodigoBarras(s.toString());
                    // The field is rewritten from inside its own watcher. Detaching the watcher
                    // while writing keeps the cleaned code from re-entering this method and
                    // confirming twice.
                    UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, scannerWatcher, codigo);
                    // palete is null when the previous screen sent no "palete" extra, and it is
                    // passed on as is.
                    viewModel.confirmarEnderecamento(palete, codigo);
                }
            }
            public void afterTextChanged(Editable s) {}
        };

        binding.editPosicao.addTextChangedListener(scannerWatcher);

        // --- Botão Câmera ---
        binding.btnCamera.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraLauncher.launch(intent);
        });

        // --- Botão Confirmar ---
        binding.btnConfirmar.setOnClickListener(v -> {
            UiUtils.esconderTeclado(this);
            viewModel.confirmarEnderecamento(palete, binding.editPosicao.getText().toString());
        });

        // Permite confirmar com botão Enter do teclado inferior
        binding.editPosicao.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.confirmarEnderecamento(palete, binding.editPosicao.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void setupObservers() {
        // Carregamento (Loading) - Bloqueia interações enquanto envia o movimento
        viewModel.getIsLoading().observe(this, isLoading -> {
            // While loading, the field and Confirm button take no new input. The camera button
            // stays enabled.
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.btnConfirmar.setEnabled(!isLoading);
            binding.editPosicao.setEnabled(!isLoading);
        });

        // Erros
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            // Limpa o campo para tentar bipar novamente
            binding.editPosicao.setText("");
            binding.editPosicao.requestFocus();
        });

        // Sucesso: Fecha a tela com RESULT_FIRST_USER para a anterior saber que atualizou
        viewModel.getSucessoEnderecamento().observe(this, mensagem -> {
            // RESULT_FIRST_USER is set only after the user presses OK. The dialog is not
            // cancelable, so back cannot skip it. If the dialog fails to build, finish never runs.
            UiUtils.showInfo(this, "Sucesso", mensagem, () -> {
                setResult(RESULT_FIRST_USER);
                finish();
            });
        });
    }
}

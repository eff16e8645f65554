/*
 * Runs a two-step pallet separation screen: the user first reads a position, which is checked on
 * the screen against the target held by the view model, and only a match reveals the pallet card,
 * whose reading goes to the view model through confirmarSeparacao. Each field takes input three
 * ways: scanner text ending in a marker and caught by a TextWatcher, the keyboard's Done or Go
 * action, or a camera activity started through an ActivityResultLauncher. Observers keep the
 * target labels and the toolbar subtitle in step with the view model, show its errors, and close
 * the screen with RESULT_OK when it signals to. Initial data from the "retorno" extra is handed to
 * the view model only after the observers are attached.
 */
package br.com.pelroro.coletor.operacoes.tms.separar.separar01;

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
import br.com.pelroro.coletor.databinding.ActivitySepararTms01Binding;
import br.com.pelroro.coletor.util.UiUtils;

public class SepararTMS01 extends AppCompatActivity {

    private ActivitySepararTms01Binding binding;
    private SepararTMS01ViewModel viewModel;

    // Watchers para Scanner
    private TextWatcher posicaoWatcher;
    /**
     * The watchers are kept in fields so that atualizarCampoSemDispararListener can detach them
     * while text is written from code; otherwise that write would run the watcher again.
     */
    private TextWatcher paleteWatcher;

    // Launchers para Câmera
    private final ActivityResultLauncher<Intent> cameraPosicaoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A camera read counts only with result code 1 or 999 and non-null data; any other
                // return leaves the position field as it was.
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (codigo != null && !codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, codigo);
                        // A camera read of the position goes through the same local check as a
                        // scanned one and never reaches the view model directly.
                        validarPosicao(codigo);
                    }
                }
            }
    );
    /**
     * Unlike the position launcher, a pallet read from the camera is sent straight to the view
     * model, with no check on this screen.
     */
    private final ActivityResultLauncher<Intent> cameraPaleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (codigo != null && !codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editPalete, paleteWatcher, codigo);
                        viewModel.confirmarSeparacao(codigo);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySepararTms01Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(SepararTMS01ViewModel.class);

        // Configura Interface (Coloca os ouvintes nos botões)
        setupUI();

        // Configura Observadores
        setupObservers();

        // Processa Dados Iniciais recebidos pela Intent
        String retorno = getIntent().getStringExtra("retorno");
        // Without the extra the view model is not fed any targets, so posicaoAlvo keeps whatever
        // value the view model starts with.
        if (retorno != null) {
            viewModel.processarDadosIniciais(retorno);
        }
    }

    private void setupUI() {
        // Título inicial
        binding.toolbar.setTitle("Separar Palete");
        // Placeholder only: the paleteAlvo observer replaces this subtitle as soon as a value is
        // posted.
        binding.toolbar.setSubtitle("Aguardando Palete...");

        // Configuração Câmera (Mobile vs Coletor)
        String sistemaColetor = SessionManager.getInstance(this).getSistemaColetor();
        // Camera buttons show only when the session's sistemaColetor is exactly "0"; any other
        // value, including null, hides both.
        boolean isModoSoftware = "0".equals(sistemaColetor);
        int visibility = isModoSoftware ? View.VISIBLE : View.GONE;

        binding.btnCameraPosicao.setVisibility(visibility);
        binding.btnCameraPalete.setVisibility(visibility);

        // --- Lógica do Scanner (POSIÇÃO) ---
        posicaoWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                // A reading is complete once the text holds "::" or "#@". It is cut before the
                // marker and normalized, written back with this watcher detached so setText does
                // not re-enter here, and then checked.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, limpo);
                    validarPosicao(limpo);
                }
            }
        };
        binding.editPosicao.addTextChangedListener(posicaoWatcher);

        // Ação Enter (Posição)
        binding.editPosicao.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                // The keyboard path skips tratarCodigoBarras, so the raw typed text is what gets
                // compared with the target.
                validarPosicao(binding.editPosicao.getText().toString());
                return true;
            }
            return false;
        });

        // --- Lógica do Scanner (PALETE) ---
        paleteWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editPalete, paleteWatcher, limpo);
                    // The pallet reading is passed to the view model, which decides whether the
                    // separation is accepted.
                    viewModel.confirmarSeparacao(limpo);
                }
            }
        };
        binding.editPalete.addTextChangedListener(paleteWatcher);

        binding.editPalete.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.confirmarSeparacao(binding.editPalete.getText().toString());
                return true;
            }
            return false;
        });

        // Botões Câmera
        binding.btnCameraPosicao.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraPosicaoLauncher.launch(intent);
        });

        binding.btnCameraPalete.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraPaleteLauncher.launch(intent);
        });

        // Foco Inicial
        binding.editPosicao.requestFocus();
    }

    private void setupObservers() {
        // Atualiza o texto da Posição
        viewModel.posicaoAlvo.observe(this, p -> binding.tvPosicaoAlvo.setText(p));

        // Atualiza o texto do Palete
        viewModel.paleteAlvo.observe(this, p -> {
            // An empty or null pallet shows "---" in the subtitle, but the label still receives
            // the value as it is.
            binding.tvPaleteAlvo.setText(p);
            // Atualiza também o subtítulo da barra superior
            binding.toolbar.setSubtitle("Palete: " + (p != null && !p.isEmpty() ? p : "---"));
        });

        // Exibe Mensagens de Erro
        viewModel.mensagemErro.observe(this, erro -> {
            // Null values are skipped so that clearing the message in the view model shows no
            // dialog.
            if (erro != null) {
                // Mostra o popup de erro na frente do usuário
                UiUtils.showError(this, erro);
            }
        });

        // Observa o sinal de fechamento da tela
        viewModel.fecharTela.observe(this, fechar -> {
            // Boolean.TRUE.equals treats both null and false as "stay open".
            if (Boolean.TRUE.equals(fechar)) {
                // Retorna RESULT_OK para a tela anterior atualizar e fecha esta
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // Método de Validação Visual
    private void validarPosicao(String lido) {
        // The target can be null before the initial data is processed; then no reading matches and
        // the error reads "Esperado: null".
        String alvo = viewModel.posicaoAlvo.getValue();

        // The comparison ignores case, so a read of "a-01" matches a target of "A-01".
        if (lido != null && lido.equalsIgnoreCase(alvo)) {
            // Nothing in this class hides the pallet card again, so once a position matches, the
            // card stays visible.
            binding.cardPalete.setVisibility(View.VISIBLE);
            binding.editPalete.requestFocus();
        } else {
            UiUtils.showError(this, "Posição Incorreta", "Esperado: " + alvo);
            // Clearing with the watcher detached keeps the empty write from going through the
            // trigger check.
            UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, "");
            binding.editPosicao.requestFocus();
        }
    }
}

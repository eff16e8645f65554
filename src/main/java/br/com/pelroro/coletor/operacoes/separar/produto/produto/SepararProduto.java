/*
 * Drives a product separation screen through the states published by
 * SepararProdutoViewModel.getSeparacao. The first load uses the "etiqueta" extra and the cod_we
 * read from the "pendencia" extra, with no box yet. Each new state overwrites codWe, numeroCaixa
 * and posicaoAlvo, which later confirm and skip calls send back. A state marked concluida opens
 * SepararProduto04 to seal the box, and one without a box number opens SepararProduto03 to get
 * one. Any other state shows the target position to be read. Confirmations and skips both come
 * back through the same observer.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto;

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
import br.com.pelroro.coletor.databinding.ActivitySepararProduto01Binding;
import br.com.pelroro.coletor.operacoes.separar.produto.produto03.SepararProduto03;
import br.com.pelroro.coletor.operacoes.separar.produto.produto04.SepararProduto04;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Separation by product. Loads the separation (the pending one, the one the label names or the
 * user's next one), opens its box in SepararProduto03, confirms or skips each position, and seals
 * the box in SepararProduto04 once the server says the separation is complete.
 */
public class SepararProduto extends AppCompatActivity {

    private ActivitySepararProduto01Binding binding;
    private SepararProdutoViewModel viewModel;
    private TextWatcher posicaoWatcher;

    /**
     * Screen state sent with every view-model call. All four start as "", so the first load has no
     * label unless the extra gives one, and no box number.
     */
    private String etiqueta = "";
    private String codWe = "";
    private String numeroCaixa = "";
    private String posicaoAlvo = "";

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Codes 1 and 999 both carry a read. A non-empty read is written into the field
                // with the watcher passed, then checked against the target like a scanner read.
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (!codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, codigo);
                        conferirPosicao(codigo);
                    }
                }
            }
    );

    /** Result 1 brings the opened box; abandoning the box (999) closes the separation too. */
    private final ActivityResultLauncher<Intent> abrirCaixaLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only result 1 with data continues, reloading with the new box number. Any other
                // result, including 999 or a cancel, closes this screen.
                if (result.getResultCode() == 1 && result.getData() != null) {
                    numeroCaixa = result.getData().getStringExtra("numero_caixa");
                    viewModel.carregar(etiqueta, codWe, numeroCaixa);
                } else {
                    finish();
                }
            }
    );

    /** However SepararProduto04 returns, the separation is over for this screen. */
    private final ActivityResultLauncher<Intent> lacrarCaixaLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> finish()
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySepararProduto01Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(SepararProdutoViewModel.class);

        String extraEtiqueta = getIntent().getStringExtra("etiqueta");
        if (extraEtiqueta != null) etiqueta = extraEtiqueta;
        // lerCampoPendencia reads cod_we from the pendencia extra; its value goes as-is into the
        // first load.
        codWe = UiUtils.lerCampoPendencia(this, getIntent().getStringExtra("pendencia"), "cod_we");

        // setupUI runs first so posicaoWatcher exists before any separation state can reach the
        // observer that hands it to the field helper.
        setupUI();
        setupObservers();
        viewModel.carregar(etiqueta, codWe, numeroCaixa);
    }

    private void setupUI() {
        binding.toolbar.setTitle("Separar Produto");

        if ("1".equals(SessionManager.getInstance(this).getSistemaColetor()))
            binding.btnCamera.setVisibility(View.GONE);

        posicaoWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, this, limpo);
                    conferirPosicao(limpo);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        binding.editPosicao.addTextChangedListener(posicaoWatcher);

        binding.editPosicao.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                // Done and Go trim before checking, so a trailing space does not make a correct
                // position fail the comparison.
                conferirPosicao(binding.editPosicao.getText().toString().trim());
                return true;
            }
            return false;
        });

        binding.btnCamera.setOnClickListener(v -> cameraLauncher.launch(new Intent(this, ViewCamera.class)));

        // Skip sends the current target position without reading it; posicaoAlvo is "" until the
        // first state arrives.
        binding.btnPular.setOnClickListener(v -> viewModel.pularPosicao(codWe, numeroCaixa, posicaoAlvo));
    }

    /** Only the target position is sent for confirmation; any other read is refused here. */
    private void conferirPosicao(String lida) {
        // The comparison is exact and case-sensitive: with target "A-01", "A-01" is sent, while
        // "a-01" or "A-02" shows the error and reselects the field.
        if (!lida.equals(posicaoAlvo)) {
            UiUtils.showError(this, "Posição incorreta! Leia a posição " + posicaoAlvo + ".");
            binding.editPosicao.selectAll();
            binding.editPosicao.requestFocus();
            return;
        }
        viewModel.confirmarPosicao(codWe, numeroCaixa, lida);
    }

    private void setupObservers() {
        // While loading, both skip and the position field are disabled, so no second confirm or
        // skip can start until the response arrives.
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBarLoad.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.btnPular.setEnabled(!isLoading);
            binding.editPosicao.setEnabled(!isLoading);
        });

        viewModel.getErrorMessage().observe(this, error -> {
            // Without a separation loaded there is nothing to work on, so closing the error closes
            // the screen.
            if (viewModel.getSeparacao().getValue() == null) {
                UiUtils.showDialog(this, UiUtils.DialogType.ERROR, "Erro", error, this::finish);
                return;
            }
            UiUtils.showError(this, error);
            binding.editPosicao.selectAll();
            binding.editPosicao.requestFocus();
        });

        // State fields are copied before the branches, so a child screen and any later confirm or
        // skip use the new codWe and box number. concluida is tested before the box number, so a
        // completed separation goes to sealing even with no box set.
        viewModel.getSeparacao().observe(this, s -> {
            codWe = s.codWe;
            numeroCaixa = s.numeroCaixa;
            posicaoAlvo = s.posicao;
            binding.toolbar.setSubtitle("wSaída: " + codWe);

            if (s.concluida) {
                Intent intent = new Intent(this, SepararProduto04.class);
                intent.putExtra("numero_caixa", numeroCaixa);
                lacrarCaixaLauncher.launch(intent);
                return;
            }
            if (numeroCaixa.isEmpty()) {
                Intent intent = new Intent(this, SepararProduto03.class);
                intent.putExtra("cod_we", codWe);
                abrirCaixaLauncher.launch(intent);
                return;
            }

            binding.tvPosicaoAlvo.setText(s.posicao);
            binding.tvLocal.setText(s.local);
            binding.tvCaixa.setText("Caixa: " + numeroCaixa);
            binding.tvObs.setText(s.obs);
            binding.cardObs.setVisibility(s.obs.isEmpty() ? View.GONE : View.VISIBLE);
            // percentual drives both views: a value of 40 sets the bar's progress to 40 and the
            // label to "40%".
            binding.pbProgresso.setProgress(s.percentual);
            binding.tvPercentual.setText(s.percentual + "%");
            // The field is emptied with the watcher passed and refocused, so the next position can
            // be read straight away.
            UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, "");
            binding.editPosicao.requestFocus();
        });
    }
}

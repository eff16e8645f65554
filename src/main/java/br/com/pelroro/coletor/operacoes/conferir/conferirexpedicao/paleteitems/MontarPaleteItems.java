/*
 * Runs the pallet-assembly item screen. It lists a document's items and sends each scanned or
 * typed label to the ViewModel's verificarMistura. When the ViewModel raises a question, it shows
 * a dialog whose confirmation calls confirmarMistura. onCreate reads Intent extras with defaults,
 * passes the conference type to the ViewModel, builds views and observers, and only then hands the
 * detail JSON to processarDadosIniciais. Labels reach processarEntrada through a scanner-trigger
 * TextWatcher or the keyboard's Done, Go or Enter key, while the camera result only fills the
 * field. Observed ViewModel values control the list, volume text, Finalizar and manifesto buttons,
 * progress bar, messages, navigation and closing.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.paleteitems;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.pelroro.coletor.adapters.ConferenciaItemsAdapter;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivityMontarPaleteItemsBinding;
import br.com.pelroro.coletor.model.PaleteItem;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.volume.ConferirExpedicaoVolume02;
import br.com.pelroro.coletor.operacoes.consultas.consultarvolumes.volume01.ConsultaConsultarVolume01;
import br.com.pelroro.coletor.util.UiUtils;

public class MontarPaleteItems extends AppCompatActivity {

    private ActivityMontarPaleteItemsBinding binding;
    private MontarPaleteItemsViewModel viewModel;
    private ConferenciaItemsAdapter adapter;

    // Configurações
    private String numeroDocumento;
    /**
     * Defaults to ciclica and is overwritten only when the tipoConferencia extra exists, so a
     * missing extra gives the Palete titles.
     */
    private String tipoConferencia = "ciclica";
    /**
     * Stays NAO unless the excluirExpedicao extra exists. Only the exact text SIM keeps the delete
     * button.
     */
    private String podeExcluirConferencia = "NAO";
    
    // Controle UI
    private PaleteItem itemSelecionado;
    /**
     * Kept in a field so the same instance can be detached and reattached around programmatic text
     * changes.
     */
    private TextWatcher scanTextWatcher;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            // Only a result code of 1 with data attached is used. Cancels and other codes change
            // nothing.
            if (result.getResultCode() == 1 && result.getData() != null) {
                String retornoCamera = UiUtils.processarRetornoCamera(result.getData());
                if (!retornoCamera.isEmpty()) {
                    // Fills the field with the watcher detached, so the camera text is not sent
                    // for verification here.
                    atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, retornoCamera);
                    binding.editEtiquetaExpedicao.requestFocus();
                }
            }
        }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMontarPaleteItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        if(getSupportActionBar() != null) getSupportActionBar().hide();

        // Inicializa ViewModel
        viewModel = new ViewModelProvider(this).get(MontarPaleteItemsViewModel.class);

        // Recupera dados da Intent
        recuperarDadosIntent();
        
        // Configura ViewModel com o tipo ANTES de processar dados iniciais
        viewModel.setTipoConferencia(tipoConferencia);

        // Configura UI e Observers
        setupUI();
        setupObservers();

        // Processa JSON inicial
        String jsonDetalhe = getIntent().getStringExtra("detalhe");
        // Falls back to NAO only when the extra is missing.
        String podeEmitir = getIntent().hasExtra("pode_emitir_manifesto") 
                ? getIntent().getStringExtra("pode_emitir_manifesto") : "NAO";
        
        // Runs after setupObservers so the adapter created in setupUI exists before the first list
        // arrives.
        viewModel.processarDadosIniciais(jsonDetalhe, tipoConferencia, podeEmitir);
    }

    private void recuperarDadosIntent() {
        // Usa os extras "tipoConferencia" e "excluirExpedicao" quando presentes
        if (getIntent().hasExtra("tipoConferencia")) {
            tipoConferencia = getIntent().getStringExtra("tipoConferencia");
        }
        
        if (getIntent().hasExtra("excluirExpedicao")) {
            podeExcluirConferencia = getIntent().getStringExtra("excluirExpedicao");
        }
        
        // Example: embarque with manifesto_id uses that extra. Without it, embarque falls back to
        // numeroEmbarque, which may also be null.
        if ("pre_conferencia".equals(tipoConferencia) || "embarque".equals(tipoConferencia)) {
            // Recupera manifesto_id com fallback para numeroEmbarque se necessário
            if (getIntent().hasExtra("manifesto_id")) {
                numeroDocumento = getIntent().getStringExtra("manifesto_id");
            } else {
                numeroDocumento = getIntent().getStringExtra("numeroEmbarque");
            }
        } else {
            // ciclica and any other type always read numeroEmbarque.
            numeroDocumento = getIntent().getStringExtra("numeroEmbarque");
        }
    }

    private void setupUI() {
        // A null number leaves this view empty, while the toolbar subtitle falls back to ---.
        binding.tvNumeroPalete.setText(numeroDocumento);
        
        // Each recognised type sets its own titles. An unknown type keeps the layout's text.
        if ("ciclica".equals(tipoConferencia)) {
            binding.toolbar.setTitle("Conferência Cíclica");
            binding.toolbar.setSubtitle("Palete: " + (numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Conferência Cíclica");
            binding.tvLabelPalete.setText("PALETE: ");
        } else if ("pre_conferencia".equals(tipoConferencia)) {
            binding.toolbar.setTitle("Pré-Conferência");
            binding.toolbar.setSubtitle("Manifesto: " + (numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Pré-Conferência");
            binding.tvLabelPalete.setText("MANIFESTO: ");
            // Both manifest-based types hide the products button, so consultarDetalhesProdutos is
            // reachable only for other types.
            binding.btnVerProdutos.setVisibility(View.GONE);
        } else if ("embarque".equals(tipoConferencia)) {
            binding.toolbar.setTitle("Conf. Embarque");
            binding.toolbar.setSubtitle("Manifesto: " + (numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Conf. Embarque");
            binding.tvLabelPalete.setText("MANIFESTO: ");
            binding.btnVerProdutos.setVisibility(View.GONE);
        }

        // Example: SIM keeps the button visible. NAO, lowercase sim, or a null extra value hides
        // it.
        if (!"SIM".equals(podeExcluirConferencia)) {
            binding.btnExcluirItem.setVisibility(View.GONE);
        }
        
        // Controla a visibilidade da câmera via SessionManager
        String sSistemaColetor = SessionManager.getInstance(this).getSistemaColetor();
        // The camera shows only when the session value is exactly the string 0. Any other value,
        // including null, hides it.
        if ("0".equals(sSistemaColetor)) {
            binding.btnCamera.setVisibility(View.VISIBLE);
        } else {
            binding.btnCamera.setVisibility(View.GONE);
        }

        // Adapter
        adapter = new ConferenciaItemsAdapter(null, (item, position) -> {
            // Tapping records the item used by the action buttons. A null item hides the action
            // card.
            itemSelecionado = item;
            binding.cardAcoes.setVisibility(item != null ? View.VISIBLE : View.GONE);
        });
        binding.recyclerViewItens.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewItens.setAdapter(adapter);

        configurarBotoes();
    }

    private void configurarBotoes() {
        // --- Scanner / Entrada de Etiqueta ---
        scanTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Fires on every change, but processes the text only when UiUtils detects the scanner
            // trigger. Otherwise input waits for an editor action.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    processarEntrada(s.toString());
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        
        binding.editEtiquetaExpedicao.addTextChangedListener(scanTextWatcher);

        // Both this listener and the watcher lead to processarEntrada.
        binding.editEtiquetaExpedicao.setOnEditorActionListener((v, actionId, event) -> {
            // Verifica se foi pressionado o botão Enter ou a tecla física ENTER
            if (isEnterPressed(actionId, event)) {
                processarEntrada(binding.editEtiquetaExpedicao.getText().toString());
                return true; // Evento consumido
            }
            return false;
        });

        // --- Botão Câmera ---
        binding.btnCamera.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraLauncher.launch(intent);
        });

        // --- Botões de Ação ---
        binding.btnVerProdutos.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                // Chama consultarDetalhesProdutos passando o tipo da conferência atual
                viewModel.consultarDetalhesProdutos(numeroDocumento, itemSelecionado.getCodWe(), tipoConferencia);
            }
        });

        // Unlike the products lookup, the volume lookup and the delete pass only the document and
        // item code, with no conference type.
        binding.btnVerVolumes.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                viewModel.consultarVolumesItem(numeroDocumento, itemSelecionado.getCodWe());
            }
        });

        binding.btnExcluirItem.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                // The delete runs only after confirmation, and the null argument gives no cancel
                // action.
                UiUtils.showQuestion(this, "EXCLUIR", "Deseja remover este item?",
                        () -> viewModel.excluirItem(numeroDocumento, itemSelecionado.getCodWe()), null, true);
            }
        });

        binding.btnEmitirManifesto.setOnClickListener(v -> {
            UiUtils.showQuestion(this, "MANIFESTO", "Confirma a emissão do manifesto?",
                    () -> viewModel.emitirManifesto(numeroDocumento), null);
        });

        // Closes the screen locally without any ViewModel call.
        binding.btnFinalizar.setOnClickListener(v -> {
            UiUtils.showQuestion(this, "FINALIZAR", "Deseja finalizar a conferência?",
                    this::finish, null);
        });
    }


    private boolean isEnterPressed(int actionId, KeyEvent event) {
        // Only key-down Enter counts, so one physical press is not handled twice.
        return actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
    }


    private void processarEntrada(String textoBruto) {
        String codigoTratado = UiUtils.tratarCodigoBarras(textoBruto);
        
        // Atualiza a UI sem disparar o Watcher novamente
        atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, codigoTratado);

        // Empty after cleanup: the field has already been cleared above and no request is sent.
        if (codigoTratado.isEmpty()) {
            return;
        }

        // The keyboard is hidden before the request so it does not cover the result.
        UiUtils.esconderTeclado(this);

        // Pede ao ViewModel a verificação de mistura para a etiqueta lida
        viewModel.verificarMistura(numeroDocumento, codigoTratado);
    }

    private void atualizarCampoSemDispararListener(EditText editText, String texto) {
        // Without detaching, setText inside processarEntrada would fire onTextChanged again and
        // could process the same code twice.
        editText.removeTextChangedListener(scanTextWatcher);
        editText.setText(texto);
        try {
            if(editText.getText() != null) {
                // Moves the cursor to the end. Any exception is swallowed so the watcher is always
                // reattached below.
                editText.setSelection(editText.getText().length());
            }
        } catch (Exception ignored) {}
        editText.addTextChangedListener(scanTextWatcher);
    }

    /**
     * Shared reset for errors, successes and a declined verificarMistura question. It empties the
     * field without firing the watcher and returns focus for the next scan.
     */
    private void limparCampoSeguro() {
        atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, "");
        binding.editEtiquetaExpedicao.requestFocus();
    }

    private void setupObservers() {
        viewModel.getListaItens().observe(this, itens -> {
            adapter.updateList(itens);
            // Each new list closes the action card and clears the adapter highlight.
            binding.cardAcoes.setVisibility(View.GONE);
            adapter.clearSelection();
        });

        viewModel.getInfoVolumes().observe(this, info -> binding.tvQtdVolumes.setText(info));

        viewModel.getPodeFinalizar().observe(this, pode -> {
            // Se for EMBARQUE, nunca mostra o botão Finalizar
            if ("embarque".equals(tipoConferencia)) {
                binding.btnFinalizar.setVisibility(View.GONE);
            } else {
                binding.btnFinalizar.setVisibility(pode ? View.VISIBLE : View.GONE);
            }
        });

        // The manifesto button follows the ViewModel flag directly, for every conference type.
        viewModel.getPodeEmitirManifesto().observe(this, pode -> 
            binding.btnEmitirManifesto.setVisibility(pode ? View.VISIBLE : View.GONE));

        viewModel.getIsLoading().observe(this, loading -> 
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));

        viewModel.getErrorMessage().observe(this, erro -> {
            UiUtils.showError(this, erro);
            // Se deu erro, limpa o campo e devolve o foco ao scanner
            limparCampoSeguro();
        });

        viewModel.getSuccessMessage().observe(this, msg -> {
            UiUtils.msgCurta(this, msg);
            // Se deu sucesso, limpa o campo e devolve o foco ao scanner
            limparCampoSeguro();
        });

        // Pergunta de mistura
        viewModel.getPerguntaMistura().observe(this, msg -> {
            // Null or empty messages show no dialog.
            if (msg != null && !msg.isEmpty()) {
                // The question is cleared right after the dialog opens, before the user answers.
                // confirmarMistura receives only the document number, not the scanned label.
                UiUtils.showQuestion(this, "Cuidado!", msg,
                        () -> {
                            // SIM: confirma a mistura
                            viewModel.confirmarMistura(numeroDocumento);
                        },
                        () -> {
                            // NÃO: limpa o campo de entrada
                            limparCampoSeguro();
                        }
                );
                // Limpa o evento de pergunta para não disparar duplicado
                viewModel.limparPerguntaMistura();
            }
        });

        // Navegação
        viewModel.getNavigateToProdutos().observe(this, json -> {
            // Products open ConsultaConsultarVolume01 and volumes open ConferirExpedicaoVolume02.
            // Each receives the ViewModel's JSON as the detalhe extra.
            Intent i = new Intent(this, ConsultaConsultarVolume01.class);
            i.putExtra("detalhe", json);
            startActivity(i);
        });

        viewModel.getNavigateToVolumes().observe(this, json -> {
            Intent i = new Intent(this, ConferirExpedicaoVolume02.class);
            i.putExtra("detalhe", json);
            startActivity(i);
        });

        // Closes only on true; a false value is ignored.
        viewModel.getFinishActivity().observe(this, finish -> {
            if (finish) finish();
        });
    }
}

/*
 * Runs the item-checking screen of an expedition conference. It reads the conference type,
 * document number and detail JSON from the launching Intent, lists the items for selection, and
 * sends each scanned or typed label to the ViewModel through verificarEtiqueta. Two paths reach
 * processarEntrada: a TextWatcher that reacts when UiUtils reports a scanner trigger, and the
 * keyboard's Done, Go or Enter key. The camera result only fills the field. The ViewModel's
 * observed values drive the list, the volume text, button visibility, dialogs, navigation to
 * product or volume screens, and closing. Every write to the label field goes through
 * atualizarCampoSemDispararListener.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems;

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
import br.com.pelroro.coletor.databinding.ActivityMontarPaleteItemsBinding;
import br.com.pelroro.coletor.model.PaleteItem;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.volume.ConferirExpedicaoVolume02;
import br.com.pelroro.coletor.operacoes.consultas.consultarvolumes.volume01.ConsultaConsultarVolume01;
import br.com.pelroro.coletor.util.UiUtils;

public class ConferirExpedicaoItems extends AppCompatActivity {

    private ActivityMontarPaleteItemsBinding binding;
    private ConferirExpedicaoItemsViewModel viewModel;
    private ConferenciaItemsAdapter adapter;

    /**
     * Holds manifesto_id for pre_conferencia and embarque, and numeroEmbarque otherwise. It is
     * shown in the header and passed to the ViewModel's check, lookup, delete and manifesto calls.
     */
    private String numeroDocumento;
    private String tipoConferencia;
    /**
     * This default is always replaced in recuperarDadosNegocio, so a missing extra leaves null
     * here.
     */
    private String podeExcluirConferencia = "NAO";
    /**
     * Set by the adapter's click callback. The products, volumes and delete buttons do nothing
     * while it is null.
     */
    private PaleteItem itemSelecionado;

    /**
     * Kept in a field so atualizarCampoSemDispararListener can detach and reattach this same
     * instance.
     */
    private TextWatcher etiquetaWatcher;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a result code of 1 with data attached is used. A cancel or any other code
                // leaves the field untouched.
                if (result.getResultCode() == 1 && result.getData() != null) {
                    String retornoCamera = UiUtils.processarRetornoCamera(result.getData());
                    if (!retornoCamera.isEmpty()) {
                        // The camera text only fills the field. With the watcher detached, this
                        // call does not send it for verification.
                        atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, retornoCamera);
                        binding.editEtiquetaExpedicao.requestFocus();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = ActivityMontarPaleteItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(getSupportActionBar()!=null) getSupportActionBar().hide();
        // Must run before setupUI, which reads numeroDocumento and tipoConferencia for the header
        // and button visibility.
        recuperarDadosNegocio();
        viewModel = new ViewModelProvider(this).get(ConferirExpedicaoItemsViewModel.class);
        setupUI();
        // Runs after setupUI so the adapter already exists when the list observer first receives
        // items.
        setupObservers();
        String jsonDetalhe = getIntent().getStringExtra("detalhe");
        // Defaults to NAO only when the extra is absent.
        String podeEmitir = getIntent().hasExtra("pode_emitir_manifesto")
                ? getIntent().getStringExtra("pode_emitir_manifesto")
                : "NAO";
        viewModel.processarDadosIniciais(jsonDetalhe, tipoConferencia, podeEmitir);
    }

    private void recuperarDadosNegocio(){
        // Null when the extra is absent. In that case no title branch in setupUI matches and the
        // document number comes from numeroEmbarque.
        tipoConferencia = getIntent().getStringExtra("tipoConferencia");
        podeExcluirConferencia = getIntent().getStringExtra("excluirExpedicao");
        
        // Example: embarque reads manifesto_id, while ciclica or any other value reads
        // numeroEmbarque.
        if("pre_conferencia".equals(tipoConferencia) || "embarque".equals(tipoConferencia)) {
            numeroDocumento = getIntent().getStringExtra("manifesto_id");
        } else {
            numeroDocumento = getIntent().getStringExtra("numeroEmbarque");
        }
    }

    private void setupUI(){
        // A null number leaves this view empty, while the toolbar subtitle below falls back to
        // ---.
        binding.tvNumeroPalete.setText(numeroDocumento);
        // Each recognised type sets its own titles. An unrecognised or null type keeps whatever
        // the layout defines.
        if("ciclica".equals(tipoConferencia)){
            binding.toolbar.setTitle("Conferência Cíclica");
            binding.toolbar.setSubtitle("Palete: "+(numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Conferência Cíclica");
            binding.tvLabelPalete.setText("PALETE: ");
        } 
        else if("pre_conferencia".equals(tipoConferencia)){
            binding.toolbar.setTitle("Pré-Conferência");
            binding.toolbar.setSubtitle("Manifesto: "+(numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Pré-Conferência");
            binding.tvLabelPalete.setText("MANIFESTO: ");
            // Both manifest-based types hide the products button, so consultarProdutos is
            // reachable only for other types.
            binding.btnVerProdutos.setVisibility(View.GONE);
        } 
        else if("embarque".equals(tipoConferencia)){
            binding.toolbar.setTitle("Conf. Embarque");
            binding.toolbar.setSubtitle("Manifesto: "+(numeroDocumento != null ? numeroDocumento : "---"));
            binding.tvTitulo.setText("Conf. Embarque");
            binding.tvLabelPalete.setText("MANIFESTO: ");
            binding.btnVerProdutos.setVisibility(View.GONE);
        }

        // Example: SIM keeps the button. NAO, lowercase sim, or a missing extra (null) hides it.
        if(!"SIM".equals(podeExcluirConferencia)) binding.btnExcluirItem.setVisibility(View.GONE);

        // The camera button is always shown here, unlike MontarPaleteItems, which checks the
        // session.
        binding.btnCamera.setVisibility(View.VISIBLE);

        // Starts with a null list that the list observer fills. A null item in the callback hides
        // the action card.
        adapter = new ConferenciaItemsAdapter(null, (item, position) -> {
            itemSelecionado = item;
            binding.cardAcoes.setVisibility(item != null ? View.VISIBLE : View.GONE);
        });
        binding.recyclerViewItens.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewItens.setAdapter(adapter);
        configurarEntradaDados();
        configurarBotoesAcao();
    }


    private void configurarEntradaDados(){
        etiquetaWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Runs on every text change. Text is processed here only when UiUtils detects the
            // scanner trigger; otherwise it waits for an editor action.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    processarEntrada(s.toString());
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        binding.editEtiquetaExpedicao.addTextChangedListener(etiquetaWatcher);

        // Returning true consumes the action. Any other action passes through unhandled.
        binding.editEtiquetaExpedicao.setOnEditorActionListener((v, actionId, event) -> {
            if (isEnterPressed(actionId, event)) {
                processarEntrada(binding.editEtiquetaExpedicao.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void configurarBotoesAcao(){
        binding.btnCamera.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            cameraLauncher.launch(intent);
        });

        binding.btnVerProdutos.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                viewModel.consultarProdutos(numeroDocumento, itemSelecionado.getCodWe(), tipoConferencia);
            }
        });

        binding.btnVerVolumes.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                viewModel.consultarVolumes(numeroDocumento, itemSelecionado.getCodWe(), tipoConferencia);
            }
        });

        binding.btnExcluirItem.setOnClickListener(v -> {
            if (itemSelecionado != null) {
                // The delete runs only after the user confirms, and the null argument gives no
                // cancel action.
                UiUtils.showQuestion(this, "EXCLUIR", "Deseja remover este item?",
                    () -> viewModel.excluirItem(numeroDocumento, itemSelecionado.getCodWe(), tipoConferencia),
                    null, true);
            }
        });

        binding.btnEmitirManifesto.setOnClickListener(v -> 
            UiUtils.showQuestion(this, "MANIFESTO", "Confirma a emissão do manifesto?",
                () -> viewModel.emitirManifesto(numeroDocumento), null));

        // Finishing is local only: no ViewModel call is made. The button is visible only while the
        // completion observer reports true.
        binding.btnFinalizar.setOnClickListener(v -> 
            UiUtils.showQuestion(this, "FINALIZAR", "Deseja finalizar a conferência?",
                this::finish, null));
    }

    private void processarEntrada(String textoBruto) {
        String codigoTratado = UiUtils.tratarCodigoBarras(textoBruto);

        // Atualiza o campo com o código tratado usando o método seguro (sem loop)
        atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, codigoTratado);

        // Input that the cleanup reduces to empty is dropped after the field is cleared, and no
        // request is sent.
        if (!codigoTratado.isEmpty()) {
            UiUtils.esconderTeclado(this);
            viewModel.verificarEtiqueta(
                    numeroDocumento,
                    codigoTratado,
                    tipoConferencia
            );
        }
    }

    /**
     * Método OBRIGATÓRIO para evitar Loop.
     * Usar este método sempre que a Activity alterar o texto do campo via código.
     */
    private void atualizarCampoSemDispararListener(EditText editText, String texto) {
        // Without detaching, setText inside processarEntrada would fire onTextChanged again and
        // could process the same code a second time.
        editText.removeTextChangedListener(etiquetaWatcher);
        editText.setText(texto);
        try {
            if (editText.getText() != null) {
                // Moves the cursor after the new text. Any exception is swallowed so the watcher
                // is still reattached below.
                editText.setSelection(editText.getText().length());
            }
        } catch (Exception ignored) {}
        editText.addTextChangedListener(etiquetaWatcher);
    }

    private boolean isEnterPressed(int actionId, KeyEvent event) {
        // Only key-down Enter counts, so one physical press is not handled twice by its down and
        // up events.
        return actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
    }

    private void setupObservers(){
        viewModel.getListaItens().observe(this, itens -> {
            // A new list closes the action card and clears the adapter highlight until another
            // item is tapped.
            adapter.updateList(itens);
            binding.cardAcoes.setVisibility(View.GONE);
            adapter.clearSelection();
        });

        viewModel.getInfoVolumes().observe(this, info -> binding.tvQtdVolumes.setText(info));

        viewModel.getIsConferenciaConcluida().observe(this, concluido -> {
            binding.btnFinalizar.setVisibility(concluido ? View.VISIBLE : View.GONE);
        });

        viewModel.getPodeEmitirManifesto().observe(this, pode -> 
            binding.btnEmitirManifesto.setVisibility(pode ? View.VISIBLE : View.GONE));

        viewModel.getIsLoading().observe(this, loading -> 
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));

        viewModel.getErrorMessage().observe(this, erro -> {
            UiUtils.showError(this, erro);
            // Errors and successes both empty the field and refocus it, ready for the next label.
            atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, "");
            binding.editEtiquetaExpedicao.requestFocus();
        });

        viewModel.getSuccessMessage().observe(this, msg -> {
            UiUtils.msgCurta(this, msg);
            atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, "");
            binding.editEtiquetaExpedicao.requestFocus();
        });

        // Products open ConsultaConsultarVolume01 and volumes open ConferirExpedicaoVolume02. Each
        // receives the ViewModel's JSON as the detalhe extra.
        viewModel.getNavigateToProdutos().observe(this, json -> {
            Intent i = new Intent(this, ConsultaConsultarVolume01.class);
            i.putExtra("detalhe", json);
            startActivity(i);
        });

        viewModel.getNavigateToVolumes().observe(this, json -> {
            Intent i = new Intent(this, ConferirExpedicaoVolume02.class);
            i.putExtra("detalhe", json);
            startActivity(i);
        });

        viewModel.getFinishActivity().observe(this, finish -> {
            // Closes only on true; a false value is ignored.
            if(finish) finish();
        });

        // Confirmação de troca de status (usa padrão UiUtils)
        viewModel.getPerguntaTrocaStatus().observe(this, msg -> {
            // Confirming calls excluirItem with the selected item's code, or an empty code when
            // nothing is selected. Cancelling only clears and refocuses the field.
            UiUtils.showQuestion(this, "CONFIRMAÇÃO", msg,
                () -> viewModel.excluirItem(
                        numeroDocumento,
                        itemSelecionado != null ? itemSelecionado.getCodWe() : "",
                        tipoConferencia
                ),
                () -> {
                    // Cancelar: limpar campo e manter foco
                    atualizarCampoSemDispararListener(binding.editEtiquetaExpedicao, "");
                    binding.editEtiquetaExpedicao.requestFocus();
                }
            );
        });
    }
}

/*
 * Records one checked line at a time for a goods-entry document, using a product list carried in
 * JSON. The intent extras supply the document code, the JSON detail with its "data" product array,
 * and a pallet flag. Choosing a product shows or hides fields from that product's flags and asks
 * the view model for its packages. An EAN, typed or read by camera, goes to the view model for
 * validation, and the result selects the matching product and fills lot, manufacturer and dates.
 * Saving checks the form and passes every field to the view model; on success the form is cleared,
 * and a listing screen can return a record as JSON to load for editing.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivityConferirEntradaDetalheBinding;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.listagem.EntradaConferidaListagem;
import br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac.ConsultaPesquisas;
import br.com.pelroro.coletor.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConferirEntrada01 extends AppCompatActivity {

    private ActivityConferirEntradaDetalheBinding binding;
    private ConferirEntrada01ViewModel viewModel;

    /**
     * detalhe is the raw JSON text from the intent; it is parsed again on every product selection,
     * and its top-level keys supply tipoConferencia and embSec.
     */
    private String codWE, detalhe, conferirPalete, tipoConferencia, embSec;
    /**
     * Empty for a new line; preencherCamposEdicao sets it from an edited record and
     * setValoresIniciais clears it, so the next save counts as a new record.
     */
    private String sCod_wepdc;
    /**
     * Set by the manufacturer search, by EAN validation or by an edited record; sent as "" when
     * null.
     */
    private String codFabricante;
    // Package of the record being edited, selected when its product's packages arrive.
    private String codEmbEdicao;

    private final List<String> listaCodigo = new ArrayList<>();
    private final List<String> listaEmbalagem = new ArrayList<>();
    /**
     * Kept parallel to listaEmbalagem by index: the package spinner listener reads the type at the
     * same position as the selected package.
     */
    private final List<String> listaTipoEmbalagem = new ArrayList<>();
    /**
     * Holds the unit price of every "data" row whose code matches the selected product, so a
     * product listed in several rows can offer several prices.
     */
    private final List<String> listaPreco = new ArrayList<>();

    /**
     * The adapters wrap the lists above directly, so the lists are changed in place and then
     * notifyDataSetChanged is called.
     */
    private ArrayAdapter<String> adapterCodigo, adapterEmbalagem, adapterPreco;
    /**
     * Created in setupUI and passed to UiUtils.atualizarCampoSemDispararListener wherever the EAN
     * field is set in code; setupUI runs before setValoresIniciais, so it is already assigned when
     * that method first uses it.
     */
    private TextWatcher eanWatcher;

    /**
     * Only result code 1 with extras is handled: the label shows "code - name", and focus moves on
     * to the manufacturing date.
     */
    private final ActivityResultLauncher<Intent> startPesquisaFabricante = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == 1 && result.getData() != null) {
                Bundle params = result.getData().getExtras();
                if (params != null) {
                    codFabricante = params.getString("cod_prodfab");
                    String labelFabricante = codFabricante + " - " + params.getString("snome_prodfab");
                    binding.lblFabricante.setText(labelFabricante);
                    binding.editDataFabricacao.requestFocus();
                }
            }
        });

    /**
     * Result code 0 clears the form, and code 2 with a non-empty "retorno_json" loads that record
     * for editing; any other result leaves the form as it is.
     */
    private final ActivityResultLauncher<Intent> startVisualizarLancamentos = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == 0) {
                setValoresIniciais();
            } else if (result.getResultCode() == 2 && result.getData() != null) {
                String jsonLido = result.getData().getStringExtra("retorno_json");
                if (jsonLido != null && !jsonLido.isEmpty()) {
                    preencherCamposEdicao(jsonLido);
                }
            }
        });

    /**
     * On result code 1, the code from the camera is written into the EAN field and validated the
     * same way as a typed code; an empty code is ignored.
     */
    private final ActivityResultLauncher<Intent> startCameraEan = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == 1 && result.getData() != null) {
                String codigo = UiUtils.processarRetornoCamera(result.getData());
                if (!codigo.isEmpty()) {
                    UiUtils.atualizarCampoSemDispararListener(binding.editEan, eanWatcher, codigo);
                    validarEanLocal();
                }
            }
        });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConferirEntradaDetalheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(ConferirEntrada01ViewModel.class);

        // recuperarExtras must run first because setupUI reads codWE, conferirPalete and
        // tipoConferencia, and setupUI must come before preencherValoresRecebidos because the
        // spinner adapters are created there.
        recuperarExtras();
        setupUI();
        setupObservers();

        // Both calls end in preencherDadosProduto, so the selected product's fields and package
        // query are set up by each.
        preencherValoresRecebidos();
        setValoresIniciais();
    }

    private void recuperarExtras() {
        codWE = getIntent().getStringExtra("cod_we");
        detalhe = getIntent().getStringExtra("detalhe");
        conferirPalete = getIntent().getStringExtra("conferirPalete");

        // A missing key or unreadable detalhe gives "", which leaves both the finalize button and
        // the secondary-package field visible, because only "0" hides them.
        tipoConferencia = getValorChaveJson(detalhe, "tipo_conferencia");
        embSec = getValorChaveJson(detalhe, "nemb_sec");
    }

    private void setupUI() {
        UiUtils.configurarRodape(this);

        // A null document code is shown as "---".
        binding.tvNumeroDocumento.setText(codWE != null ? codWE : "---");
        binding.toolbar.setTitle("Detalhes da Entrada");
        binding.toolbar.setSubtitle("wEntrada: " + (codWE != null ? codWE : "---"));

        // Only "N" hides the pallet field, so null or any other value shows it; elsewhere, focus
        // moves to the pallet only when the flag is "S".
        binding.tilPalete.setVisibility("N".equals(conferirPalete) ? View.GONE : View.VISIBLE);

        binding.btGravar.setOnClickListener(v -> gravarLancamento());
        binding.btnBuscarFabricante.setOnClickListener(v -> pesquisarFabricante());
        binding.btnVisualizar.setOnClickListener(v -> visualizarLancamentos());
        binding.btnFinalizar.setOnClickListener(v -> finalizarConferencia());

        adapterCodigo = new ArrayAdapter<>(this, R.layout.spinner_item, listaCodigo);
        adapterCodigo.setDropDownViewResource(R.layout.spinner_item);
        binding.comboCodigo.setAdapter(adapterCodigo);

        adapterEmbalagem = new ArrayAdapter<>(this, R.layout.spinner_item, listaEmbalagem);
        adapterEmbalagem.setDropDownViewResource(R.layout.spinner_item);
        binding.comboEmbalagem.setAdapter(adapterEmbalagem);

        adapterPreco = new ArrayAdapter<>(this, R.layout.spinner_item, listaPreco);
        adapterPreco.setDropDownViewResource(R.layout.spinner_item);
        binding.comboPreco.setAdapter(adapterPreco);

        // Picking a product reloads its dependent fields and queries its packages before focus
        // moves on to the package spinner.
        binding.comboCodigo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preencherDadosProduto();
                binding.comboEmbalagem.requestFocus();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.comboEmbalagem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type list comes from a separate observer, so the index is bounds-checked
                // before it is read.
                if (position >= 0 && position < listaTipoEmbalagem.size()) {
                    binding.lblTipoEmbalagem.setText(listaTipoEmbalagem.get(position));
                }
                if (binding.tilEmbSec.getVisibility() == View.VISIBLE) {
                    binding.editEmbSec.requestFocus();
                } else {
                    binding.editQuantidade.requestFocus();
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.editQuantidade.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                validarBotaoGravar();
            }
        });

        // The date masks are chained: a complete manufacturing date moves focus to validity, and a
        // complete validity date moves it to the patrimony field.
        addDateMask(binding.editDataFabricacao, binding.editDataValidade);
        addDateMask(binding.editDataValidade, binding.editPatrimonio);
        String sSistemaColetor = SessionManager.getInstance(this).getSistemaColetor();

        // A session value of "1" hides the camera button; any other value, null included, shows
        // it.
        if("1".equals(sSistemaColetor)) {
            binding.btnCameraEan.setVisibility(View.GONE);
        } else {
            binding.btnCameraEan.setVisibility(View.VISIBLE);
        }

        binding.btnCameraEan.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewCamera.class);
            startCameraEan.launch(intent);
        });

        eanWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Typing validates only when UiUtils.verificarGatilhoScanner accepts the text;
                // otherwise validation waits for the Done or Go key below.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    validarEanLocal();
                }
            }
        };

        binding.editEan.addTextChangedListener(eanWatcher);
        // Done and Go validate and consume the event; returning false for any other action leaves
        // it to the default handling.
        binding.editEan.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                validarEanLocal();
                return true;
            }
            return false;
        });

        atualizarBotaoFinalizar();
        validarBotaoGravar();
    }

    /**
     * Normalizes the field through UiUtils.tratarCodigoBarras and writes the result back; if it is
     * non-empty, the view model validates it against this document, and the answer arrives through
     * getEanValidado or getErroEan.
     */
    private void validarEanLocal() {
        String ean = binding.editEan.getText().toString();
        ean = UiUtils.tratarCodigoBarras(ean);
        UiUtils.atualizarCampoSemDispararListener(binding.editEan, eanWatcher, ean);

        if (ean.isEmpty()) return;

        UiUtils.esconderTeclado(this);
        viewModel.validarEanGtin(ean, codWE);
    }

    private void setupObservers() {
        viewModel.getEanValidado().observe(this, json -> {
            if (json != null) {
                // The code is compared with the text before " => " in each product entry, so "123"
                // matches the entry "123 => PARAFUSO".
                String scodForProd = json.optString("scod_for_prod", "");
                int pos = encontrarPosicaoSpinner(binding.comboCodigo, scodForProd, " => ");

                if (pos >= 0) {
                    binding.comboCodigo.setSelection(pos);

                    // Aguarda a seleção do produto recarregar os campos antes de preenchê-los
                    binding.comboCodigo.postDelayed(() -> {
                        // Selecting the product runs preencherDadosProduto, which writes default
                        // dates for products without validity control; filling these fields after
                        // the delay keeps the values from the scan.
                        binding.editLote.setText(json.optString("slote_wepd", ""));
                        codFabricante = json.optString("cod_prodfab", "");
                        String snomeFab = json.optString("snome_prodfab", "");

                        // The label changes only when both code and name are present, but
                        // codFabricante is replaced even by "".
                        if (!codFabricante.isEmpty() && !snomeFab.isEmpty()) {
                            binding.lblFabricante.setText(codFabricante + " - " + snomeFab);
                        }

                        binding.editDataFabricacao.setText(json.optString("dtfabricacao_wapd", ""));
                        binding.editDataValidade.setText(json.optString("dtvalidade_wapd", ""));
                        binding.editQuantidade.requestFocus();
                    }, 200);

                } else {
                    // No matching entry means the scanned product does not belong to this entry's
                    // item list.
                    UiUtils.showWarning(this, "Aviso", "O produto atrelado a este código não consta nos itens desta entrada.");
                    binding.comboCodigo.requestFocus();
                }
            }
        });

        viewModel.getErroEan().observe(this, erro -> {
            if (erro != null && !erro.isEmpty()) {
                UiUtils.showError(this, erro);
                binding.comboCodigo.requestFocus();
            }
        });

        // Replaces the package list. A pending codEmbEdicao selects the matching package and is
        // then cleared, so later product changes do not select it again.
        viewModel.getListaEmbalagens().observe(this, embalagens -> {
            if (embalagens != null) {
                listaEmbalagem.clear();
                listaEmbalagem.addAll(embalagens);
                adapterEmbalagem.notifyDataSetChanged();
                if (codEmbEdicao != null) {
                    int posicaoEmb = encontrarPosicaoSpinner(binding.comboEmbalagem, codEmbEdicao, " => ");
                    if (posicaoEmb >= 0) binding.comboEmbalagem.setSelection(posicaoEmb);
                    codEmbEdicao = null;
                }
                // With 0 or 1 package the spinner is locked; with 0, saving stops at the
                // "Embalagem inválida!" check.
                binding.comboEmbalagem.setEnabled(embalagens.size() > 1);
            }
        });

        // The types only refill their list, with no adapter; they are read by position in the
        // package spinner listener.
        viewModel.getListaTiposEmbalagem().observe(this, tipos -> {
            if (tipos != null) {
                listaTipoEmbalagem.clear();
                listaTipoEmbalagem.addAll(tipos);
            }
        });

        viewModel.getMensagemErro().observe(this, erro -> {
            if (erro != null && !erro.isEmpty()) {
                UiUtils.showError(this, erro);
            }
        });

        viewModel.getErroConsultaEmbalagem().observe(this, erro -> {
            if (erro != null && !erro.isEmpty()) {
                // A failed package query ends the screen with result 1 once the dialog is closed.
                UiUtils.showDialog(this, UiUtils.DialogType.ERROR, "Erro Crítico", erro, () -> { setResult(1); finish(); });
            }
        });

        // After a save the form is cleared, and focus then goes to the pallet or to the quantity,
        // overriding the product-spinner focus that setValoresIniciais sets when pallets are not
        // checked.
        viewModel.getMensagemSucesso().observe(this, msg -> {
            if (msg != null && !msg.isEmpty()) {
                UiUtils.msgCurta(this, msg);
                setValoresIniciais();
                atualizarBotaoFinalizar();

                if ("S".equals(conferirPalete)) {
                    binding.editPalete.requestFocus();
                } else {
                    binding.editQuantidade.requestFocus();
                }
            }
        });

        // A finished check returns result 1 and closes the screen.
        viewModel.getFinalizadoSucesso().observe(this, finalizado -> {
            if (Boolean.TRUE.equals(finalizado)) {
                setResult(1);
                finish();
            }
        });
    }

    /**
     * Empty or unparseable text counts as 0: "" or "0,5" keeps the button disabled at half
     * opacity, while "0.5" enables it.
     */
    private void validarBotaoGravar() {
        String sQtd = binding.editQuantidade.getText().toString();
        float qtd = 0;
        try { qtd = Float.parseFloat(sQtd); } catch (Exception ignored) {}
        boolean habilitar = qtd > 0;
        binding.btGravar.setEnabled(habilitar);
        binding.btGravar.setAlpha(habilitar ? 1.0f : 0.5f);
    }

    private void atualizarBotaoFinalizar() {
        // The finalize button is hidden only when tipoConferencia is "0".
        binding.btnFinalizar.setVisibility("0".equals(tipoConferencia) ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds entries of the form "code => trimmed name". A missing key or bad JSON stops the loop
     * and shows an error, but preencherDadosProduto still runs afterwards.
     */
    private void preencherValoresRecebidos() {
        try {
            JSONArray items = new JSONObject(detalhe).getJSONArray("data");
            listaCodigo.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                listaCodigo.add(item.getString("scod_for_prod") + " => " + item.getString("snome_prod").trim());
            }
            adapterCodigo.notifyDataSetChanged();
        } catch (Exception e) {
            UiUtils.showError(this, "Erro ao carregar lista de produtos.");
        }
        preencherDadosProduto();
    }

    /**
     * Splits the selected entry on "=>": the part before is the product code and the part after is
     * its description, and both are trimmed.
     */
    private void preencherDadosProduto() {
        if (binding.comboCodigo.getSelectedItem() == null) return;

        String selection = binding.comboCodigo.getSelectedItem().toString();
        String codProduto = selection.split("=>")[0].trim();
        binding.lblDescricao.setText(selection.split("=>")[1].trim());

        // The flags default to "0", so a product with no matching row or missing keys hides every
        // optional field.
        String bvalidade_prod = "0";
        String blote_prod = "0";
        String bserie_prod = "0";
        String bpatrimonio_prod = "0";
        String slta_padrao = "NÃO DEFINIDO!";

        try {
            JSONArray items = new JSONObject(detalhe).getJSONArray("data");
            listaPreco.clear();

            // The loop does not stop at the first match: each matching row adds its price, and the
            // flags come from the last matching row.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("scod_for_prod").trim().equals(codProduto)) {
                    String preco = item.optString("dvalorunitario_np");
                    if(!preco.isEmpty()) listaPreco.add(preco);

                    bvalidade_prod = item.optString("bvalidade_prod", "0");
                    blote_prod = item.optString("blote_prod", "0");
                    bserie_prod = item.optString("bserie_prod", "0");
                    bpatrimonio_prod = item.optString("bpatrimonio_prod", "0");
                    slta_padrao = item.optString("lta_padrao", "NÃO DEFINIDO!");

                    // org.json returns the text "null" for a JSON null, so both that and an empty
                    // value fall back to "NÃO DEFINIDO!".
                    if(slta_padrao.equals("null") || slta_padrao.isEmpty()){
                    	slta_padrao = "NÃO DEFINIDO!";
                    }

                }
            }

            binding.lblLtaPadrao.setText(slta_padrao);

        } catch (Exception e) { e.printStackTrace(); }

        if (!listaPreco.isEmpty()) {
            adapterPreco.notifyDataSetChanged();
            binding.linhaPreco.setVisibility(View.VISIBLE);
        } else {
            binding.linhaPreco.setVisibility(View.GONE);
        }

        // The secondary package field is hidden only when embSec is "0"; lot, serial and patrimony
        // fields appear only when their flag is "1".
        binding.tilEmbSec.setVisibility("0".equals(embSec) ? View.GONE : View.VISIBLE);
        binding.tilLote.setVisibility("1".equals(blote_prod) ? View.VISIBLE : View.GONE);
        binding.tilSerie.setVisibility("1".equals(bserie_prod) ? View.VISIBLE : View.GONE);
        binding.tilPatrimonio.setVisibility("1".equals(bpatrimonio_prod) ? View.VISIBLE : View.GONE);

        // Products without validity control get hidden dates prefilled with today and 31/12/2099,
        // so the date check is skipped on save and these values are still sent.
        if ("1".equals(bvalidade_prod)) {
            binding.tilDataFabricacao.setVisibility(View.VISIBLE);
            binding.tilDataValidade.setVisibility(View.VISIBLE);
        } else {
            binding.tilDataFabricacao.setVisibility(View.GONE);
            binding.tilDataValidade.setVisibility(View.GONE);
            binding.editDataFabricacao.setText(UiUtils.getDataAtual());
            binding.editDataValidade.setText("31/12/2099");
        }

        // The packages for this product come back through getListaEmbalagens.
        viewModel.consultarEmbalagens(codWE, codProduto);
    }

    /**
     * Clears every input and the edit key but keeps the selected product and the manufacturer.
     * preencherDadosProduto then refills the description and, where it applies, the default dates.
     */
    private void setValoresIniciais() {
        binding.editPalete.setText("");
        UiUtils.atualizarCampoSemDispararListener(binding.editEan, eanWatcher, "");
        binding.lblDescricao.setText("");
        binding.editQuantidade.setText("");
        binding.editEmbSec.setText("");
        binding.editLote.setText("");
        binding.editSerie.setText("");
        binding.editDataFabricacao.setText("");
        binding.editDataValidade.setText("");
        binding.editPatrimonio.setText("");
        sCod_wepdc = "";

        preencherDadosProduto();

        if ("S".equals(conferirPalete)) {
            binding.editPalete.requestFocus();
        } else {
            binding.comboCodigo.requestFocus();
        }
    }

    private void preencherCamposEdicao(String json) {
        try {
            // Only the first element of "data" is used, and optString gives "" for any missing
            // field.
            JSONObject itemLido = new JSONObject(json).getJSONArray("data").getJSONObject(0);

            this.sCod_wepdc = itemLido.optString("cod_wepdc");
            binding.editPalete.setText(itemLido.optString("cod_wpal"));

            // "ean_gtin" is preferred, with "sean_gtin" as the fallback.
            String eanRecuperado = itemLido.optString("ean_gtin", itemLido.optString("sean_gtin", ""));
            UiUtils.atualizarCampoSemDispararListener(binding.editEan, eanWatcher, eanRecuperado);

            String scodProd = itemLido.optString("scod_for_prod");
            int posicaoProd = encontrarPosicaoSpinner(binding.comboCodigo, scodProd, " => ");
            if (posicaoProd >= 0) binding.comboCodigo.setSelection(posicaoProd);

            // Runs the product setup directly so that the visibility checks below reflect the
            // edited product and the package query goes out. The record's own values are written
            // only after this call, so the defaults it applies do not overwrite them.
            preencherDadosProduto();

            // Kept until the package list arrives, when the observer selects this package.
            codEmbEdicao = itemLido.optString("cod_prodemb_ORIGINAL");

            binding.editQuantidade.setText(itemLido.optString("dquant_wepd"));

            if (binding.tilEmbSec.getVisibility() == View.VISIBLE) {
                binding.editEmbSec.setText(itemLido.optString("demb_sec"));
            }

            if (binding.linhaPreco.getVisibility() == View.VISIBLE) {
                // An empty separator makes the whole price entry match the stored value exactly.
                int posicaoPreco = encontrarPosicaoSpinner(binding.comboPreco, itemLido.optString("dentrada_wappd"), "");
                if (posicaoPreco >= 0) binding.comboPreco.setSelection(posicaoPreco);
            }

            binding.editLote.setText(itemLido.optString("slote_wepd"));
            binding.editSerie.setText(itemLido.optString("sserie_wapd"));
            this.codFabricante = itemLido.optString("cod_prodfab");

            // Only the name is shown here, while the other paths show "code - name".
            binding.lblFabricante.setText(itemLido.optString("snome_prodfab"));
            binding.editDataFabricacao.setText(itemLido.optString("dtfabricacao_wapd"));
            binding.editDataValidade.setText(itemLido.optString("dtvalidade_wapd"));
            binding.editPatrimonio.setText(itemLido.optString("spatrimonio_wepd"));

            if ("S".equals(conferirPalete)) {
                binding.editPalete.requestFocus();
            } else {
                binding.editQuantidade.requestFocus();
            }

            binding.btGravar.setVisibility(View.VISIBLE);
            validarBotaoGravar();

        } catch (Exception e) {
            UiUtils.showError(this, "Informações truncadas ao editar: " + e.getMessage());
        }
    }

    /**
     * Returns the first index whose text, cut at the separator when there is one, equals the
     * trimmed value, or -1. For example, with " => ", "45 => CAIXA" matches "45 ". The value must
     * not be null.
     */
    private int encontrarPosicaoSpinner(AppCompatSpinner spinner, String valor, String separador) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            String item = spinner.getAdapter().getItem(i).toString();

            if (!separador.isEmpty() && item.contains(separador)) {
                item = item.substring(0, item.indexOf(separador)).trim();
            }

            if (item.equals(valor.trim())) return i;
        }
        return -1;
    }

    /**
     * The search screen is opened with tipoConsulta "0", and its result is handled by
     * startPesquisaFabricante.
     */
    private void pesquisarFabricante() {
        Intent intent = new Intent(this, ConsultaPesquisas.class);
        intent.putExtra("tipoConsulta", "0");
        startPesquisaFabricante.launch(intent);
    }

    /**
     * The listing receives the document code; its result can clear the form or load a record for
     * editing.
     */
    private void visualizarLancamentos() {
        Intent intent = new Intent(this, EntradaConferidaListagem.class);
        intent.putExtra("cod_we", codWE);
        startVisualizarLancamentos.launch(intent);
    }

    /**
     * Checks run in order: pallet (only when visible), quantity above 0, a selected package, then
     * dates (only when the validity fields are shown). The quantity is sent as
     * String.valueOf(float), so "5" becomes "5.0".
     */
    private void gravarLancamento() {
        if (binding.tilPalete.getVisibility() == View.VISIBLE && binding.editPalete.getText().toString().trim().isEmpty()) {
            UiUtils.showWarning(this, "Atenção", "Preencha o Palete!");
            binding.editPalete.requestFocus();
            return;
        }

        float qtd = 0;
        try { qtd = Float.parseFloat(binding.editQuantidade.getText().toString()); } catch (Exception ignored) {}

        if (qtd <= 0) {
            UiUtils.showWarning(this, "Atenção", "Quantidade inválida!");
            binding.editQuantidade.requestFocus();
            return;
        }

        if (binding.comboEmbalagem.getSelectedItem() == null) {
            UiUtils.showWarning(this, "Atenção", "Embalagem inválida!");
            binding.comboEmbalagem.requestFocus();
            return;
        }

        if (binding.tilDataFabricacao.getVisibility() == View.VISIBLE) {
            if (!validarDatas(binding.editDataFabricacao.getText().toString(), binding.editDataValidade.getText().toString())) return;
        }

        String palete = binding.editPalete.getText().toString();
        // Assumes the product spinner has a selection; the package one was checked above.
        String codProduto = binding.comboCodigo.getSelectedItem().toString().split("=>")[0].trim();
        String codEmbalagem = binding.comboEmbalagem.getSelectedItem().toString().split("=>")[0].trim();
        // The price is sent only when the price row is visible and has a selection; otherwise it
        // is sent as "".
        String preco = (binding.linhaPreco.getVisibility() == View.VISIBLE && binding.comboPreco.getSelectedItem() != null)
                ? binding.comboPreco.getSelectedItem().toString() : "";

        String ean = binding.editEan.getText().toString().trim();

        // A null edit key or manufacturer is sent as "". The result arrives through
        // getMensagemSucesso or getMensagemErro.
        viewModel.gravarLancamento(
                codWE, sCod_wepdc != null ? sCod_wepdc : "", palete, codProduto, String.valueOf(qtd), codEmbalagem,
                binding.editEmbSec.getText().toString(), preco, binding.editLote.getText().toString(),
                binding.editSerie.getText().toString(), codFabricante != null ? codFabricante : "",
                binding.editDataFabricacao.getText().toString(), binding.editDataValidade.getText().toString(),
                binding.editPatrimonio.getText().toString(), ean
        );
    }

    private void finalizarConferencia() {
        // The view model is called only after the user confirms, and success comes back through
        // getFinalizadoSucesso.
        UiUtils.showQuestion(this, "FINALIZAR", "Deseja encerrar a conferência?", () -> {
            viewModel.finalizarConferencia(codWE);
        }, null);
    }

    /**
     * Both dates are parsed as dd/MM/yyyy. A manufacturing date after now or after the validity
     * date fails, while equal dates pass; text that cannot be parsed, such as "" or "31-12-2024",
     * gives the format warning.
     */
    private boolean validarDatas(String dtFab, String dtVal) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
            Date fab = sdf.parse(dtFab);
            Date val = sdf.parse(dtVal);
            Date hoje = new Date();

            if (fab.after(hoje) || fab.after(val)) {
                UiUtils.showWarning(this, "Data", "Data de fabricação inválida!");
                return false;
            }
        } catch (Exception e) {
            UiUtils.showWarning(this, "Data", "Formato de data inválido!");
            return false;
        }
        return true;
    }

    /**
     * Returns "" for null or invalid JSON and for a missing key.
     */
    private String getValorChaveJson(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    // Formata 8 dígitos digitados como dd/MM/yyyy e passa o foco ao próximo campo
    private void addDateMask(EditText et, View next) {
        // For example, "01022024" becomes "01/02/2024". The setText call fires this watcher again,
        // but the new text has 10 characters and contains "/", so the nested call does nothing.
        et.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 8 && !s.toString().contains("/")) {
                    String d = s.toString();
                    et.setText(String.format("%s/%s/%s", d.substring(0,2), d.substring(2,4), d.substring(4,8)));
                    if (next != null) next.requestFocus();
                }
            }
        });
    }

    /**
     * Going back returns result 1, the same code used after finalizing and after a critical
     * package error.
     */
    @Override
    public void onBackPressed() {
        setResult(1);
        finish();
    }
}

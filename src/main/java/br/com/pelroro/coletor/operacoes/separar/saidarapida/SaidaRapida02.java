/*
 * Drives a quick-exit scanning screen for one order, where the operator reads an optional position
 * and then a label, EAN or GTIN code, and each read is sent to SaidaRapida02ViewModel for
 * registration. Codes arrive through text watchers on the two fields, which react to a scanner
 * trigger in the typed text, or from a camera activity whose result is routed by campoCameraAtual.
 * The activity only renders what the view model publishes: loading state, error and warning
 * messages, the current item list, a lot-choice dialog and a final success message that closes the
 * screen. Nearly every outcome ends by clearing the label field and refocusing it, so the next
 * scan starts from an empty field.
 */
package br.com.pelroro.coletor.operacoes.separar.saidarapida;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivitySaidaRapida02Binding;
import br.com.pelroro.coletor.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaidaRapida02 extends AppCompatActivity {

    private ActivitySaidaRapida02Binding binding;
    private SaidaRapida02ViewModel viewModel;

    /**
     * Starts as the "codigo_pedido" intent extra; analisarPendencia may replace it, and every view
     * model call sends its current value.
     */
    private String codigoPedido;
    /**
     * The one list instance backing listAdapter. The list observer refills it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    private final List<SaidaRapida02ViewModel.ItemSaida> itensAtuais = new ArrayList<>();
    private ArrayAdapter<SaidaRapida02ViewModel.ItemSaida> listAdapter;
    /**
     * "1" hides the camera buttons and the soft keyboard; any other value, including this default,
     * keeps them.
     */
    private String sistemaColetor = "0";
    private TextWatcher posicaoWatcher;
    private TextWatcher etiquetaWatcher;

    /**
     * Records which field the pending camera read belongs to: 1 for position, 2 for label, 0
     * before any camera launch. The result callback ignores any other value.
     */
    private int campoCameraAtual = 0;

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only result codes 1 and 999 with a data intent are accepted; any other result,
                // or an empty decoded code, leaves both fields untouched.
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (!codigo.isEmpty()) {
                        if (campoCameraAtual == 1) {
                            UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, codigo);
                            // Moving focus to the label field also clears it, because of the focus
                            // listener set in setupUI.
                            binding.editEtiqueta.requestFocus();
                        } else if (campoCameraAtual == 2) {
                            UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, etiquetaWatcher, codigo);
                            // A camera-read label is registered at once, the same as a scanner
                            // read in etiquetaWatcher.
                            processarProduto();
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaidaRapida02Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        codigoPedido = getIntent().getStringExtra("codigo_pedido");
        String pendencia = getIntent().getStringExtra("pendencia");

        SessionManager session = SessionManager.getInstance(this);
        sistemaColetor = session.getSistemaColetor();
        if (sistemaColetor == null) sistemaColetor = "0";

        // setupUI runs before setupObservers because it creates listAdapter. The list observer
        // uses the adapter, and listaItens already holds an empty list that is delivered once the
        // activity starts.
        viewModel = new ViewModelProvider(this).get(SaidaRapida02ViewModel.class);

        setupUI();
        configurarVisibilidadeScanner();
        setupObservers();
        analisarPendencia(pendencia);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focusing a field clears it through its focus listener. So with a position already
        // filled, resuming focuses and empties the label field, and the position is kept.
        if (binding.editPosicao.getText().toString().isEmpty()) {
            binding.editPosicao.requestFocus();
        } else {
            binding.editEtiqueta.requestFocus();
        }
    }

    private void configurarVisibilidadeScanner() {
        if ("1".equals(sistemaColetor)) {
            binding.btnCameraPosicao.setVisibility(View.GONE);
            binding.btnCameraEtiqueta.setVisibility(View.GONE);
            binding.editPosicao.setShowSoftInputOnFocus(false);
            binding.editEtiqueta.setShowSoftInputOnFocus(false);
        } else {
            binding.btnCameraPosicao.setVisibility(View.VISIBLE);
            binding.btnCameraEtiqueta.setVisibility(View.VISIBLE);
            binding.editPosicao.setShowSoftInputOnFocus(true);
            binding.editEtiqueta.setShowSoftInputOnFocus(true);
        }
    }

    private void setupUI() {

        // Both watchers check the whole current text on each change. Once UiUtils reports the
        // scanner trigger, the cleaned code is written back, with the watcher itself passed to the
        // helper, and the flow moves on.
        posicaoWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, this, limpo);
                    binding.editEtiqueta.requestFocus();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        etiquetaWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // A completed label scan registers the product immediately, with whatever position is
            // in the other field at that moment.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, this, limpo);
                    processarProduto();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        binding.editPosicao.addTextChangedListener(posicaoWatcher);
        binding.editPosicao.setHint("Posição - Opcional");

        binding.editEtiqueta.addTextChangedListener(etiquetaWatcher);
        binding.editEtiqueta.setHint("Etiqueta ou EAN ou GTIN");

        // Gaining focus clears the field, so each new read starts empty. The click listener does
        // the same for a field that is already focused, where no focus change fires.
        binding.editPosicao.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, "");
        });
        binding.editPosicao.setOnClickListener(v -> {
            UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, "");
            binding.editPosicao.requestFocus();
        });

        binding.editEtiqueta.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, etiquetaWatcher, "");
        });
        binding.editEtiqueta.setOnClickListener(v -> {
            UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, etiquetaWatcher, "");
            binding.editEtiqueta.requestFocus();
        });

        binding.btnCameraPosicao.setOnClickListener(v -> {
            campoCameraAtual = 1;
            cameraLauncher.launch(new Intent(this, ViewCamera.class));
        });
        binding.btnCameraEtiqueta.setOnClickListener(v -> {
            campoCameraAtual = 2;
            cameraLauncher.launch(new Intent(this, ViewCamera.class));
        });

        // Finalizing is sent at once, while cancelling first asks for confirmation. Both hand
        // their result to the successActionMessage or errorMessage observers.
        binding.btnFinalizar.setOnClickListener(v -> viewModel.finalizarPedido(codigoPedido));
        binding.btnCancelar.setOnClickListener(v -> UiUtils.showQuestion(this, "Atenção Crítica", "Deseja realmente cancelar este pedido?", () -> viewModel.cancelarPedido(codigoPedido),null));

        configurarAdapterLista();
    }

    /**
     * A null or blank pendencia leaves codigoPedido as the intent extra and loads nothing. The
     * order code is re-read, and the list fetched, only when the JSON has a "data" key.
     */
    private void analisarPendencia(String pendencia) {
        if (pendencia != null && !pendencia.trim().isEmpty()) {
            try {
                JSONObject json = new JSONObject(pendencia);
                JSONObject data = json;
                if (json.has("data")) {
                    JSONArray arr = json.optJSONArray("data");
                    // With a non-empty "data" array the first element is used. Otherwise,
                    // including when "data" is not an array, the code is read from the root
                    // object. For example, {"data":[{"codigo_pedido":"7"}]} yields "7".
                    if (arr != null && arr.length() > 0) data = arr.getJSONObject(0);
                    codigoPedido = data.optString("codigo_pedido");
                    viewModel.get_saida_rapida(codigoPedido);
                }
            } catch (Exception e) {
                UiUtils.showError(this, "Erro ao analisar pendência: " + e.getMessage());
            }
        }
    }

    private void configurarAdapterLista() {
        // Each row shows name, code with lot, and quantity. A recycled row view is reused and only
        // inflated when the list has none to give.
        listAdapter = new ArrayAdapter<SaidaRapida02ViewModel.ItemSaida>(this, R.layout.adapter_saida_rapida_item, itensAtuais) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.adapter_saida_rapida_item, parent, false);
                }
                SaidaRapida02ViewModel.ItemSaida item = getItem(position);
                if (item != null) {
                    ((TextView) convertView.findViewById(R.id.tvNomeProduto)).setText(item.nome);
                    ((TextView) convertView.findViewById(R.id.tvCodigoLote)).setText(String.format("Cód: %s | Lote: %s", item.codigo, item.lote));
                    ((TextView) convertView.findViewById(R.id.tvQtd)).setText(String.format("Qtd: %s", item.quantidade));
                }
                return convertView;
            }
        };
        binding.listViewItens.setAdapter(listAdapter);
    }

    /**
     * Position is optional and may be sent empty. Both values are trimmed before they go to the
     * view model, which always registers a quantity of one.
     */
    private void processarProduto() {
        String posicao = binding.editPosicao.getText().toString().trim();
        String etiqueta = binding.editEtiqueta.getText().toString().trim();
        viewModel.registrarProduto(codigoPedido, posicao, etiqueta);
    }

    private void setupObservers() {
        // Loading disables only the finalize and cancel buttons; the scan fields stay editable.
        viewModel.getIsLoading().observe(this, loading -> {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.btnFinalizar.setEnabled(!loading);
            binding.btnCancelar.setEnabled(!loading);
        });

        // Errors and warnings both end by clearing the label and refocusing it, so a rejected read
        // must be scanned again.
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            resetarEtiqueta();
        });

        viewModel.getWarningMessage().observe(this, aviso -> {
            UiUtils.showWarning(this, "Atenção - Regra de Validade", aviso);
            resetarEtiqueta();
        });

        // A null list is ignored. Otherwise the shared list is refilled, the adapter is notified,
        // and the label field is reset for the next scan.
        viewModel.getListaItens().observe(this, lista -> {
            if (lista != null) {
                itensAtuais.clear();
                itensAtuais.addAll(lista);
                listAdapter.notifyDataSetChanged();
                resetarEtiqueta();
            }
        });

        // Finishing the activity after this dialog is the only exit, since onBackPressed never
        // leaves the screen.
        viewModel.getSuccessActionMessage().observe(this, msg -> UiUtils.showInfo(this, "Concluído", msg, this::finish));

        // An empty or null lot list shows nothing, so the registration stays pending with no
        // prompt.
        viewModel.getLotesDisponiveis().observe(this, lotes -> {
            if (lotes != null && !lotes.isEmpty()) {
                exibirDialogLotes(lotes);
            }
        });
    }

    /**
     * Builds a modal list with one card per suggested lot and a final "none of these" card.
     * Choosing a lot writes its label into the label field and re-registers, and the dialog cannot
     * be dismissed any other way.
     */
    private void exibirDialogLotes(List<SaidaRapida02ViewModel.LoteSugestao> lotes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layoutPrincipal = new LinearLayout(this);
        layoutPrincipal.setOrientation(LinearLayout.VERTICAL);
        layoutPrincipal.setPadding(32, 32, 32, 32);
        layoutPrincipal.setBackgroundColor(Color.parseColor("#F5F5F5"));

        TextView titulo = new TextView(this);
        titulo.setText("Múltiplos Lotes Encontrados");
        titulo.setTextSize(20);
        titulo.setTextColor(Color.parseColor("#1976D2"));
        titulo.setPadding(0, 0, 0, 16);
        titulo.setTypeface(null, Typeface.BOLD);
        layoutPrincipal.addView(titulo);

        TextView subtitulo = new TextView(this);
        subtitulo.setText("Selecione o lote do produto que está fisicamente com você:");
        subtitulo.setTextColor(Color.parseColor("#666666"));
        subtitulo.setPadding(0, 0, 0, 24);
        layoutPrincipal.addView(subtitulo);

        // The dialog is created before the cards so each card's click listener can capture it and
        // dismiss it.
        AlertDialog dialog = builder.setView(layoutPrincipal)
                .setCancelable(false)
                .create();

        for (SaidaRapida02ViewModel.LoteSugestao lote : lotes) {
            CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, 0, 16);
            card.setLayoutParams(params);
            card.setCardElevation(4);
            card.setRadius(8);
            card.setCardBackgroundColor(Color.WHITE);

            LinearLayout conteudoCard = new LinearLayout(this);
            conteudoCard.setOrientation(LinearLayout.VERTICAL);
            conteudoCard.setPadding(24, 24, 24, 24);

            TextView tvLote = new TextView(this);
            tvLote.setText("Lote: " + lote.lote);
            tvLote.setTextSize(16);
            tvLote.setTextColor(Color.BLACK);
            tvLote.setTypeface(null, Typeface.BOLD);

            TextView tvFab = new TextView(this);
            tvFab.setText("Fabricante: " + lote.fabricante);
            tvFab.setTextColor(Color.DKGRAY);

            TextView tvDataFab = new TextView(this);
            tvDataFab.setText("Fabricação: " + lote.dataFabricacao);
            tvDataFab.setTextColor(Color.GRAY);

            TextView tvDataVal = new TextView(this);
            tvDataVal.setText("Validade: " + lote.dataValidade);
            tvDataVal.setTextColor(Color.parseColor("#D32F2F"));

            conteudoCard.addView(tvLote);
            conteudoCard.addView(tvFab);
            conteudoCard.addView(tvDataFab);
            conteudoCard.addView(tvDataVal);
            card.addView(conteudoCard);

            card.setOnClickListener(v -> {
                dialog.dismiss();
                // The chosen lot's etiqueta replaces the scanned code, and processarProduto sends
                // it with the current position.
                UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, etiquetaWatcher, lote.etiqueta);
                processarProduto();
            });

            layoutPrincipal.addView(card);
        }

        CardView cardNenhum = new CardView(this);
        LinearLayout.LayoutParams paramsNenhum = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        paramsNenhum.setMargins(0, 16, 0, 0);
        cardNenhum.setLayoutParams(paramsNenhum);
        cardNenhum.setCardElevation(2);
        cardNenhum.setRadius(8);
        cardNenhum.setCardBackgroundColor(Color.parseColor("#FFCDD2"));

        TextView tvNenhum = new TextView(this);
        tvNenhum.setText("NENHUM DESTES LOTES");
        tvNenhum.setTextSize(16);
        tvNenhum.setTextColor(Color.parseColor("#B71C1C"));
        tvNenhum.setTypeface(null, Typeface.BOLD);
        tvNenhum.setPadding(24, 32, 24, 32);
        tvNenhum.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        cardNenhum.addView(tvNenhum);
        // Declining every lot blocks the exit; resetarEtiqueta is handed to the error dialog so
        // the field is cleared for another scan.
        cardNenhum.setOnClickListener(v -> {
            dialog.dismiss();
            UiUtils.showDialog(this, UiUtils.DialogType.ERROR, "Saída Bloqueada", "Não é possível efetuar a saída.\n\nÉ obrigatório informar um lote válido correspondente ao sistema para continuar o processo.", this::resetarEtiqueta);
        });
        layoutPrincipal.addView(cardNenhum);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves the grey layout as the only visible backdrop.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private void resetarEtiqueta() {
        UiUtils.atualizarCampoSemDispararListener(binding.editEtiqueta, etiquetaWatcher, "");
        binding.editEtiqueta.requestFocus();
    }

    /**
     * resetarEtiqueta focuses the label field first, so the final call leaves focus on position,
     * with both fields cleared.
     */
    private void resetarPosicao() {
        UiUtils.atualizarCampoSemDispararListener(binding.editPosicao, posicaoWatcher, "");
        resetarEtiqueta();
        binding.editPosicao.requestFocus();
    }

    @Override
    public void onBackPressed() {
        UiUtils.showWarning(this, "Ação Não Permitida", "O fluxo foi iniciado. Utilize os botões para Finalizar ou Cancelar o pedido ativamente.");
    }
}

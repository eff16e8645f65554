/*
 * Lists pending derrubada items for a filter and lets the user confirm them one at a time. The
 * first filter is the "posicao" field of the "pendencia" extra, read by UiUtils.lerCampoPendencia,
 * and it loads as soon as the screen opens. Later filters come from a scanner read, a camera
 * result or the keyboard's Done/Go action, each calling SepararDerrubadaViewModel.carregar.
 * Tapping a row asks for confirmation and, if accepted, sends the item's id. The view model then
 * reloads with the last filter, and the itens observer rebuilds the adapter with the new list.
 */
package br.com.pelroro.coletor.operacoes.separar.derrubada.derrubada;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivitySepararDerrubada01Binding;
import br.com.pelroro.coletor.util.UiUtils;

import java.util.List;

/**
 * Derrubada list: the pending items of the server, filtered by a typed or scanned text. Tapping an
 * item asks and confirms it, and the list reloads.
 */
public class SepararDerrubada extends AppCompatActivity {

    private ActivitySepararDerrubada01Binding binding;
    private SepararDerrubadaViewModel viewModel;
    private TextWatcher filtroWatcher;

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Result codes 1 and 999 both carry a read; an empty read is ignored. The code is
                // written into the filter field through the helper with the watcher passed in,
                // then loaded directly.
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (!codigo.isEmpty()) {
                        UiUtils.atualizarCampoSemDispararListener(binding.editFiltro, filtroWatcher, codigo);
                        viewModel.carregar(codigo);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySepararDerrubada01Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(SepararDerrubadaViewModel.class);

        setupUI();
        setupObservers();

        // setupUI has already created filtroWatcher, which the helper receives here. The initial
        // filter is then written into the field and loaded explicitly, without waiting for any
        // user input.
        String filtro = UiUtils.lerCampoPendencia(this, getIntent().getStringExtra("pendencia"), "posicao");
        UiUtils.atualizarCampoSemDispararListener(binding.editFiltro, filtroWatcher, filtro);
        viewModel.carregar(filtro);
    }

    private void setupUI() {
        binding.toolbar.setTitle("Derrubada");
        binding.rvProdutos.setLayoutManager(new LinearLayoutManager(this));

        // With collector system "1" the camera button is hidden and only the scanner and keyboard
        // remain.
        if ("1".equals(SessionManager.getInstance(this).getSistemaColetor()))
            binding.btnCamera.setVisibility(View.GONE);

        filtroWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text accepted by UiUtils.verificarGatilhoScanner triggers a load. The
                // cleaned value replaces the field text and becomes the new filter, so ordinary
                // typing does not reload on each keystroke.
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editFiltro, this, limpo);
                    viewModel.carregar(limpo);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        binding.editFiltro.addTextChangedListener(filtroWatcher);

        binding.editFiltro.setOnEditorActionListener((v, actionId, event) -> {
            // Done and Go hide the keyboard and load the trimmed text, so " A01 " filters by
            // "A01"; other actions are not consumed.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                UiUtils.esconderTeclado(this);
                viewModel.carregar(binding.editFiltro.getText().toString().trim());
                return true;
            }
            return false;
        });

        binding.btnCamera.setOnClickListener(v -> cameraLauncher.launch(new Intent(this, ViewCamera.class)));
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading ->
                binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE));

        viewModel.getErrorMessage().observe(this, error -> UiUtils.showError(this, error));

        // Confirmation messages appear as a short notice. The list refresh that follows arrives
        // separately through getItens.
        viewModel.getSucessoConfirmar().observe(this, msg -> UiUtils.msgCurta(this, msg));

        // A null or empty list shows the empty-state text and hides the list. The adapter is
        // rebuilt on every update rather than changed in place.
        viewModel.getItens().observe(this, lista -> {
            boolean vazia = lista == null || lista.isEmpty();
            binding.tvSemDados.setVisibility(vazia ? View.VISIBLE : View.GONE);
            binding.rvProdutos.setVisibility(vazia ? View.GONE : View.VISIBLE);
            binding.rvProdutos.setAdapter(new DerrubadaAdapter(lista));
        });
    }

    /**
     * The question shows position, product and quantity. Only the positive answer calls confirmar
     * with the item's id; null is passed for the other action.
     */
    private void perguntarConfirmacao(SepararDerrubadaViewModel.ItemDerrubada item) {
        UiUtils.showQuestion(this, "Confirmação",
                "Confirma a derrubada da posição " + item.posicao + "?\n" + item.codigo + " - " + item.descricao
                        + "\nQuantidade: " + item.quantidade,
                () -> viewModel.confirmar(item.id), null);
    }

    /**
     * Adapter over the list of one update. getItemCount treats a null list as empty, which matters
     * because the observer passes a null list straight through.
     */
    private class DerrubadaAdapter extends RecyclerView.Adapter<DerrubadaAdapter.ViewHolder> {
        private final List<SepararDerrubadaViewModel.ItemDerrubada> dados;
        DerrubadaAdapter(List<SepararDerrubadaViewModel.ItemDerrubada> dados) { this.dados = dados; }

        @NonNull @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separar_derrubada, parent, false);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SepararDerrubadaViewModel.ItemDerrubada item = dados.get(position);
            holder.posicao.setText(item.posicao);
            holder.produto.setText(item.codigo + " - " + item.descricao);
            holder.quantidade.setText("Qtd: " + item.quantidade);
            // Each bind sets a fresh listener capturing this row's item, so the confirmation
            // refers to the row tapped even when views are recycled.
            holder.itemView.setOnClickListener(v -> perguntarConfirmacao(item));
        }

        @Override public int getItemCount() { return dados == null ? 0 : dados.size(); }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView posicao, produto, quantidade;
            ViewHolder(@NonNull View v) {
                super(v);
                posicao = v.findViewById(R.id.tvPosicao);
                produto = v.findViewById(R.id.tvProduto);
                quantidade = v.findViewById(R.id.tvQuantidade);
            }
        }
    }
}

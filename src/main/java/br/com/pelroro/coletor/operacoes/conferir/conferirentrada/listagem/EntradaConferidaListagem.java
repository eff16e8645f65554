/*
 * Lists the items already recorded for one entry document and lets the operator open any of them
 * in a detail screen. The document code arrives in the launching intent, is shown in the header
 * and drives the first load. The observed list either fills the RecyclerView or, when empty, shows
 * a notice that closes the screen. Tapping a row remembers its code and asks the ViewModel for
 * details, and the detail observer then opens the detail activity with that code and JSON. The
 * detail screen's result either reloads the list or sends the chosen item back to this screen's
 * caller.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.listagem;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.databinding.ActivityEntradaConferidaListagemBinding;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.detalhe.EntradaConferidaDetalhe;
import br.com.pelroro.coletor.util.UiUtils;

import java.util.List;

import org.json.JSONObject;

public class EntradaConferidaListagem extends AppCompatActivity {

    private ActivityEntradaConferidaListagemBinding binding;
    private EntradaConferidaListagemViewModel viewModel;

    private String codWE;
    /**
     * Set on a row tap and read by the detail observer, which links the request to the intent that
     * opens the detail screen.
     */
    private String cod_wepdc_selecionado;
    /**
     * Last detail JSON received, kept so it can be returned to the caller if the detail screen
     * asks for an edit.
     */
    private String jsonDetalheAtual;

    /**
     * Registered as a field initializer, which meets the rule that result launchers be registered
     * before the activity starts. Code 2 reloads the list. Code 3 with data returns result 2 to
     * this screen's caller with the chosen cod_wepdc and the detail JSON, then closes this screen.
     */
    private final ActivityResultLauncher<Intent> start_DetalheProduto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 2) {
                    viewModel.carregarLancamentos(codWE);
                }
                if (result.getResultCode() == 3 && result.getData() != null) {
                    String codParaEditar = result.getData().getStringExtra("cod_wepdc");
                    Intent intentRetorno = new Intent();
                    intentRetorno.putExtra("cod_wepdc", codParaEditar);
                    intentRetorno.putExtra("retorno_json", jsonDetalheAtual);
                    setResult(2, intentRetorno);
                    finish();
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntradaConferidaListagemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        codWE = getIntent().getStringExtra("cod_we");
        // A missing code shows '---' but is still passed on to the load.
        binding.tvNumeroDocumento.setText(codWE != null ? codWE : "---");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initViewModel();
        viewModel.carregarLancamentos(codWE);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(EntradaConferidaListagemViewModel.class);

        // Observa a lista de itens
        viewModel.getListaLancamentos().observe(this, lancamentos -> {
            // Verifica se a lista está vazia ou nula
            if (lancamentos == null || lancamentos.isEmpty()) {

                // Both buttons close the screen, so an empty document can't stay open.
                UiUtils.showQuestion(this,
                        "Aviso",
                        "Não existem lançamentos nesta entrada!",
                        () -> finish(), // Ação se clicar em OK
                        () -> finish() // Ação se clicar em CANCELAR
                );
            } else {
                // Atualiza o Adapter
                binding.recyclerView.setAdapter(new LancamentoAdapter(lancamentos));
            }
        });

        // Observa detalhes
        viewModel.getDetalheProdutoJson().observe(this, jsonStr -> {
            // Each detail value received opens a new detail screen; values follow row taps, since
            // a tap triggers consultarDetalhes.
            this.jsonDetalheAtual = jsonStr;
            Intent intent = new Intent(this, EntradaConferidaDetalhe.class);
            intent.putExtra("retorno", jsonStr);
            intent.putExtra("cod_wepdc", cod_wepdc_selecionado);
            intent.putExtra("cod_we", codWE);
            start_DetalheProduto.launch(intent);
        });

        // Tratamento de Erro usando UiUtils
        viewModel.getErroApi().observe(this, msg -> UiUtils.showError(this, msg));

        viewModel.getCarregando().observe(this, loading -> {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onBackPressed() {
        // O resultado precisa ser definido antes de a activity ser finalizada
        setResult(1);
        super.onBackPressed();
        finish();
    }

    // Adapter
    private class LancamentoAdapter extends RecyclerView.Adapter<LancamentoAdapter.ViewHolder> {
        /**
         * Holds the list as passed in; rows read from it by position.
         */
        private final List<JSONObject> dados;
        public LancamentoAdapter(List<JSONObject> dados) { this.dados = dados; }

        @NonNull @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrada_conferida, parent, false);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject item = dados.get(position);
            // optString gives an empty string for a missing field, so absent values show as blank
            // text.
            holder.idConf.setText(item.optString("cod_wepdc"));
            holder.codigo.setText(item.optString("scod_for_prod"));
            holder.nome.setText(item.optString("snome_prod"));
            holder.qtd.setText(item.optString("dquant_wepd"));
            holder.valorUnit.setText(item.optString("dentrada_wappd"));
            holder.unMedida.setText(item.optString("snome_um"));
            holder.desc.setText(item.optString("sdescshort_prod"));

            holder.itemView.setOnClickListener(v -> {
                // Stored in the activity because the detail observer, not this click, attaches the
                // code to the intent.
                cod_wepdc_selecionado = item.optString("cod_wepdc");
                viewModel.consultarDetalhes(cod_wepdc_selecionado);
            });
        }
        @Override public int getItemCount() { return dados.size(); }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView idConf, codigo, nome, qtd, desc, unMedida, valorUnit;
            public ViewHolder(@NonNull View v) {
                super(v);
                nome = v.findViewById(R.id.tvNomeProduto);
                idConf = v.findViewById(R.id.tvIdConferencia);
                codigo = v.findViewById(R.id.tvCodigo);
                unMedida = v.findViewById(R.id.tvUnMedida);
                qtd = v.findViewById(R.id.tvQuantidade);
                valorUnit = v.findViewById(R.id.tvValorUnit);
                desc = v.findViewById(R.id.tvDescricao);
            }
        }
    }
}

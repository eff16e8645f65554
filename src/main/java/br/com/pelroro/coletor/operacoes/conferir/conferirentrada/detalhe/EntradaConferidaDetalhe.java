/*
 * Builds the detail screen from two extras: "cod_wepdc" identifies the record for editing and
 * deletion, and "retorno" fills the text fields. Deletion goes through the view model after a
 * confirmation dialog, and its three LiveData drive the outcome. A confirmed delete sets result 2
 * and closes, an API error shows a dialog, and the loading flag toggles the progress bar. The
 * caller tells the actions apart by result code: 3 for edit, 2 for delete, and the default
 * cancelled result when the user backs out.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.detalhe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityEntradaConferidaDetalheBinding;
import br.com.pelroro.coletor.util.UiUtils;

import org.json.JSONObject;

/**
 * Shows one checked record, the first element of "data" in the "retorno" extra (the response of
 * confent_lancamento). Editar returns result 3 with cod_wepdc; Excluir deletes the record on the
 * server and returns result 2 so the list reloads. Back returns without a change.
 */
public class EntradaConferidaDetalhe extends AppCompatActivity {

    private ActivityEntradaConferidaDetalheBinding binding;
    private EntradaConferidaDetalheViewModel viewModel;

    private String codWepdc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntradaConferidaDetalheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(EntradaConferidaDetalheViewModel.class);

        // The id used for edit and delete comes from this extra, not from the JSON;
        // tvIdConferencia shows the JSON's own cod_wepdc.
        codWepdc = getIntent().getStringExtra("cod_wepdc");
        preencherCampos(getIntent().getStringExtra("retorno"));

        binding.btnEditar.setOnClickListener(v -> {
            Intent retorno = new Intent();
            retorno.putExtra("cod_wepdc", codWepdc);
            setResult(3, retorno);
            finish();
        });

        binding.btnExcluir.setOnClickListener(v -> UiUtils.showQuestion(this, "Excluir",
                "Deseja excluir o lançamento " + codWepdc + "?",
                () -> viewModel.excluirLancamento(codWepdc), null, true));

        // Boolean.TRUE.equals keeps the screen open for false or null; only a confirmed delete
        // sets result 2 and finishes.
        viewModel.getExcluido().observe(this, excluido -> {
            if (Boolean.TRUE.equals(excluido)) {
                setResult(2);
                finish();
            }
        });
        viewModel.getErroApi().observe(this, msg -> UiUtils.showError(this, msg));
        viewModel.getCarregando().observe(this, loading ->
                binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    private void preencherCampos(String json) {
        try {
            // A null "retorno", a missing "data" array or an empty one fails here, before any
            // field is set, and ends in the error dialog. Keys missing from the element show as
            // empty text through optString.
            JSONObject item = new JSONObject(json).getJSONArray("data").getJSONObject(0);
            binding.tvIdConferencia.setText(item.optString("cod_wepdc"));
            binding.tvProduto.setText(item.optString("scod_for_prod") + " - " + item.optString("snome_prod"));
            binding.tvQuantidade.setText(item.optString("dquant_wepd"));
            binding.tvEmbalagem.setText(item.optString("cod_prodemb_ORIGINAL") + " - " + item.optString("snome_prodemb"));
            binding.tvLote.setText(item.optString("slote_wepd"));
            binding.tvFabricante.setText(item.optString("snome_prodfab"));
            binding.tvDatas.setText(item.optString("dtfabricacao_wapd") + " / " + item.optString("dtvalidade_wapd"));
            binding.tvPalete.setText(item.optString("cod_wpal"));
        } catch (Exception e) {
            UiUtils.showError(this, "Não foi possível ler o lançamento.");
        }
    }
}

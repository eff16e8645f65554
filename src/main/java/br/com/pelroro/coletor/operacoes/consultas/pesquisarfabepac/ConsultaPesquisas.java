/*
 * Checks the query type first. For any type other than "0" it shows an error dialog whose close
 * finishes the screen, and sets up nothing else. Otherwise the search button and the keyboard's
 * search or done action both run pesquisar, which validates the text and asks the view model.
 * Results come back through LiveData into two parallel lists, one of JSON rows and one of display
 * lines, and the tapped row is returned to the caller.
 */
package br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.databinding.ActivityConsultaPesquisasBinding;
import br.com.pelroro.coletor.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Search screen. For "tipoConsulta" "0" it lists the manufacturers matching the typed text, and a
 * tap returns result 1 with cod_prodfab and snome_prodfab.
 */
public class ConsultaPesquisas extends AppCompatActivity {

    private ActivityConsultaPesquisasBinding binding;
    private ConsultaPesquisasViewModel viewModel;

    /**
     * resultados and linhas are filled together, so a list position indexes the same row in both.
     */
    private final List<JSONObject> resultados = new ArrayList<>();
    private final List<String> linhas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsultaPesquisasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(ConsultaPesquisasViewModel.class);

        // Only query type "0" (manufacturers) exists.
        if (!"0".equals(getIntent().getStringExtra("tipoConsulta"))) {
            UiUtils.showDialog(this, UiUtils.DialogType.ERROR, "Erro", "Tipo de consulta não suportado.", this::finish);
            return;
        }
        binding.toolbar.setTitle("Pesquisar Fabricante");

        // The adapter holds the linhas list itself, so results are shown by refilling linhas and
        // calling notifyDataSetChanged rather than by building a new adapter.
        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, linhas);
        binding.listResultados.setAdapter(adapter);
        binding.listResultados.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = resultados.get(position);
            Intent retorno = new Intent();
            retorno.putExtra("cod_prodfab", item.optString("cod_prodfab"));
            retorno.putExtra("snome_prodfab", item.optString("snome_prodfab"));
            setResult(1, retorno);
            finish();
        });

        binding.btnPesquisar.setOnClickListener(v -> pesquisar());
        binding.editPesquisa.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the action; other actions keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                pesquisar();
                return true;
            }
            return false;
        });

        viewModel.getResultados().observe(this, lista -> {
            // Both lists are cleared first, so each search replaces the earlier results; an empty
            // answer leaves the list empty and shows a warning.
            resultados.clear();
            linhas.clear();
            for (JSONObject item : lista) {
                resultados.add(item);
                linhas.add(item.optString("cod_prodfab") + " - " + item.optString("snome_prodfab"));
            }
            adapter.notifyDataSetChanged();
            if (lista.isEmpty()) UiUtils.showWarning(this, "Pesquisa", "Nenhum fabricante encontrado.");
        });
        viewModel.getErroApi().observe(this, msg -> UiUtils.showError(this, msg));
        viewModel.getCarregando().observe(this, loading ->
                binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    private void pesquisar() {
        // A null text counts as empty and surrounding spaces are trimmed, so a blank entry shows a
        // warning and returns focus to the field without a request.
        String texto = binding.editPesquisa.getText() == null ? "" : binding.editPesquisa.getText().toString().trim();
        if (texto.isEmpty()) {
            UiUtils.showWarning(this, "Atenção", "Informe o texto da pesquisa!");
            binding.editPesquisa.requestFocus();
            return;
        }
        UiUtils.esconderTeclado(this);
        viewModel.pesquisarFabricantes(texto);
    }
}

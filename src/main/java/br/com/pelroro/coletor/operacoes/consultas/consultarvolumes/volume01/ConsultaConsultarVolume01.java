/*
 * Builds a read-only list from the "detalhe" extra. The toolbar takes its title from titulo() and
 * the item code as subtitle, and each "data" row becomes one text line through linha(). Subclasses
 * change only those two methods, so parsing and the list adapter are shared.
 */
package br.com.pelroro.coletor.operacoes.consultas.consultarvolumes.volume01;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.databinding.ActivityConsultaVolumesBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Products of one expedition item: lists the "data" rows of the "detalhe" extra (the
 * confexp_produtos answer). ConferirExpedicaoVolume02 lists the volumes on the same screen.
 */
public class ConsultaConsultarVolume01 extends AppCompatActivity {

    private ActivityConsultaVolumesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsultaVolumesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding.toolbar.setTitle(titulo());

        List<String> linhas = new ArrayList<>();
        try {
            // A missing or unreadable extra throws here and is caught, leaving the subtitle unset
            // and the list empty.
            JSONObject json = new JSONObject(getIntent().getStringExtra("detalhe"));
            binding.toolbar.setSubtitle("Item: " + json.optString("cod_we"));
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                // getJSONObject throws on a row that isn't an object; rows added before it stay
                // and the rest are skipped.
                linhas.add(linha(data.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.listaRegistros.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, linhas));
    }

    protected String titulo() {
        return "Produtos";
    }

    protected String linha(JSONObject p) {
        // A row with codigo_produto 12, quantidade 10 and volumes 2 reads "12 - <nome>\nQtd: 10 em
        // 2 volume(s)".
        return p.optString("codigo_produto") + " - " + p.optString("nome_produto")
                + "\nQtd: " + p.optString("quantidade") + " em " + p.optString("volumes") + " volume(s)";
    }
}

package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.volume;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.databinding.ActivityConsultaVolumesBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volumes of one expedition item: lists the "data" rows of the "detalhe" extra (the
 * confexp_volumes answer), each label with its product and whether it is checked.
 */
public class ConferirExpedicaoVolume02 extends AppCompatActivity {

    private ActivityConsultaVolumesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsultaVolumesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding.toolbar.setTitle("Volumes");

        List<String> linhas = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(getIntent().getStringExtra("detalhe"));
            binding.toolbar.setSubtitle("Item: " + json.optString("cod_we"));
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject v = data.getJSONObject(i);
                linhas.add("Etiqueta " + v.optString("etiqueta") + " - "
                        + ("SIM".equals(v.optString("conferido")) ? "Conferido" : "Não conferido")
                        + "\n" + v.optString("codigo_produto") + " - " + v.optString("nome_produto")
                        + " - Qtd: " + v.optString("quantidade"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.listaRegistros.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, linhas));
    }
}

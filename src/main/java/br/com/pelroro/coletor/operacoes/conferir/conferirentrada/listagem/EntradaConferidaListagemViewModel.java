/*
 * Both requests follow one pattern: carregando goes true, the repository is called, carregando
 * goes false, then either the result or the server message in erroApi is published. The list
 * arrives parsed as JSON objects for the screen to render. The detail stays unparsed because
 * EntradaConferidaDetalhe reads it itself, taking the first element of its "data" array.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.listagem;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the records already checked for one entry and the full record of the one tapped. The
 * detail is published as the raw response text, which the screen passes on as the "retorno" extra.
 */
public class EntradaConferidaListagemViewModel extends AndroidViewModel {

    private final ApiRepository repository;

    private final MutableLiveData<List<JSONObject>> listaLancamentos = new MutableLiveData<>();
    private final MutableLiveData<String> detalheProdutoJson = new MutableLiveData<>();
    private final MutableLiveData<String> erroApi = new MutableLiveData<>();
    /**
     * The initial false keeps the progress bar hidden until the first request.
     */
    private final MutableLiveData<Boolean> carregando = new MutableLiveData<>(false);

    public EntradaConferidaListagemViewModel(@NonNull Application app) {
        super(app);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<List<JSONObject>> getListaLancamentos() { return listaLancamentos; }
    public LiveData<String> getDetalheProdutoJson() { return detalheProdutoJson; }
    public LiveData<String> getErroApi() { return erroApi; }
    public LiveData<Boolean> getCarregando() { return carregando; }

    // coletors/confent_lancamentos.json
    public void carregarLancamentos(String codWE) {
        // Set before the request so the screen shows progress while it runs.
        carregando.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("cod_we", codWE);

        repository.executarRequisicao(getApplication(), "coletors/confent_lancamentos.json", params, response -> {
            carregando.setValue(false);
            if (!response.isSuccess()) {
                erroApi.setValue(response.getMessage());
                return;
            }
            // A successful answer without a "data" array publishes an empty list, not an error.
            // Elements that aren't JSON objects are dropped, so [{...}, 5, {...}] yields two
            // entries.
            List<JSONObject> lista = new ArrayList<>();
            JSONArray data = response.getJsonObject().optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) lista.add(item);
            }
            listaLancamentos.setValue(lista);
        });
    }

    // coletors/confent_lancamento.json
    public void consultarDetalhes(String codWepdc) {
        carregando.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("cod_wepdc", codWepdc);

        // Each call publishes its own answer; detalheProdutoJson keeps only the latest value.
        repository.executarRequisicao(getApplication(), "coletors/confent_lancamento.json", params, response -> {
            carregando.setValue(false);
            if (response.isSuccess()) {
                detalheProdutoJson.setValue(response.getRawResponse());
            } else {
                erroApi.setValue(response.getMessage());
            }
        });
    }
}

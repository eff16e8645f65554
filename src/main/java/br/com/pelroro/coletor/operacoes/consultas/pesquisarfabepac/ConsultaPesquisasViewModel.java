/*
 * Runs a manufacturer search on the server and publishes the outcome through three LiveData
 * streams. carregando turns true when a search starts and false when its response arrives. erroApi
 * receives the server's message on failure, and resultados receives the returned rows on success.
 * pesquisarFabricantes is the only method that starts work; the getters expose the streams
 * read-only.
 */
package br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac;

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
 * Manufacturer search (query type "0"): the rows of coletors/pesquisar_fabricantes.json, each
 * with cod_prodfab and snome_prodfab.
 */
public class ConsultaPesquisasViewModel extends AndroidViewModel {

    private final ApiRepository repository;

    /**
     * Holds the rows of the last successful search. It stays unset until one succeeds, and a
     * failed search leaves the previous list in place.
     */
    private final MutableLiveData<List<JSONObject>> resultados = new MutableLiveData<>();
    private final MutableLiveData<String> erroApi = new MutableLiveData<>();
    private final MutableLiveData<Boolean> carregando = new MutableLiveData<>(false);

    public ConsultaPesquisasViewModel(@NonNull Application app) {
        super(app);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<List<JSONObject>> getResultados() { return resultados; }
    public LiveData<String> getErroApi() { return erroApi; }
    public LiveData<Boolean> getCarregando() { return carregando; }

    public void pesquisarFabricantes(String pesquisa) {
        carregando.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("pesquisa", pesquisa);

        repository.executarRequisicao(getApplication(), "coletors/pesquisar_fabricantes.json", params, response -> {
            // Loading is cleared before the success check, so the indicator stops on both
            // outcomes.
            carregando.setValue(false);
            if (!response.isSuccess()) {
                erroApi.setValue(response.getMessage());
                return;
            }
            List<JSONObject> lista = new ArrayList<>();
            // A missing or non-array "data" gives null, and the loop guard then publishes an empty
            // list instead of failing. Entries that are not JSON objects are skipped, so an array
            // of three with one number yields two rows.
            JSONArray data = response.getJsonObject().optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) lista.add(item);
            }
            resultados.setValue(lista);
        });
    }
}

/*
 * Loads derrubada items for a filter and confirms them by id, with both calls sharing isLoading
 * and errorMessage. carregar stores its filter in filtroAtual before requesting. confirmar's
 * success path calls carregar again with that stored value, so after a confirmation the list
 * reflects the filter last loaded. Each server row is flattened into an ItemDerrubada whose fields
 * are all strings.
 */
package br.com.pelroro.coletor.operacoes.separar.derrubada.derrubada;

import android.app.Application;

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
 * Derrubada items of the server, filtered by the text given, and their confirmation. A confirmed
 * item reloads the list with the same filter.
 */
public class SepararDerrubadaViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> sucessoConfirmar = new MutableLiveData<>();
    private final MutableLiveData<List<ItemDerrubada>> itens = new MutableLiveData<>();

    private final ApiRepository repository;
    /**
     * Last filter passed to carregar. It starts as "", so a confirmation before any load reloads
     * with an empty filter.
     */
    private String filtroAtual = "";

    public static class ItemDerrubada {
        public String id, posicao, codigo, descricao, quantidade;
    }

    public SepararDerrubadaViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSucessoConfirmar() { return sucessoConfirmar; }
    public LiveData<List<ItemDerrubada>> getItens() { return itens; }

    public void carregar(String filtro) {
        // Stored before the request rather than on success, so a failed load still changes which
        // filter a later confirmation reloads.
        filtroAtual = filtro;
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("filtro", filtro);

        repository.executarRequisicao(null, "coletors/derrubada_lista.json", params, response -> {
            isLoading.setValue(false);
            // A null body or a "data" that is not an array counts as a failure, just like an
            // unsuccessful response. An empty server message is then replaced by a default text.
            JSONArray arr = response.getJsonObject() == null ? null : response.getJsonObject().optJSONArray("data");
            if (!response.isSuccess() || arr == null) {
                errorMessage.setValue(response.getMessage().isEmpty() ? "Resposta inválida do servidor." : response.getMessage());
                return;
            }
            List<ItemDerrubada> lista = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                // Non-object entries are skipped, so the list can be shorter than the array: three
                // entries with one null give two items.
                if (o == null) continue;
                ItemDerrubada item = new ItemDerrubada();
                item.id = o.optString("id");
                item.posicao = o.optString("posicao");
                // codigo and descricao come from scod_for_prod and snome_prod; optString yields ""
                // for any missing key, so the row still renders.
                item.codigo = o.optString("scod_for_prod");
                item.descricao = o.optString("snome_prod");
                item.quantidade = o.optString("quantidade");
                lista.add(item);
            }
            itens.setValue(lista);
        });
    }

    public void confirmar(String id) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        repository.executarRequisicao(null, "coletors/derrubada_confirmar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // The success message is published before the reload starts, so the notice shows
                // while the new list loads.
                sucessoConfirmar.setValue(response.getMessage());
                carregar(filtroAtual);
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

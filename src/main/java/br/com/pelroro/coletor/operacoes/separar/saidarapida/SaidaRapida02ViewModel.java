/*
 * Holds the quick-exit state for one order and talks to the server through ApiRepository. Each
 * public action sets isLoading, posts the order code, and publishes the outcome into one of its
 * LiveData fields for the activity to observe. Registering a product can end three ways: a list of
 * candidate lots that the user must choose from, a warning keyed on words in the server message,
 * or a refreshed item list. The item list is rebuilt from the "data" array of any successful load
 * or registration response.
 */
package br.com.pelroro.coletor.operacoes.separar.saidarapida;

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

public class SaidaRapida02ViewModel extends AndroidViewModel {

    /**
     * All fields are written with setValue, which LiveData allows only on the main thread, so
     * repository callbacks must be delivered there.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> warningMessage = new MutableLiveData<>();
    private final MutableLiveData<String> successActionMessage = new MutableLiveData<>();

    /**
     * Starts as an empty list, which observers receive as soon as they start observing.
     */
    private final MutableLiveData<List<ItemSaida>> listaItens = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<LoteSugestao>> lotesDisponiveis = new MutableLiveData<>();

    private final ApiRepository repository;

    public static class ItemSaida {
        public String nome, codigo, lote, quantidade;
    }

    public static class LoteSugestao {
        public String lote, fabricante, dataFabricacao, dataValidade, etiqueta;
    }

    public SaidaRapida02ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getWarningMessage() { return warningMessage; }
    public LiveData<String> getSuccessActionMessage() { return successActionMessage; }
    public LiveData<List<ItemSaida>> getListaItens() { return listaItens; }
    public LiveData<List<LoteSugestao>> getLotesDisponiveis() { return lotesDisponiveis; }

    public void get_saida_rapida(String codPedido) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("codigo_pedido", codPedido);

        repository.executarRequisicao(null, "coletors/get_saida_rapida.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                atualizarListaLocal(response.getRawResponse());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }

    /**
     * Quantity is always sent as "1", so each read registers a single unit.
     */
    public void registrarProduto(String codPedido, String posicao, String etiqueta) {

        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("codigo_pedido", codPedido);
        params.put("posicao", posicao);
        params.put("etiqueta", etiqueta);
        params.put("quantidade", "1");

        repository.executarRequisicao(null, "coletors/saida_rapida_produto.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                try {
                    JSONObject obj = new JSONObject(response.getRawResponse());
                    JSONObject dataObj = obj.optJSONObject("data");
                    // Lot suggestions need "data" to be an object holding a non-null "lotes" array
                    // with at least one entry. Missing display fields show as "N/A", and a missing
                    // etiqueta becomes "".
                    if (dataObj != null && dataObj.has("lotes") && !dataObj.isNull("lotes")) {
                        JSONArray lotesArray = dataObj.getJSONArray("lotes");

                        if (lotesArray.length() > 0) {
                            List<LoteSugestao> sugestoes = new ArrayList<>();
                            for (int i = 0; i < lotesArray.length(); i++) {
                                JSONObject l = lotesArray.getJSONObject(i);
                                LoteSugestao lote = new LoteSugestao();
                                lote.lote = l.optString("lote", "N/A");
                                lote.fabricante = l.optString("fabricante", "N/A");
                                lote.dataFabricacao = l.optString("data_fabricacao", "N/A");
                                lote.dataValidade = l.optString("data_validade", "N/A");
                                lote.etiqueta = l.optString("etiqueta", "");
                                sugestoes.add(lote);
                            }
                            lotesDisponiveis.setValue(sugestoes);
                            // Returning here skips the list refresh, so the list changes only
                            // after a lot is chosen and registered again.
                            return;
                        }
                    }

                    // The match is case-insensitive, while the original message text is what gets
                    // published. For example, "Aviso: Validade próxima" contains "aviso" after
                    // lowercasing and becomes a warning.
                    String msgJson = obj.optString("message", "").toLowerCase();
                    if (msgJson.contains("validade") || msgJson.contains("aviso")) {
                        warningMessage.setValue(obj.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This still runs after a warning or a parse exception. When "data" is an object
                // rather than an array, the list is left as it was.
                atualizarListaLocal(response.getRawResponse());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }

    /**
     * Publishes only when "data" is an array; otherwise nothing is published and observers see no
     * change. Because setValue comes after the loop, a JSON error on any entry discards the whole
     * new list. Missing fields default to "", and quantity defaults to "1".
     */
    private void atualizarListaLocal(String rawResponse) {
        try {
            JSONObject obj = new JSONObject(rawResponse);
            JSONArray dataArray = obj.optJSONArray("data");
            List<ItemSaida> novaLista = new ArrayList<>();

            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject itemObj = dataArray.getJSONObject(i);
                    ItemSaida item = new ItemSaida();
                    item.codigo = itemObj.optString("codigo_produto", "");
                    item.nome = itemObj.optString("nome_produto", "");
                    item.lote = itemObj.optString("lote", "");
                    item.quantidade = itemObj.optString("quantidade", "1");
                    novaLista.add(item);
                }
                listaItens.setValue(novaLista);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finalizarPedido(String codPedido) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("codigo_pedido", codPedido);

        repository.executarRequisicao(null, "coletors/saida_rapida_finalizar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // An empty server message is replaced by a fixed confirmation. The activity shows
                // it and then closes.
                successActionMessage.setValue(response.getMessage().isEmpty() ? "Pedido Finalizado com sucesso!" : response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }

    public void cancelarPedido(String codPedido) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("codigo_pedido", codPedido);

        repository.executarRequisicao(null, "coletors/saida_rapida_cancelar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // Mirrors finalizarPedido, with its own fallback text when the server message is
                // empty.
                successActionMessage.setValue(response.getMessage().isEmpty() ? "Pedido Cancelado com sucesso." : response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

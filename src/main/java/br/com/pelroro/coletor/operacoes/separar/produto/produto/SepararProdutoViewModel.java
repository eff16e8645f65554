/*
 * Loads a product separation and moves it forward one position at a time on the server, publishing
 * every answer as a new Separacao. carregar, confirmarPosicao and pularPosicao only build form
 * parameters and hand them to enviar. enviar sets isLoading, sends the request through the shared
 * ApiRepository and, in its callback, clears isLoading and publishes either the parsed state or an
 * error text. Confirm and skip identify a position by cod_we, numero_caixa and posicao, the same
 * values a published Separacao carries.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Server calls of the separation by product. Every answer carries the separation's state, which
 * is published through separacao.
 */
public class SepararProdutoViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Separacao> separacao = new MutableLiveData<>();

    private final ApiRepository repository;

    /** State of one separation as the server answers it. */
    public static class Separacao {
        /**
         * Filled with optString, so a key missing from the answer leaves "" here, never null.
         */
        public String codWe, numeroCaixa, posicao, local, obs;
        /**
         * optInt gives 0 when the key is missing or not numeric, and optBoolean leaves concluida
         * false in the same cases.
         */
        public int percentual;
        public boolean concluida;
    }

    public SepararProdutoViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<Separacao> getSeparacao() { return separacao; }

    /** With an empty cod_we the label names the separation; with both empty, the server picks the user's next one. */
    public void carregar(String etiqueta, String codWe, String numeroCaixa) {
        Map<String, String> params = new HashMap<>();
        params.put("etiqueta", etiqueta);
        params.put("cod_we", codWe);
        params.put("numero_caixa", numeroCaixa);
        enviar("coletors/separar_produto.json", params);
    }

    public void confirmarPosicao(String codWe, String numeroCaixa, String posicao) {
        enviar("coletors/separar_produto_confirmar.json", parametros(codWe, numeroCaixa, posicao));
    }

    public void pularPosicao(String codWe, String numeroCaixa, String posicao) {
        enviar("coletors/separar_produto_pular.json", parametros(codWe, numeroCaixa, posicao));
    }

    /**
     * Confirm and skip send the same three keys to their endpoints, so this helper builds the form
     * for both.
     */
    private Map<String, String> parametros(String codWe, String numeroCaixa, String posicao) {
        Map<String, String> params = new HashMap<>();
        params.put("cod_we", codWe);
        params.put("numero_caixa", numeroCaixa);
        params.put("posicao", posicao);
        return params;
    }

    private void enviar(String endpoint, Map<String, String> params) {
        isLoading.setValue(true);
        // The callback calls setValue, which LiveData allows only on the main thread;
        // ApiRepositoryTest checks that answers are delivered there.
        repository.executarRequisicao(null, endpoint, params, response -> {
            isLoading.setValue(false);
            // data is null when the answer has no JSON body or no object under "data", and a
            // success flag without it still goes to the error branch.
            JSONObject data = response.getJsonObject() == null ? null : response.getJsonObject().optJSONObject("data");
            if (response.isSuccess() && data != null) {
                Separacao s = new Separacao();
                s.codWe = data.optString("cod_we");
                s.numeroCaixa = data.optString("numero_caixa");
                s.posicao = data.optString("posicao");
                s.local = data.optString("local");
                s.obs = data.optString("obs");
                s.percentual = data.optInt("percentual");
                s.concluida = data.optBoolean("concluida");
                // A fresh object is built for each answer, so a Separacao observers already hold
                // is never changed in place.
                separacao.setValue(s);
            } else {
                // An empty server message is replaced by a fixed text, so the error observer never
                // receives "".
                errorMessage.setValue(response.getMessage().isEmpty() ? "Resposta inválida do servidor." : response.getMessage());
            }
        });
    }
}

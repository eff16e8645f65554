/*
 * Sends one delete request per call, with cod_wepdc as its only parameter. Three LiveData report
 * the result: carregando brackets the request, excluido becomes true on success, and erroApi
 * carries the server's message on failure.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.detalhe;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Deletes one checked record on the server. Success and failure go to separate LiveData.
 */
public class EntradaConferidaDetalheViewModel extends AndroidViewModel {

    private final ApiRepository repository;

    private final MutableLiveData<Boolean> excluido = new MutableLiveData<>();
    private final MutableLiveData<String> erroApi = new MutableLiveData<>();
    /**
     * Starts false, so an observer unboxing it never sees null.
     */
    private final MutableLiveData<Boolean> carregando = new MutableLiveData<>(false);

    public EntradaConferidaDetalheViewModel(@NonNull Application app) {
        super(app);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getExcluido() { return excluido; }
    public LiveData<String> getErroApi() { return erroApi; }
    public LiveData<Boolean> getCarregando() { return carregando; }

    // coletors/confent_excluir_lancamento.json
    public void excluirLancamento(String codWepdc) {
        carregando.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("cod_wepdc", codWepdc);

        repository.executarRequisicao(getApplication(), "coletors/confent_excluir_lancamento.json", params, response -> {
            // Cleared before the outcome is published, so the progress bar hides whether the
            // delete succeeded or failed.
            carregando.setValue(false);
            if (response.isSuccess()) {
                // Only true is ever set; a failure leaves excluido untouched and the screen stays
                // open.
                excluido.setValue(true);
            } else {
                erroApi.setValue(response.getMessage());
            }
        });
    }
}

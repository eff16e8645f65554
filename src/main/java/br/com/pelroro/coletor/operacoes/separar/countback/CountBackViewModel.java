/*
 * Posts the counted quantity for one cod_wecb to the server and reports the outcome through
 * isLoading, errorMessage and sucessoGravar.
 */
package br.com.pelroro.coletor.operacoes.separar.countback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the quantity counted for one count-back to the server.
 */
public class CountBackViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> sucessoGravar = new MutableLiveData<>();

    private final ApiRepository repository;

    public CountBackViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSucessoGravar() { return sucessoGravar; }

    public void gravar(String codWecb, String quantidade) {
        // A null, empty or whitespace-only quantity is rejected before any request, so isLoading
        // stays false and only errorMessage changes.
        if (quantidade == null || quantidade.trim().isEmpty()) {
            errorMessage.setValue("Quantidade não informada!");
            return;
        }
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("cod_wecb", codWecb);
        // The quantity is sent trimmed, so " 12 " goes as "12"; cod_wecb goes as received.
        params.put("quantidade", quantidade.trim());

        repository.executarRequisicao(null, "coletors/countback_gravar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // An empty success message is replaced by a default text so the closing dialog has
                // content.
                sucessoGravar.setValue(response.getMessage().isEmpty() ? "Count-back gravado." : response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

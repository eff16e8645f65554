/*
 * Checks a code locally, then asks the server to unlock it, reporting through isLoading,
 * errorMessage and sucessoLiberar. A blank code ends in errorMessage without a request. Otherwise
 * the response sets either sucessoLiberar or errorMessage.
 */
package br.com.pelroro.coletor.operacoes.movimentar.liberar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlocks a code on the server for the kind of unlock given ("1", "2" or "3").
 */
public class LiberarMovimentacaoViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> sucessoLiberar = new MutableLiveData<>();

    private final ApiRepository repository;

    public LiberarMovimentacaoViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSucessoLiberar() { return sucessoLiberar; }

    public void liberar(String desbloqueio, String codigo) {
        // Null, empty or whitespace-only codes are refused with a fixed message. No request is
        // made, and isLoading is left untouched.
        if (codigo == null || codigo.trim().isEmpty()) {
            errorMessage.setValue("Código não informado!");
            return;
        }
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("desbloqueio", desbloqueio);
        // The code is sent trimmed, so "  ABC " goes as "ABC"; desbloqueio is passed as given,
        // null included.
        params.put("codigo", codigo.trim());

        repository.executarRequisicao(null, "coletors/liberar_movimentacao.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // An empty server message on success is replaced by a default text, so the success
                // dialog still has something to show.
                sucessoLiberar.setValue(response.getMessage().isEmpty() ? "Código liberado." : response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

/*
 * Sends a box's seal code and note to the server and reports the result only as a message.
 * lacrarCaixa checks the seal locally, then turns isLoading on around one request. The answer's
 * message goes to sucessoLacrar on success or to errorMessage otherwise, and no data in the answer
 * body is read.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto04;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Seals a box on the server with its seal code and note. The server's message is published
 * through sucessoLacrar.
 */
public class SepararProduto04ViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> sucessoLacrar = new MutableLiveData<>();

    private final ApiRepository repository;

    public SepararProduto04ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSucessoLacrar() { return sucessoLacrar; }

    public void lacrarCaixa(String numeroCaixa, String lacre, String obs) {
        // A blank seal returns before isLoading is set, so the loading indicator never turns on in
        // this case.
        if (lacre == null || lacre.trim().isEmpty()) {
            errorMessage.setValue("Lacre não informado!");
            return;
        }
        // Turned on before the request and turned off first thing in the callback, whichever
        // branch follows.
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("numero_caixa", numeroCaixa);
        // The seal is sent untrimmed, although the check above trims it; numeroCaixa and obs are
        // sent as given, with no check.
        params.put("lacre", lacre);
        params.put("obs", obs);

        repository.executarRequisicao(null, "coletors/separar_caixa_lacrar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // The server's message is published as it arrives, with no default text when it is
                // empty.
                sucessoLacrar.setValue(response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

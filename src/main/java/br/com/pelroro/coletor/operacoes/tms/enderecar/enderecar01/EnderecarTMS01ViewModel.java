/*
 * Checks the position locally, then sends one tms_enderecar request with isLoading on while it
 * runs. Each request that is sent ends in exactly one of sucessoEnderecamento or errorMessage once
 * loading turns off.
 */
package br.com.pelroro.coletor.operacoes.tms.enderecar.enderecar01;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the position read for the pallet to the server (tms_enderecar).
 */
public class EnderecarTMS01ViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> sucessoEnderecamento = new MutableLiveData<>();

    private final ApiRepository repository;

    public EnderecarTMS01ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSucessoEnderecamento() { return sucessoEnderecamento; }

    public void confirmarEnderecamento(String palete, String posicao) {
        // Only the position is checked; palete is sent as given, even when blank.
        if (posicao == null || posicao.trim().isEmpty()) {
            errorMessage.setValue("Informe a posição.");
            return;
        }
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("palete", palete);
        // The trimmed position is sent, so " A1 " goes out as "A1".
        params.put("posicao", posicao.trim());

        // This call passes the Application as context, where the separation view models pass null.
        repository.executarRequisicao(getApplication(), "coletors/tms_enderecar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // An empty success message is replaced by a fixed text, so observers always get
                // something to show.
                sucessoEnderecamento.setValue(response.getMessage().isEmpty() ? "Palete endereçado com sucesso." : response.getMessage());
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

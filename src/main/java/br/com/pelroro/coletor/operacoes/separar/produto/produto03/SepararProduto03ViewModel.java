/*
 * Gets a box number for a separation in one of two ways: a typed or read number is checked on the
 * server, or the server is asked to generate one. Both entry points build a one-key form and share
 * enviar. enviar turns isLoading on around the request and sends the answer to caixaCriada or
 * errorMessage.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto03;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Opens a box for a separation: a number typed or read is checked on the server, or the server
 * generates one. Either way the accepted number is published through caixaCriada.
 */
public class SepararProduto03ViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> caixaCriada = new MutableLiveData<>();

    private final ApiRepository repository;

    public SepararProduto03ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getCaixaCriada() { return caixaCriada; }

    public void validarNumeroManual(String numero) {
        // A null, empty or whitespace-only number such as "  " is refused here, with no request
        // sent and isLoading left untouched.
        if (numero == null || numero.trim().isEmpty()) {
            errorMessage.setValue("Número da caixa não informado!");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sent trimmed, so " 123 " reaches the server as "123".
        params.put("numero_caixa", numero.trim());
        enviar("coletors/separar_caixa_validar.json", params);
    }

    public void gerarNumeroAutomatico(String codWe) {
        Map<String, String> params = new HashMap<>();
        // codWe goes out as given, with no local blank check as on the manual path.
        params.put("cod_we", codWe);
        enviar("coletors/separar_caixa_gerar.json", params);
    }

    private void enviar(String endpoint, Map<String, String> params) {
        isLoading.setValue(true);
        repository.executarRequisicao(null, endpoint, params, response -> {
            isLoading.setValue(false);
            JSONObject data = response.getJsonObject() == null ? null : response.getJsonObject().optJSONObject("data");
            if (response.isSuccess() && data != null) {
                // The published number is the one in the server's answer, not the one typed; a
                // missing key publishes "".
                caixaCriada.setValue(data.optString("numero_caixa"));
            } else {
                // An empty server message is replaced by a fixed text.
                errorMessage.setValue(response.getMessage().isEmpty() ? "Resposta inválida do servidor." : response.getMessage());
            }
        });
    }
}

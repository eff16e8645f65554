/*
 * Backs the first quick-exit step with two server calls that take the same setor and paciente
 * parameters. validarInformacoes fetches the descriptions to confirm, and criarPedido creates the
 * order. Both calls share isLoading and errorMessage, so a failure from either lands in the same
 * stream. A success goes to validacaoSuccess or pedidoCriadoSuccess respectively.
 */
package br.com.pelroro.coletor.operacoes.saida.saidarapida;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Server calls of the quick exit's first screen: validates a sector and a patient, then creates
 * the order. Each call sets isLoading to true, then back to false when its response arrives.
 */
public class SaidaRapida01ViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<DadosValidacao> validacaoSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> pedidoCriadoSuccess = new MutableLiveData<>();

    private final ApiRepository repository;

    /** Names shown in the confirmation question. */
    public static class DadosValidacao {
        /**
         * Filled from setor_descricao and paciente_nome; optString gives "" for a missing key.
         */
        public String setorDescricao, pacienteNome;
    }

    public SaidaRapida01ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<DadosValidacao> getValidacaoSuccess() { return validacaoSuccess; }
    public LiveData<String> getPedidoCriadoSuccess() { return pedidoCriadoSuccess; }

    public void validarInformacoes(String setor, String paciente) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("setor", setor);
        params.put("paciente", paciente);

        // On success the "data" object's two names are handed over together in one DadosValidacao.
        // On failure only the server message is published.
        repository.executarRequisicao(getApplication(), "coletors/saida_rapida_validar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                JSONObject data = response.getJsonObject().optJSONObject("data");
                DadosValidacao dados = new DadosValidacao();
                dados.setorDescricao = data.optString("setor_descricao");
                dados.pacienteNome = data.optString("paciente_nome");
                validacaoSuccess.setValue(dados);
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }

    public void criarPedido(String setor, String paciente) {
        isLoading.setValue(true);
        Map<String, String> params = new HashMap<>();
        params.put("setor", setor);
        params.put("paciente", paciente);

        repository.executarRequisicao(getApplication(), "coletors/saida_rapida_criar.json", params, response -> {
            isLoading.setValue(false);
            if (response.isSuccess()) {
                // The new order's code is taken from data.codigo_pedido; a missing key yields ""
                // from optString.
                pedidoCriadoSuccess.setValue(response.getJsonObject().optJSONObject("data").optString("codigo_pedido"));
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

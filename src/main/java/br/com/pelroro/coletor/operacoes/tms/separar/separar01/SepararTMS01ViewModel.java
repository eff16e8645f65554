/*
 * Holds the position and pallet the operator must separate, parsed from a raw
 * tms_proxima_separacao answer, and checks the pallet read against that target before telling the
 * server. processarDadosIniciais has to run first, because confirmarSeparacao compares against
 * paleteAlvo. Only a matching read reaches tms_confirmar_separacao, whose success sets fecharTela.
 * The fields are public MutableLiveData, so the screen reads and observes them directly, and this
 * view model keeps no loading flag.
 */
package br.com.pelroro.coletor.operacoes.tms.separar.separar01;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Target position and pallet of the operator's TMS separation, and the pallet confirmation.
 */
public class SepararTMS01ViewModel extends AndroidViewModel {

    public final MutableLiveData<String> posicaoAlvo = new MutableLiveData<>();
    public final MutableLiveData<String> paleteAlvo = new MutableLiveData<>();
    public final MutableLiveData<String> mensagemErro = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fecharTela = new MutableLiveData<>();

    private final ApiRepository repository;

    public SepararTMS01ViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    /**
     * retorno is the raw answer of tms_proxima_separacao: data {posicao, palete}.
     */
    public void processarDadosIniciais(String retorno) {
        try {
            // getJSONObject throws when "data" is missing or is not an object, and text that is
            // not JSON throws in the constructor; both end in the catch below.
            JSONObject data = new JSONObject(retorno).getJSONObject("data");
            // A missing key gives "" for both the position and the pallet.
            posicaoAlvo.setValue(data.optString("posicao", ""));
            paleteAlvo.setValue(data.optString("palete", ""));
        } catch (Exception e) {
            mensagemErro.setValue("Dados da separação inválidos.");
        }
    }

    public void confirmarSeparacao(String palete) {
        String alvo = paleteAlvo.getValue();
        // The comparison ignores case, so "p01" matches a target "P01". A null read is refused,
        // and when no target was loaded equalsIgnoreCase(null) is false, so every read is refused.
        if (palete == null || !palete.equalsIgnoreCase(alvo)) {
            mensagemErro.setValue("Palete Incorreto. Esperado: " + alvo);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The pallet is sent as read, which may differ from the target in case.
        params.put("palete", palete);

        repository.executarRequisicao(getApplication(), "coletors/tms_confirmar_separacao.json", params, response -> {
            if (response.isSuccess()) {
                // Success only asks the screen to close; nothing from the answer body is read.
                fecharTela.setValue(true);
            } else {
                mensagemErro.setValue(response.getMessage());
            }
        });
    }
}

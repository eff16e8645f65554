package br.com.pelroro.coletor.features.menus.menugeral;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.core.data.SessionManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sessao do operador e verificacao de pendencias do menu principal.
 */
public class MenuGeralViewModel extends AndroidViewModel {

    /**
     * Tarefa pendente informada pelo servidor: a mensagem do aviso, o codigo da acao e o JSON
     * completo da resposta, repassado ao menu de destino.
     */
    public static class PendenciaState {
        public final String mensagem;
        public final int acao;
        public final String jsonCompleto;

        PendenciaState(String mensagem, int acao, String jsonCompleto) {
            this.mensagem = mensagem;
            this.acao = acao;
            this.jsonCompleto = jsonCompleto;
        }
    }

    private final MutableLiveData<PendenciaState> pendenciaState = new MutableLiveData<>();

    private final ApiRepository repository;

    public MenuGeralViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<PendenciaState> getPendenciaState() { return pendenciaState; }

    public void salvarSessao(String nome, String login, String senha, String conexao,
                             String sistemaColetor, String temImpressora, String acls) {
        SessionManager.getInstance(getApplication())
                .salvarSessao(nome, login, senha, conexao, sistemaColetor, temImpressora, acls);
    }

    public void limparSessao() {
        SessionManager.getInstance(getApplication()).limparSessao();
    }

    /**
     * Publica um estado so quando o servidor informa uma acao diferente de 0. Uma falha na
     * consulta deixa o menu sem aviso.
     */
    public void verificarPendencias() {
        repository.executarRequisicao(getApplication(), "coletors/verificar_pendencias.json", new HashMap<>(), response -> {
            if (response.isSuccess() && response.getJsonObject() != null) {
                JSONObject obj = response.getJsonObject();
                int acao = obj.optInt("acao", 0);
                if (acao != 0) {
                    pendenciaState.setValue(new PendenciaState(obj.optString("message", ""), acao, response.getRawResponse()));
                }
            }
        });
    }
}

/*
 * Sends the credentials to coletors/login.json and turns the answer into either a UsuarioLogado or
 * an error message. Both are published through LiveData for the Login activity, with isLoading set
 * for the duration of the request.
 */
package br.com.pelroro.coletor.features.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.core.data.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Autenticacao do operador. O endereco do servidor vai para a sessao antes da chamada, pois o
 * ApiRepository o le de la.
 */
public class LoginViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<UsuarioLogado> loginSuccess = new MutableLiveData<>();

    private final ApiRepository repository;

    /**
     * Dados da resposta de login repassados ao menu principal.
     */
    public static class UsuarioLogado {
        /**
         * login, senha and conexao are copied from the submitted values. The other fields come
         * from the response, and all of them are strings.
         */
        public String nome, login, senha, conexao, nomeConexao, sistemaColetor, temImpressora, acls;
    }

    public LoginViewModel(Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<UsuarioLogado> getLoginSuccess() { return loginSuccess; }

    public void entrar(String conexao, String login, String senha) {
        // setValue must run on the main thread, and so must each setValue in the callback below.
        isLoading.setValue(true);
        SessionManager.getInstance(getApplication()).setConexao(conexao);

        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("senha", senha);

        repository.executarRequisicao(getApplication(), "coletors/login.json", params, response -> {
            // Cleared before branching, so the loading state ends on both success and failure.
            isLoading.setValue(false);
            // A successful response without a JSON object is treated as a failure and shows the
            // response's message.
            if (response.isSuccess() && response.getJsonObject() != null) {
                JSONObject obj = response.getJsonObject();
                UsuarioLogado usuario = new UsuarioLogado();
                usuario.nome = obj.optString("nome", "");
                usuario.login = login;
                usuario.senha = senha;
                usuario.conexao = conexao;
                usuario.nomeConexao = obj.optString("nome_conexao", "");
                // Missing keys fall back to defaults. An answer holding only nome gives
                // sistemaColetor "0", temImpressora "N", and an empty nomeConexao and acls.
                usuario.sistemaColetor = obj.optString("sistema_coletor", "0");
                usuario.temImpressora = obj.optString("tem_impressora", "N");
                usuario.acls = obj.optString("acls", "");
                loginSuccess.setValue(usuario);
            } else {
                errorMessage.setValue(response.getMessage());
            }
        });
    }
}

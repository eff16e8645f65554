package br.com.pelroro.coletor.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sessao do operador (SharedPreferences): nome, login, senha, conexao (endereco base do servidor),
 * sistemaColetor ("0" celular com camera, "1" coletor com leitor embutido), temImpressora e acls.
 * Uma unica instancia, criada a partir do contexto da aplicacao na primeira chamada.
 */
public class SessionManager {

    private static final String PREFS = "coletor_sessao";
    private static SessionManager instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SessionManager(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Com contexto nulo devolve a instancia ja criada (ou null, se nenhuma foi criada ainda). Uma
     * nova aplicacao (como a de cada teste) ganha uma nova instancia.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (context != null && (instance == null || instance.appContext != context.getApplicationContext()))
            instance = new SessionManager(context.getApplicationContext());
        return instance;
    }

    public void salvarSessao(String nome, String login, String senha, String conexao,
                             String sistemaColetor, String temImpressora, String acls) {
        prefs.edit()
                .putString("nome", nome)
                .putString("login", login)
                .putString("senha", senha)
                .putString("conexao", conexao)
                .putString("sistemaColetor", sistemaColetor)
                .putString("temImpressora", temImpressora)
                .putString("acls", acls)
                .apply();
    }

    public void setConexao(String conexao) {
        prefs.edit().putString("conexao", conexao).apply();
    }

    public void limparSessao() {
        prefs.edit().clear().apply();
    }

    public String getNome() { return prefs.getString("nome", null); }
    public String getLogin() { return prefs.getString("login", null); }
    public String getSenha() { return prefs.getString("senha", null); }
    public String getConexao() { return prefs.getString("conexao", null); }
    public String getSistemaColetor() { return prefs.getString("sistemaColetor", null); }
    public String getTemImpressora() { return prefs.getString("temImpressora", null); }
    public String getAcls() { return prefs.getString("acls", null); }
}

/*
 * Checks ApiRepository.executarRequisicao against the local stub server in three cases: a good
 * login, a refused password and an address where nothing listens. Each test first stores a
 * session, through ServidorStub.entrar or through SessionManager directly, which supplies the
 * address and credentials. chamar then runs the main looper until the callback fires.
 */
package br.com.pelroro.coletor.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.pelroro.coletor.ServidorStub;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Stops the stub process after each test, so the next test starts a fresh one.
     */
    @After
    public void fim() { ServidorStub.parar(); }

    /** Calls the endpoint and waits for the answer, checking it arrives on the main thread. */
    private ApiRepository.ApiResponse chamar(Map<String, String> params) throws Exception {
        // The callback is a lambda and cannot assign local variables, so its result and its thread
        // check go into atomic holders.
        AtomicReference<ApiRepository.ApiResponse> resposta = new AtomicReference<>();
        AtomicBoolean naPrincipal = new AtomicBoolean();
        ApiRepository.getInstance().executarRequisicao(ctx, "coletors/login.json", params, r -> {
            naPrincipal.set(Looper.getMainLooper().isCurrentThread());
            resposta.set(r);
        });
        // esperar idles the main looper, where the answer is delivered, until the callback has
        // stored a response.
        ServidorStub.esperar(() -> resposta.get() != null);
        assertTrue("callback fora da thread principal", naPrincipal.get());
        return resposta.get();
    }

    @Test
    public void sucessoEnviaLoginESenhaDaSessao() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        // With null params only the session's credentials identify the user, which is why the
        // session is signed in first.
        ApiRepository.ApiResponse r = chamar(null);
        assertTrue(r.isSuccess());
        assertEquals("Administrador", r.getJsonObject().getString("nome"));
        // The raw body text is kept alongside the parsed object, so a key the parsed object does
        // not expose can still be checked there.
        assertTrue(r.getRawResponse().contains("\"nome_conexao\""));
    }

    @Test
    public void recusaDoServidorTrazSuaMensagem() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        // Form params take precedence over the session's credentials.
        ApiRepository.ApiResponse r = chamar(Collections.singletonMap("senha", "errada"));
        assertFalse(r.isSuccess());
        assertEquals("Usuário ou senha inválidos.", r.getMessage());
    }

    @Test
    public void falhaDeRedeViraRespostaLegivel() throws Exception {
        // A port taken from a socket that is closed at once has nothing listening, so the
        // connection fails and the network-failure path runs.
        int porta;
        try (ServerSocket s = new ServerSocket(0)) { porta = s.getLocalPort(); }
        SessionManager.getInstance(ctx).salvarSessao("T", "admin", "123", "http://127.0.0.1:" + porta + "/", "0", "N", "");
        ApiRepository.ApiResponse r = chamar(null);
        assertFalse(r.isSuccess());
        assertTrue(r.getMessage(), r.getMessage().startsWith("Falha de comunicação com o servidor"));
        // A network failure gives no parsed JSON, only the readable message.
        assertNull(r.getJsonObject());
    }
}

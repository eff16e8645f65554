package br.com.pelroro.coletor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.core.data.SessionManager;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Test helper: runs stubs/servidor.py on a free local port, with fresh data for each test. */
public final class ServidorStub {

    private static Process processo;

    private ServidorStub() {}

    /** Restarts the stub (fresh state) and returns its base URL. */
    public static synchronized String reiniciar() throws Exception {
        // lifecycle 2.3.1 keeps the first test's Application in its shared view-model factory, so
        // view models of later tests would reach a stale session: drop it for each test.
        Field fabrica = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        fabrica.setAccessible(true);
        fabrica.set(null, null);
        parar();
        int porta;
        try (ServerSocket s = new ServerSocket(0)) { porta = s.getLocalPort(); }
        processo = new ProcessBuilder("python3", new File("stubs/servidor.py").getAbsolutePath(),
                "--port", String.valueOf(porta)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long limite = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", porta)) { break; }
            catch (Exception e) {
                if (System.currentTimeMillis() > limite) throw e;
                Thread.sleep(50);
            }
        }
        return "http://127.0.0.1:" + porta + "/";
    }

    /** Restarts the stub and signs the user in the session, as MenuGeral does after Login. */
    public static String entrar(String login, String senha, String sistemaColetor, String acls) throws Exception {
        String url = reiniciar();
        Context ctx = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(ctx).salvarSessao("Teste", login, senha, url, sistemaColetor, "N", acls);
        return url;
    }

    public static synchronized void parar() {
        if (processo != null) processo.destroy();
        processo = null;
    }

    /** Text of the view id (tvMessage, tvTitle) of the latest dialog, or "" when none was shown. */
    public static String dialogo(int id) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), at most 10 s. */
    public static void esperar(BooleanSupplier condicao) throws InterruptedException {
        long limite = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("condição não atingida em 10 s", condicao.getAsBoolean());
    }
}

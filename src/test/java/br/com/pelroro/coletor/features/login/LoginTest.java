/*
 * Drives the Login activity against the stub server through its form fields and button. One test
 * signs in and checks the extras passed to MenuGeral. The other checks the local warning for an
 * empty user and the server's refusal of a wrong password. Dialogs are read through
 * ShadowAlertDialog by view ids of the app's dialog layout.
 */
package br.com.pelroro.coletor.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.features.menus.menugeral.MenuGeral;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Stops the stub process after each test, so each one starts with fresh data.
     */
    @After
    public void fim() { ServidorStub.parar(); }

    private static void preencher(Login a, String conexao, String usuario, String senha) {
        ((EditText) a.findViewById(R.id.editConexao)).setText(conexao);
        ((EditText) a.findViewById(R.id.editUsuario)).setText(usuario);
        ((EditText) a.findViewById(R.id.editSenha)).setText(senha);
        a.findViewById(R.id.btnEntrar).performClick();
        // Idling runs work the click posted on the main looper; the server's answer arrives later,
        // which is why the tests then wait with esperar.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String mensagem(AlertDialog d) {
        // tvMessage is the message view of the app's dialog layout, looked up in the dialog shown.
        return ((TextView) d.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void entrarAbreMenuGeralComOsDadosDoServidor() throws Exception {
        String url = ServidorStub.reiniciar();
        Login a = Robolectric.buildActivity(Login.class).setup().get();
        ShadowActivity sa = shadowOf(a);

        preencher(a, url, "operador", "456");
        // peek leaves the recorded start in place, so the getNext call below still finds the
        // intent.
        ServidorStub.esperar(() -> sa.peekNextStartedActivity() != null);

        Intent i = sa.getNextStartedActivity();
        assertEquals(MenuGeral.class.getName(), i.getComponent().getClassName());
        assertEquals("Operador Coletor", i.getStringExtra("sNomeUsuario"));
        assertEquals("operador", i.getStringExtra("sLogin"));
        assertEquals("456", i.getStringExtra("sSenha"));
        assertEquals(url, i.getStringExtra("sConexao"));
        // These values come from the stub's data for the "operador" user, not from the form.
        assertEquals("Base Local (stub)", i.getStringExtra("sNomeConexao"));
        assertEquals("1", i.getStringExtra("sSistemaColetor"));
        assertEquals("N", i.getStringExtra("temImpressora"));
        assertTrue(i.getStringExtra("acls").startsWith("confe,separ,"));
        // Login finishes itself after starting MenuGeral, so Back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void campoVazioAvisaSemChamarESenhaErradaMostraMensagemDoServidor() throws Exception {
        String url = ServidorStub.reiniciar();
        Login a = Robolectric.buildActivity(Login.class).setup().get();
        // The connection field shows this default before anything is typed.
        assertEquals("http://127.0.0.1:8080/",
                ((EditText) a.findViewById(R.id.editConexao)).getText().toString());

        preencher(a, url, "", "456");
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Atenção", ((TextView) aviso.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Informe o usuário.", mensagem(aviso));
        // The address is saved just before the call, so none was made.
        assertNull(SessionManager.getInstance(a).getConexao());

        // The warning is dismissed so that the next dialog shown is a new instance, which the wait
        // below tells apart by identity.
        aviso.findViewById(R.id.btnPositive).performClick();
        preencher(a, url, "operador", "errada");
        // Waits until a dialog other than the warning is the latest one, that is, until the
        // server's refusal has been shown.
        ServidorStub.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != aviso);
        assertEquals("Usuário ou senha inválidos.", mensagem(ShadowAlertDialog.getLatestAlertDialog()));
        // A refused login starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

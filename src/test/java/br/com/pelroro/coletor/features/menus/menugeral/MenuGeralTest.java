/*
 * Runs the main menu end to end against the stub server. The header shows the user, base and
 * version from the intent, and the session is stored. A pending separation for admin is offered
 * and opened, a card missing from the ACL is refused, and an allowed card forwards the two extras.
 * Back asks before leaving, then clears the session and returns to Login. It is one test because
 * each step starts from the menu state the previous step left, and a single ShadowActivity reads
 * the started screens in order.
 */
package br.com.pelroro.coletor.features.menus.menugeral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.features.login.Login;
import br.com.pelroro.coletor.features.menus.menuconferir.MenuConferir;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;

@RunWith(RobolectricTestRunner.class)
public class MenuGeralTest {

    /**
     * Stopping the stub after the test frees it for the next one.
     */
    @After
    public void fim() { ServidorStub.parar(); }

    /**
     * Takes Object so it can read any findViewById result as text.
     */
    private static String texto(Object v) { return ((TextView) v).getText().toString(); }

    /**
     * Clicks a dialog button, then runs the main looper so the click's effects, such as starting a
     * screen, happen before the caller checks them.
     */
    private static void clicar(AlertDialog d, int botao) {
        d.findViewById(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuMostraUsuarioAclPendenciaESaida() throws Exception {
        // reiniciar returns the stub's base URL, which the menu gets as its connection.
        String url = ServidorStub.reiniciar();
        // The ACL holds only "confe" and "separ", so Conferir opens and Endereçar is refused
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuGeral.class)
                .putExtra("sNomeUsuario", "Administrador").putExtra("sLogin", "admin")
                .putExtra("sSenha", "123").putExtra("sConexao", url)
                .putExtra("sNomeConexao", "Base Local (stub)").putExtra("sSistemaColetor", "0")
                .putExtra("temImpressora", "S").putExtra("acls", "confe,separ");
        MenuGeral a = Robolectric.buildActivity(MenuGeral.class, intent).setup().get();
        ShadowActivity sa = shadowOf(a);

        assertEquals("Administrador", texto(a.findViewById(R.id.tvNomeUsuario)));
        assertEquals("Base: Base Local (stub)", texto(a.findViewById(R.id.tvConexaoInfo)));
        assertEquals("Versão: 1.0", texto(a.findViewById(R.id.tvVersaoApp)));
        // The login from the intent is saved into SessionManager, and the logout at the end clears
        // it.
        assertEquals("admin", SessionManager.getInstance(a).getLogin());

        // admin's pending separation: warning, then OK opens MenuSeparar with the full JSON.
        ServidorStub.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog pendencia = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Aviso", texto(pendencia.findViewById(R.id.tvTitle)));
        assertEquals("Existe uma separação pendente. Deseja continuar?", texto(pendencia.findViewById(R.id.tvMessage)));
        clicar(pendencia, R.id.btnPositive);
        Intent separar = sa.getNextStartedActivity();
        assertEquals(MenuSeparar.class.getName(), separar.getComponent().getClassName());
        // The pending JSON reaches MenuSeparar whole, carrying acao 3.
        assertEquals(3, new JSONObject(separar.getStringExtra("pendencia")).getInt("acao"));

        // "ender" is not in the ACL: blocked image and "Acesso Negado", nothing opens.
        CardView enderecar = a.findViewById(R.id.cardEnderecar);
        // Uses the same card layout as the ACL test: the icon is the first child of the card's
        // LinearLayout.
        ImageView icone = (ImageView) ((LinearLayout) enderecar.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.acesso_proibido, shadowOf(icone.getDrawable()).getCreatedFromResId());
        enderecar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Acesso Negado", texto(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvTitle)));
        assertNull(sa.getNextStartedActivity());

        // Conferir is granted, so its click starts MenuConferir directly, with no dialog.
        a.findViewById(R.id.cardConferir).performClick();
        Intent conferir = sa.getNextStartedActivity();
        assertEquals(MenuConferir.class.getName(), conferir.getComponent().getClassName());
        assertEquals("0", conferir.getStringExtra("sSistemaColetor"));
        assertEquals("S", conferir.getStringExtra("temImpressora"));

        // Back does not leave at once; it first shows a "Sair do Sistema" confirmation.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sair = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sair do Sistema", texto(sair.findViewById(R.id.tvTitle)));
        clicar(sair, R.id.btnPositive);
        // Confirming logs out, so both login and connection are cleared from the session.
        assertNull(SessionManager.getInstance(a).getLogin());
        assertNull(SessionManager.getInstance(a).getConexao());
        Intent login = sa.getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // Login opens with FLAG_ACTIVITY_CLEAR_TASK, so the menus on the back stack are dropped,
        // and the menu itself finishes.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }
}

/*
 * Tests the unlock screen as MenuSeparar's separation-unlock card opens it. An empty code is
 * refused, a locked code is unlocked, and a second unlock of the same code is refused because the
 * stub server remembers the change.
 */
package br.com.pelroro.coletor.operacoes.movimentar.liberar;

import static android.os.Looper.getMainLooper;
import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;

@RunWith(RobolectricTestRunner.class)
public class LiberarMovimentacaoTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /** From MenuSeparar's separation unlock ("2"): an empty code is refused, a locked one is unlocked once. */
    @Test
    public void desbloqueiaSeparacao() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        MenuSeparar menu = Robolectric.buildActivity(MenuSeparar.class).setup().get();
        menu.findViewById(R.id.cardDesbloquearSeparacao).performClick();
        // Idling lets the card's click handler start the screen before the test reads the intent.
        shadowOf(getMainLooper()).idle();
        Intent aberta = shadowOf(menu).getNextStartedActivity();
        LiberarMovimentacao tela = Robolectric.buildActivity(LiberarMovimentacao.class, aberta).setup().get();
        // The title comes from the intent the menu built, so it shows which unlock mode was
        // passed.
        assertEquals("Desbloquear Separação", ((Toolbar) tela.findViewById(R.id.toolbar)).getTitle().toString());

        tela.findViewById(R.id.btnLiberar).performClick();
        shadowOf(getMainLooper()).idle();
        // The refusal shows right after the looper idles, without waiting on the server.
        assertEquals("Código não informado!", dialogo(R.id.tvMessage));

        EditText codigo = tela.findViewById(R.id.editCodigo);
        // Typing the code with "::" submits it as a scan.
        codigo.setText("7003::");
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("Código 7003 liberado."));
        // After a successful unlock the field is cleared.
        assertEquals("", codigo.getText().toString());

        codigo.setText("7003::");
        // The stub server now holds 7003 as unlocked, so the same scan is refused.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("O código 7003 não está bloqueado."));
    }
}

/*
 * Tests that a pending count-back handed to MenuSeparar opens the count-back screen with the
 * pending record's fields. An empty quantity is refused, a quantity is recorded, and the screen
 * closes only after the success dialog is acknowledged.
 */
package br.com.pelroro.coletor.operacoes.separar.countback;

import static android.os.Looper.getMainLooper;
import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;

@RunWith(RobolectricTestRunner.class)
public class CountBackTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /** A pending count-back (acao 5) opens with its fields; an empty count is refused, a count is recorded. */
    @Test
    public void gravaACountBackDaPendencia() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        // acao 5 with one record is the pending count-back. Its warehouse and product name should
        // appear on the screen.
        String pendencia = "{\"acao\":5,\"data\":[{\"cod_wecb\":\"9001\",\"snome_uni\":\"Farmácia Central\","
                + "\"snome_wms\":\"Armazém 1\",\"sshow_wmse\":\"01-01-01\",\"scod_for_prod\":\"1020\","
                + "\"snome_prod\":\"Dipirona 500mg cx 10\"}]}";
        MenuSeparar menu = Robolectric.buildActivity(MenuSeparar.class,
                new Intent().putExtra("pendencia", pendencia)).setup().get();
        // MenuSeparar starts the count-back screen during setup from the "pendencia" extra alone,
        // with no click.
        Intent aberta = shadowOf(menu).getNextStartedActivity();
        CountBack tela = Robolectric.buildActivity(CountBack.class, aberta).setup().get();
        assertEquals("Armazém 1", ((TextView) tela.findViewById(R.id.tvArmazem)).getText().toString());
        assertEquals("Dipirona 500mg cx 10", ((TextView) tela.findViewById(R.id.tvDescricao)).getText().toString());

        tela.findViewById(R.id.btnGravar).performClick();
        shadowOf(getMainLooper()).idle();
        // Saving without a quantity is refused before any server wait.
        assertEquals("Quantidade não informada!", dialogo(R.id.tvMessage));

        ((EditText) tela.findViewById(R.id.editQuantidade)).setText("12");
        tela.findViewById(R.id.btnGravar).performClick();
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("Count-back gravado."));
        // After the save succeeds the screen stays open while the success dialog is showing.
        assertFalse(tela.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
        // Only pressing OK on that dialog finishes the screen.
        assertEquals(true, tela.isFinishing());
    }
}

/*
 * Checks pallet picking from MenuTMS against ServidorStub. The menu gets a task before it opens
 * SepararTMS01, and the screen shows the target position. A wrong position and a wrong pallet are
 * refused through dialogs, and the screen closes with RESULT_OK once the task's pallet is read.
 */
package br.com.pelroro.coletor.operacoes.tms.separar.separar01;

import static android.os.Looper.getMainLooper;
import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.features.menus.menutms.MenuTMS;

@RunWith(RobolectricTestRunner.class)
public class SepararTMS01Test {

    @After
    public void parar() { ServidorStub.parar(); }

    /** From MenuTMS: the position must match the task's, then the task's pallet is confirmed. */
    @Test
    public void separaOPaleteDaPosicaoAlvo() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        MenuTMS menu = Robolectric.buildActivity(MenuTMS.class).setup().get();
        menu.findViewById(R.id.cardSepararTms).performClick();
        Intent[] aberta = new Intent[1];
        // The screen opens only after the stub answers, so the condition stores the intent as soon
        // as it appears; getNextStartedActivity consumes it.
        ServidorStub.esperar(() -> (aberta[0] = shadowOf(menu).getNextStartedActivity()) != null);

        SepararTMS01 tela = Robolectric.buildActivity(SepararTMS01.class, aberta[0]).setup().get();
        // The target position is the one in the task the stub returned.
        assertEquals("01-01-02", ((TextView) tela.findViewById(R.id.tvPosicaoAlvo)).getText().toString());
        View cardPalete = tela.findViewById(R.id.cardPalete);

        ((EditText) tela.findViewById(R.id.editPosicao)).setText("02-02-01::");
        shadowOf(getMainLooper()).idle();
        assertEquals("Posição Incorreta", dialogo(R.id.tvTitle));
        // After a wrong position the pallet card stays hidden, so no pallet can be read yet.
        assertEquals(View.GONE, cardPalete.getVisibility());

        ((EditText) tela.findViewById(R.id.editPosicao)).setText("01-01-02::");
        shadowOf(getMainLooper()).idle();
        // The matching position reveals the pallet card.
        assertEquals(View.VISIBLE, cardPalete.getVisibility());

        EditText palete = tela.findViewById(R.id.editPalete);
        palete.setText("100003::");
        shadowOf(getMainLooper()).idle();
        // The message names the pallet the task expects, and the screen stays open.
        assertEquals("Palete Incorreto. Esperado: 100001", dialogo(R.id.tvMessage));
        assertFalse(tela.isFinishing());

        palete.setText("100001::");
        // The right pallet goes through the stub, so the finish is awaited instead of checked at
        // once.
        ServidorStub.esperar(tela::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
    }
}

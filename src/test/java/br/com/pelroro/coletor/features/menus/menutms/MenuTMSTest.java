/*
 * Checks that the TMS menu opens nothing when Endereçar TMS is clicked with no pallet, or when the
 * server refuses the Separar TMS request.
 */
package br.com.pelroro.coletor.features.menus.menutms;

import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class MenuTMSTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /** An empty pallet is refused before Endereçar TMS opens; a server refusal shows an error. */
    @Test
    public void paleteVazioEErroDoServidorNaoAbremTela() throws Exception {
        // The wrong password makes the stub refuse the request, while both TMS keys are granted so
        // neither card is blocked by the ACL.
        ServidorStub.entrar("admin", "senha-errada", "0", "tms_separar,tms_enderecar");
        // Built with no extras at all.
        MenuTMS menu = Robolectric.buildActivity(MenuTMS.class).setup().get();

        // No pallet is given, so "Atenção" appears after one looper idle, without waiting on the
        // server.
        menu.findViewById(R.id.cardEnderecarTms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Atenção", dialogo(R.id.tvTitle));

        menu.findViewById(R.id.cardSepararTms).performClick();
        // The refusal comes from the server, so the error dialog is polled for.
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Erro"));
        assertEquals("Usuário ou senha inválidos.", dialogo(R.id.tvMessage));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}

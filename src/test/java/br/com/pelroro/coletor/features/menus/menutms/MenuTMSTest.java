package br.com.pelroro.coletor.features.menus.menutms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class MenuTMSTest {

    @After
    public void parar() { ServidorStub.parar(); }

    private static String titulo() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : ((TextView) d.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** An empty pallet is refused before Endereçar TMS opens; a server refusal shows an error. */
    @Test
    public void paleteVazioEErroDoServidorNaoAbremTela() throws Exception {
        ServidorStub.entrar("admin", "senha-errada", "0", "tms_separar,tms_enderecar");
        MenuTMS menu = Robolectric.buildActivity(MenuTMS.class).setup().get();

        menu.findViewById(R.id.cardEnderecarTms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Atenção", titulo());

        menu.findViewById(R.id.cardSepararTms).performClick();
        ServidorStub.esperar(() -> titulo().equals("Erro"));
        assertEquals("Usuário ou senha inválidos.", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.tvMessage)).getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}

/*
 * Exercises pallet addressing under Robolectric with ServidorStub. One test enters from MenuTMS
 * with a pallet typed on the menu, then tries an empty position, an unknown one and a valid one.
 * The other test opens the screen directly and feeds the position through ViewCamera's result.
 * Checks read the latest dialog's title and message through dialogo, and the stub is stopped after
 * each test.
 */
package br.com.pelroro.coletor.operacoes.tms.enderecar.enderecar01;

import static android.os.Looper.getMainLooper;
import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.features.menus.menutms.MenuTMS;

@RunWith(RobolectricTestRunner.class)
public class EnderecarTMS01Test {

    @After
    public void parar() { ServidorStub.parar(); }

    /** From MenuTMS: an empty and an unknown position are refused, a valid one stores the pallet. */
    @Test
    public void enderecaOPaleteNumaPosicaoValida() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        MenuTMS menu = Robolectric.buildActivity(MenuTMS.class).setup().get();
        ((EditText) menu.findViewById(R.id.editPalete)).setText("100002");
        menu.findViewById(R.id.cardEnderecarTms).performClick();
        EnderecarTMS01 tela = Robolectric.buildActivity(EnderecarTMS01.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        EditText posicao = tela.findViewById(R.id.editPosicao);

        // An empty position is refused without a stub answer, so idling the looper is enough and
        // esperar is not needed.
        tela.findViewById(R.id.btnConfirmar).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Informe a posição.", dialogo(R.id.tvMessage));

        posicao.setText("09-09-09::");
        // The trailing :: marks the read as finished, and that sends the position to the stub.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("Posição 09-09-09 não cadastrada."));

        posicao.setText("02-02-01::");
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Sucesso"));
        assertEquals("Palete 100002 endereçado na posição 02-02-01.", dialogo(R.id.tvMessage));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(tela.isFinishing());
        // A successful addressing closes with RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(tela).getResultCode());
    }

    /** The camera button opens ViewCamera; the code confirmed there fills the field and is sent. */
    @Test
    public void leituraDaCameraChegaAoCampo() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        // Without the menu, the pallet is passed in the palete extra.
        Intent abrir = new Intent(RuntimeEnvironment.getApplication(), EnderecarTMS01.class).putExtra("palete", "100002");
        EnderecarTMS01 tela = Robolectric.buildActivity(EnderecarTMS01.class, abrir).setup().get();
        tela.findViewById(R.id.btnCamera).performClick();
        Intent camera = shadowOf(tela).getNextStartedActivity();
        assertEquals(ViewCamera.class.getName(), camera.getComponent().getClassName());

        ViewCamera leitor = Robolectric.buildActivity(ViewCamera.class, camera).setup().get();
        ((EditText) leitor.findViewById(R.id.editCodigo)).setText("01-01-01");
        leitor.findViewById(R.id.btnConfirmar).performClick();
        assertTrue(leitor.isFinishing());
        // ViewCamera finishes with result code 1, the value of Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(leitor).getResultCode());

        // The camera's result is handed to the screen by hand, as it would reach onActivityResult.
        shadowOf(tela).receiveResult(camera, 1, shadowOf(leitor).getResultIntent());
        assertEquals("01-01-01", ((EditText) tela.findViewById(R.id.editPosicao)).getText().toString());
        // The camera value has no :: marker but is still sent, so the camera result path submits
        // without the scanner trigger.
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Sucesso"));
        assertEquals("Palete 100002 endereçado na posição 01-01-01.", dialogo(R.id.tvMessage));
    }
}

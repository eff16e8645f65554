/*
 * Tests the manufacturer search screen that ConferirEntrada01's fabricante button opens for
 * result. It checks the local refusal of blank text, the server's no-match answer and a two-row
 * match. Picking a row returns the choice, which the test replays into the form.
 */
package br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac;

import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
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
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01.ConferirEntrada01;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01.ConferirEntrada01Test;

@RunWith(RobolectricTestRunner.class)
public class ConsultaPesquisasTest {

    @After
    public void fim() { ServidorStub.parar(); }

    private static void pesquisar(ConsultaPesquisas c, String texto) {
        // Resetting the dialog shadow makes any dialog read afterwards come from this search
        // rather than from an earlier one.
        ShadowAlertDialog.reset();
        ((TextView) c.findViewById(R.id.editPesquisa)).setText(texto);
        c.findViewById(R.id.btnPesquisar).performClick();
        // Idling runs the click handler, so a local refusal is already showing when the pesquisar
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pesquisaFabricanteERetornaAoFormulario() throws Exception {
        ConferirEntrada01 a = ConferirEntrada01Test.abrir("1001");
        ShadowActivity sa = shadowOf(a);
        a.findViewById(R.id.btnBuscarFabricante).performClick();
        Intent i = sa.getNextStartedActivityForResult().intent;
        // tipoConsulta "0" is what the fabricante button sends to this screen.
        assertEquals("0", i.getStringExtra("tipoConsulta"));
        ConsultaPesquisas c = Robolectric.buildActivity(ConsultaPesquisas.class, i).setup().get();

        // A single space is refused as empty text.
        pesquisar(c, " ");
        assertEquals("Informe o texto da pesquisa!", dialogo(R.id.tvMessage));
        pesquisar(c, "xyz");
        ServidorStub.esperar(() -> "Nenhum fabricante encontrado.".equals(dialogo(R.id.tvMessage)));

        pesquisar(c, "farma");
        ListView lista = c.findViewById(R.id.listResultados);
        // Results come from the server, so the test waits until both matches for "farma" are
        // listed.
        ServidorStub.esperar(() -> lista.getCount() == 2);
        assertEquals("504 - BIOFARMA NORDESTE", lista.getItemAtPosition(0));
        // Tapping row 0 sets result code 1 with the chosen text.
        lista.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(c).getResultCode());

        // Replaying that result into the form makes it show the chosen manufacturer.
        sa.receiveResult(i, 1, shadowOf(c).getResultIntent());
        assertEquals("504 - BIOFARMA NORDESTE", ((TextView) a.findViewById(R.id.lblFabricante)).getText().toString());
    }
}

/*
 * Checks the conference menu's document field against the stub server. An empty field is refused
 * locally, an unknown number gets the server's error, and known numbers open the entry check, the
 * shipment check or pallet assembly with extras taken from the server's answer. The abrir helper
 * types a number, clicks a card and polls until a screen is started. @After stops the stub so each
 * test begins with none running.
 */
package br.com.pelroro.coletor.features.menus.menuconferir;

import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01.ConferirEntrada01;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItems;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.paleteitems.MontarPaleteItems;

@RunWith(RobolectricTestRunner.class)
public class MenuConferirTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /** Types the number, clicks the card and waits for the screen the server's answer opens. */
    private static Intent abrir(MenuConferir menu, String documento, int card) throws Exception {
        ((EditText) menu.findViewById(R.id.editDocumento)).setText(documento);
        menu.findViewById(card).performClick();
        // A one-slot array lets the lambda store the intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] aberta = new Intent[1];
        // The screen opens only once the server answers, so this polls; the assignment inside the
        // condition keeps the intent that ended the wait.
        ServidorStub.esperar(() -> (aberta[0] = shadowOf(menu).getNextStartedActivity()) != null);
        assertEquals("1", aberta[0].getStringExtra("sSistemaColetor"));
        return aberta[0];
    }

    /** The document's detail fetched from the server opens the entry and expedition checks. */
    @Test
    public void documentoAbreAConferenciaComODetalheDoServidor() throws Exception {
        // Signs in to the stub as admin with system "0" and an empty ACL.
        ServidorStub.entrar("admin", "123", "0", "");
        MenuConferir menu = Robolectric.buildActivity(MenuConferir.class, new Intent(RuntimeEnvironment.getApplication(),
                MenuConferir.class).putExtra("sSistemaColetor", "1").putExtra("temImpressora", "N")).setup().get();

        menu.findViewById(R.id.cardConferirEntrada).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the field empty, the prompt appears after a single looper idle, without waiting on
        // the server.
        assertEquals("Informe o número do documento!", dialogo(R.id.tvMessage));
        assertNull(shadowOf(menu).getNextStartedActivity());

        ((EditText) menu.findViewById(R.id.editDocumento)).setText("9999");
        menu.findViewById(R.id.cardConferirEntrada).performClick();
        // For 9999 the menu shows an "Erro" dialog and opens nothing.
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Erro"));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // The "::" suffix is dropped, so cod_we arrives as "1001", and this document turns on
        // pallet checking.
        Intent entrada = abrir(menu, "1001::", R.id.cardConferirEntrada);
        assertEquals(ConferirEntrada01.class.getName(), entrada.getComponent().getClassName());
        assertEquals("1001", entrada.getStringExtra("cod_we"));
        assertEquals("S", entrada.getStringExtra("conferirPalete"));
        ConferirEntrada01 tela = Robolectric.buildActivity(ConferirEntrada01.class, entrada).setup().get();
        // Building the screen from that intent alone gives a code spinner with three entries.
        assertEquals(3, ((Spinner) tela.findViewById(R.id.comboCodigo)).getCount());

        Intent expedicao = abrir(menu, "7001", R.id.cardConfEmbarque);
        assertEquals(ConferirExpedicaoItems.class.getName(), expedicao.getComponent().getClassName());
        // For embarque, document 7001 becomes manifesto_id and both permission flags come back as
        // "SIM".
        assertEquals("embarque", expedicao.getStringExtra("tipoConferencia"));
        assertEquals("7001", expedicao.getStringExtra("manifesto_id"));
        assertEquals("SIM", expedicao.getStringExtra("excluirExpedicao"));
        assertEquals("SIM", expedicao.getStringExtra("pode_emitir_manifesto"));
        ConferirExpedicaoItems itens = Robolectric.buildActivity(ConferirExpedicaoItems.class, expedicao).setup().get();
        RecyclerView lista = itens.findViewById(R.id.recyclerViewItens);
        // The item list for manifest 7001 has two rows.
        assertEquals(2, lista.getAdapter().getItemCount());

        Intent palete = abrir(menu, "5001", R.id.cardMontarPalete);
        assertEquals(MontarPaleteItems.class.getName(), palete.getComponent().getClassName());
        // Pallet assembly opens with tipoConferencia "ciclica" and the number as numeroEmbarque.
        assertEquals("ciclica", palete.getStringExtra("tipoConferencia"));
        assertEquals("5001", palete.getStringExtra("numeroEmbarque"));
    }
}

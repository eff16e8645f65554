/*
 * Records one conference through the API repository against the stub server, then drives the real
 * screens. It opens the listing for entry 1001, taps its only row to open the detail, and deletes
 * the lançamento there. The detail's result is then handed back to the listing, which reloads and
 * reports the entry as empty. The stub server holds the session and data for the whole test:
 * entrar starts it and the @After method stops it.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.listagem;

import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01.ConferirEntrada01Test.aguardar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.detalhe.EntradaConferidaDetalhe;

@RunWith(RobolectricTestRunner.class)
public class EntradaConferidaListagemTest {

    /**
     * Stops the stub server after the test, since the test itself starts it with entrar.
     */
    @After
    public void fim() { ServidorStub.parar(); }

    @Test
    public void detalheExcluiERecarregaALista() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        Map<String, String> p = new HashMap<>();
        p.put("cod_we", "1001");
        p.put("cod_wpal", "P9");
        p.put("scod_for_prod", "7002");
        p.put("dquant_wepd", "3.0");
        p.put("cod_prodemb_ORIGINAL", "21");
        boolean[] gravado = new boolean[1];
        // The conference is written straight through the repository rather than through a screen,
        // so the listing has exactly one lançamento to show. The one-element array lets the
        // callback set the flag that esperar polls.
        ApiRepository.getInstance().executarRequisicao(null, "coletors/confent_gravar_conferencia.json", p,
                r -> gravado[0] = r.isSuccess());
        ServidorStub.esperar(() -> gravado[0]);

        EntradaConferidaListagem lista = Robolectric.buildActivity(EntradaConferidaListagem.class,
                new Intent().putExtra("cod_we", "1001")).setup().get();
        RecyclerView rv = lista.findViewById(R.id.recyclerView);
        // aguardar polls because the rows arrive from the server's asynchronous answer.
        aguardar(() -> rv.getChildCount() == 1);
        assertEquals("LUVA DE PROCEDIMENTO M", ((TextView) lista.findViewById(R.id.tvNomeProduto)).getText().toString());
        rv.getChildAt(0).performClick();
        aguardar(() -> shadowOf(lista).peekNextStartedActivityForResult() != null);
        Intent iDet = shadowOf(lista).getNextStartedActivityForResult().intent;
        // The row hands its lançamento key, here 1, to the detail opened for result. The same
        // number appears in the delete question below.
        assertEquals("1", iDet.getStringExtra("cod_wepdc"));

        EntradaConferidaDetalhe det = Robolectric.buildActivity(EntradaConferidaDetalhe.class, iDet).setup().get();
        assertEquals("P9", ((TextView) det.findViewById(R.id.tvPalete)).getText().toString());
        det.findViewById(R.id.btnExcluir).performClick();
        // Idling the main looper lets the click handler show the confirmation dialog before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deseja excluir o lançamento 1?", dialogo(R.id.tvMessage));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        ServidorStub.esperar(det::isFinishing);
        // Result code 2 is what the detail sets after a deletion. The same code is replayed to the
        // listing below.
        assertEquals(2, shadowOf(det).getResultCode());

        // Delivering the detail's result makes the listing reload. With no lançamento left, it
        // shows the empty-entry message.
        shadowOf(lista).receiveResult(iDet, 2, null);
        aguardar(() -> "Não existem lançamentos nesta entrada!".equals(dialogo(R.id.tvMessage)));
    }
}

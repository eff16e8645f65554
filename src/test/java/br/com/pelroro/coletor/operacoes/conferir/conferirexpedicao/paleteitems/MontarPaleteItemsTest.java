/*
 * Tests the pallet-assembly screen, opened from MenuConferir's montar palete card for document
 * 5001 through the helpers shared from ConferirExpedicaoItemsTest. The test logs in itself, and
 * the stub server is stopped after it. It scans labels and answers the dialogs each scan raises,
 * following the checked count and the total as they change.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.paleteitems;

import static br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsTest.abrir;
import static br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsTest.dialogo;
import static br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsTest.ler;
import static br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsTest.responder;
import static br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class MontarPaleteItemsTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /**
     * A loose label of a product already on the pallet goes straight in; one of another product
     * asks "Cuidado!": NÃO leaves the list, SIM adds it. Finalizar appears once all are checked.
     */
    @Test
    public void misturaDeProdutosNoPalete() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        MontarPaleteItems tela = abrir(MontarPaleteItems.class, R.id.cardMontarPalete, "5001");
        RecyclerView itens = tela.findViewById(R.id.recyclerViewItens);
        // The first scan of 92001 goes straight in: 1 of 4 volumes checked, shown in 3 rows.
        ler(tela, "92001", "Volumes: 1/4");
        assertEquals(3, itens.getAdapter().getItemCount());

        EditText etiqueta = tela.findViewById(R.id.editEtiquetaExpedicao);
        etiqueta.setText("92002::");
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Cuidado!"));
        // NÃO leaves the counter at 1/4 and clears the field for the next scan.
        responder(R.id.btnNegative);
        assertEquals("Volumes: 1/4", texto(tela, R.id.tvQtdVolumes));
        assertEquals("", etiqueta.getText().toString());

        etiqueta.setText("92002::");
        ServidorStub.esperar(() -> dialogo(R.id.tvTitle).equals("Cuidado!"));
        responder(R.id.btnPositive);
        // SIM raises the checked count from 1 to 2 and the total from 4 to 5. The list keeps its 3
        // rows.
        ServidorStub.esperar(() -> texto(tela, R.id.tvQtdVolumes).equals("Volumes: 2/5"));
        assertEquals(3, itens.getAdapter().getItemCount());

        etiqueta.setText("92002::");
        // A third scan of the same label is refused as already on this pallet, and the count does
        // not change.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("Etiqueta 92002 já conferida neste palete."));
        responder(R.id.btnPositive);
        ler(tela, "90001", "Volumes: 3/5");
        ler(tela, "90002", "Volumes: 4/5");
        // Finalizar stays gone at 4/5 and becomes visible only at 5/5.
        assertEquals(View.GONE, tela.findViewById(R.id.btnFinalizar).getVisibility());
        ler(tela, "90003", "Volumes: 5/5");
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnFinalizar).getVisibility());
    }
}

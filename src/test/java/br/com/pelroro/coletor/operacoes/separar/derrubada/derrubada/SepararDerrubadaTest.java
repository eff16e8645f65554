/*
 * Tests the derrubada screen opened from MenuSeparar's card. It loads three products, filters them
 * by a scanned code, and confirms the one remaining row. The list then comes back empty under the
 * filter, and clearing the filter reloads the two products left. Counts come from the server
 * asynchronously, so each step waits on the adapter's item count.
 */
package br.com.pelroro.coletor.operacoes.separar.derrubada.derrubada;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class SepararDerrubadaTest {

    @After
    public void parar() { ServidorStub.parar(); }

    private static int itens(RecyclerView rv) {
        // Returns -1 while no adapter is set. This lets waits tell a list that has not loaded yet
        // from an empty one.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** From MenuSeparar: list, filter by a scan, confirm an item, empty result after the reload. */
    @Test
    public void listaFiltraEConfirmaDerrubada() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        MenuSeparar menu = Robolectric.buildActivity(MenuSeparar.class).setup().get();
        menu.findViewById(R.id.cardDerrubada).performClick();
        shadowOf(getMainLooper()).idle();
        Intent aberta = shadowOf(menu).getNextStartedActivity();
        SepararDerrubada tela = Robolectric.buildActivity(SepararDerrubada.class, aberta).setup().get();
        RecyclerView rv = tela.findViewById(R.id.rvProdutos);
        View semDados = tela.findViewById(R.id.tvSemDados);
        // Three products load, and the no-data view stays hidden.
        ServidorStub.esperar(() -> itens(rv) == 3);
        assertEquals(View.GONE, semDados.getVisibility());

        EditText filtro = tela.findViewById(R.id.editFiltro);
        // Scanning 1033 narrows the list to one row.
        filtro.setText("1033::");
        ServidorStub.esperar(() -> itens(rv) == 1);
        // Exact 480x800 specs and a layout make the row exist as child 0, so its position text can
        // be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View linha = rv.getChildAt(0);
        assertEquals("03-06-01", ((TextView) linha.findViewById(R.id.tvPosicao)).getText().toString());

        // Tapping the row asks for confirmation, and SIM confirms the derrubada.
        linha.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        // The reload still uses filter 1033, so it returns 0 rows and the no-data view appears.
        ServidorStub.esperar(() -> itens(rv) == 0);
        assertEquals(View.VISIBLE, semDados.getVisibility());

        filtro.setText("");
        // The editor's done action reloads without a filter: 3 products minus the confirmed one
        // leaves 2.
        filtro.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServidorStub.esperar(() -> itens(rv) == 2);
    }
}

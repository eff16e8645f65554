/*
 * Drives each sub-menu under Robolectric with a saved session whose ACL grants only three keys. It
 * checks that cards outside the list show the blocked icon and an "Acesso Negado" dialog, while
 * granted cards start their screen. The helpers share one flow: abrir builds a menu with two
 * extras, clicar asserts those extras reach the started intent, and negado asserts that nothing
 * was started. The session is saved before any menu is built, because the blocked icon is checked
 * as soon as setup returns.
 */
package br.com.pelroro.coletor.features.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.features.menus.menuconferir.MenuConferir;
import br.com.pelroro.coletor.features.menus.menuconsultar.MenuConsultar;
import br.com.pelroro.coletor.features.menus.menuenderecar.MenuEnderecar;
import br.com.pelroro.coletor.features.menus.menuinventariar.MenuInventariar;
import br.com.pelroro.coletor.features.menus.menumovimentar.MenuMovimentar;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;
import br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac.ConsultaPesquisas;
import br.com.pelroro.coletor.operacoes.movimentar.liberar.LiberarMovimentacao;
import br.com.pelroro.coletor.operacoes.separar.produto.produto.SepararProduto;

@RunWith(RobolectricTestRunner.class)
public class MenusAclTest {

    /**
     * Runs the activity through create, start and resume with the extras "1" and "S", which clicar
     * later expects to find forwarded.
     */
    private static <T extends Activity> T abrir(Class<T> tela) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), tela)
                .putExtra("sSistemaColetor", "1").putExtra("temImpressora", "S");
        return Robolectric.buildActivity(tela, i).setup().get();
    }

    /** Clicks the card and returns the screen it started, checking the forwarded extras. */
    private static Intent clicar(Activity menu, int card, Class<?> esperada) {
        menu.findViewById(card).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each check sees
        // only what was started since the previous read.
        Intent aberta = shadowOf(menu).getNextStartedActivity();
        assertEquals(esperada.getName(), aberta.getComponent().getClassName());
        assertEquals("1", aberta.getStringExtra("sSistemaColetor"));
        assertEquals("S", aberta.getStringExtra("temImpressora"));
        return aberta;
    }

    private static void negado(Activity menu, int card) {
        CardView c = menu.findViewById(card);
        // Relies on the card's layout: its first child is a LinearLayout whose first child is the
        // icon, and another layout would make these casts fail.
        ImageView icone = (ImageView) ((LinearLayout) c.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.acesso_proibido, shadowOf(icone.getDrawable()).getCreatedFromResId());
        c.performClick();
        // The dialog is shown through the main looper, so the looper must run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView titulo = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvTitle);
        assertEquals("Acesso Negado", titulo.getText().toString());
        // A null here means the denied click started no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** Each card follows its ACL key: missing -> "Acesso Negado"; present -> its screen opens. */
    @Test
    public void cardsSeguemAAclEAbremSuasTelas() {
        // The ACL is a comma list of exactly these three keys, so the cards checked as denied
        // below must need a key outside it.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).salvarSessao("Operador", "operador", "456",
                "http://127.0.0.1:1/", "1", "S", "separacao_produtos,liberar_movimentacao,pesquisar_fabricante");

        MenuSeparar separar = abrir(MenuSeparar.class);
        negado(separar, R.id.cardDerrubada);
        Intent produto = clicar(separar, R.id.cardSeparar, SepararProduto.class);
        // Opened from the menu rather than from a pending task, the product screen gets an empty
        // pendencia.
        assertEquals("", produto.getStringExtra("pendencia"));

        negado(abrir(MenuConferir.class), R.id.cardConferenciaCiclica);

        MenuMovimentar movimentar = abrir(MenuMovimentar.class);
        // The release card passes desbloqueio "1" along with the forwarded extras.
        assertEquals("1", clicar(movimentar, R.id.cardLiberarMovimentacao, LiberarMovimentacao.class)
                .getStringExtra("desbloqueio"));
        // Back finishes this menu directly, with no confirmation dialog in between, since no
        // looper idle runs before the check.
        movimentar.onBackPressed();
        assertTrue(movimentar.isFinishing());

        // The manufacturer search opens the shared search screen with tipoConsulta "0".
        assertEquals("0", clicar(abrir(MenuConsultar.class), R.id.cardPesquisarFabricante, ConsultaPesquisas.class)
                .getStringExtra("tipoConsulta"));

        // These two menus are checked only for the version label.
        for (Activity vazio : new Activity[] {abrir(MenuEnderecar.class), abrir(MenuInventariar.class)})
            assertEquals("Versão: 1.0", ((TextView) vazio.findViewById(R.id.tvVersaoApp)).getText().toString());
    }
}

/*
 * Checks where a pending task leads, by its acao number. For 1 and 2, a PendenciaState is pushed
 * into MenuGeral's ViewModel, and confirming the warning opens MenuMovimentar with the JSON. For
 * 3, 4, 5 and 7, MenuSeparar built with a pendencia extra starts the matching screen during setup,
 * with no click. Recreating MenuSeparar must not start that screen a second time.
 */
package br.com.pelroro.coletor.features.menus.menugeral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.features.menus.menumovimentar.MenuMovimentar;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;
import br.com.pelroro.coletor.operacoes.separar.countback.CountBack;
import br.com.pelroro.coletor.operacoes.separar.derrubada.derrubada.SepararDerrubada;
import br.com.pelroro.coletor.operacoes.separar.produto.produto.SepararProduto;
import br.com.pelroro.coletor.operacoes.separar.saidarapida.SaidaRapida02;

@RunWith(RobolectricTestRunner.class)
public class PendenciaDespachoTest {

    /** The pending task's acao picks the screen: 1/2 via MenuGeral, 3/4/5/7 via MenuSeparar. */
    @Test
    @SuppressWarnings("unchecked")
    public void pendenciaAbreATelaDaAcao() {
        Context app = RuntimeEnvironment.getApplication();
        for (int acao : new int[] {1, 2}) {
            MenuGeral geral = Robolectric.buildActivity(MenuGeral.class, new Intent(app, MenuGeral.class)
                    .putExtra("sSistemaColetor", "1").putExtra("temImpressora", "S")).setup().get();
            String json = "{\"acao\":" + acao + ",\"message\":\"Movimentação pendente.\",\"data\":[]}";
            // ViewModelProvider on the activity returns the instance kept in its ViewModelStore,
            // and the state is set on that instance.
            MenuGeralViewModel vm = new ViewModelProvider(geral).get(MenuGeralViewModel.class);
            ((MutableLiveData<MenuGeralViewModel.PendenciaState>) vm.getPendenciaState())
                    .setValue(new MenuGeralViewModel.PendenciaState("Movimentação pendente.", acao, json));
            // Idling runs whatever the observer posted, so the warning dialog is showing before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
            aviso.findViewById(R.id.btnPositive).performClick();
            Intent movimentar = shadowOf(geral).getNextStartedActivity();
            assertEquals(MenuMovimentar.class.getName(), movimentar.getComponent().getClassName());
            assertEquals(json, movimentar.getStringExtra("pendencia"));
            // MenuMovimentar built with this pendencia stays open instead of finishing.
            assertFalse(Robolectric.buildActivity(MenuMovimentar.class, movimentar).setup().get().isFinishing());
        }

        // Each row holds the acao, the screen it must open and the extra that carries the JSON;
        // CountBack alone uses "retorno".
        Object[][] casos = {{"3", SepararProduto.class, "pendencia"}, {"4", SepararDerrubada.class, "pendencia"},
                {"5", CountBack.class, "retorno"}, {"7", SaidaRapida02.class, "pendencia"}};
        for (Object[] caso : casos) {
            // One data row with the fields that CountBack also receives as separate extras.
            String json = "{\"acao\":" + caso[0] + ",\"data\":[{\"snome_uni\":\"UTI\",\"sshow_wmse\":\"01-02-03\","
                    + "\"scod_for_prod\":\"7001\",\"cod_wecb\":\"55\"}]}";
            // setup() alone must start the screen, because the pending task is dispatched while
            // the menu is created, with no click.
            ActivityController<MenuSeparar> controle = Robolectric.buildActivity(MenuSeparar.class,
                    new Intent(app, MenuSeparar.class).putExtra("pendencia", json).putExtra("sSistemaColetor", "1")
                            .putExtra("temImpressora", "S")).setup();
            MenuSeparar separar = controle.get();
            Intent tela = shadowOf(separar).getNextStartedActivity();
            assertEquals(((Class<?>) caso[1]).getName(), tela.getComponent().getClassName());
            assertEquals(json, tela.getStringExtra((String) caso[2]));
            assertEquals("1", tela.getStringExtra("sSistemaColetor"));
            assertEquals("S", tela.getStringExtra("temImpressora"));
            // For CountBack the first data row is also split into extras: snome_uni to unidade,
            // sshow_wmse to posicao, scod_for_prod to codproduto, and cod_wecb unchanged.
            if (caso[1] == CountBack.class) {
                assertEquals("UTI", tela.getStringExtra("unidade"));
                assertEquals("01-02-03", tela.getStringExtra("posicao"));
                assertEquals("7001", tela.getStringExtra("codproduto"));
                assertEquals("55", tela.getStringExtra("cod_wecb"));
            }
            // A recreated menu (rotation, process restore) does not open the pending screen again.
            controle.recreate();
            // After recreate, controle.get() returns the new instance, whose shadow has its own
            // queue, so null means that instance started nothing.
            assertNull(shadowOf(controle.get()).getNextStartedActivity());
        }
    }
}

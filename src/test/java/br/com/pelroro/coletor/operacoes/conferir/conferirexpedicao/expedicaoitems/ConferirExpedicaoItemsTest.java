/*
 * Tests the shipment-checking item screen in the three modes MenuConferir's cards open, and also
 * tests its view model directly. Before each test the stub server is logged in, and it is stopped
 * after each test. The public static helpers drive the screen as an operator would, and the
 * pallet-assembly test reuses them. abrir navigates from the menu, ler scans and waits for the
 * counter, tocarLinha selects a row, and dialogo and responder read and answer the latest dialog.
 * A scan is simulated by typing the label followed by "::". Every wait goes through
 * ServidorStub.esperar until the screen reflects the server's answer.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.features.menus.menuconferir.MenuConferir;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.volume.ConferirExpedicaoVolume02;
import br.com.pelroro.coletor.operacoes.consultas.consultarvolumes.volume01.ConsultaConsultarVolume01;

@RunWith(RobolectricTestRunner.class)
public class ConferirExpedicaoItemsTest {

    @Before
    public void entrar() throws Exception { ServidorStub.entrar("admin", "123", "0", ""); }

    @After
    public void parar() { ServidorStub.parar(); }

    /** Opens the screen from MenuConferir's card for the document, as the operator does. */
    public static <T extends Activity> T abrir(Class<T> tela, int card, String documento) throws Exception {
        // The card click starts the target only after an asynchronous step, so esperar polls for
        // the started intent. That intent is then fed to the target screen, which therefore
        // receives the same extras real navigation gives it.
        MenuConferir menu = Robolectric.buildActivity(MenuConferir.class).setup().get();
        ((EditText) menu.findViewById(R.id.editDocumento)).setText(documento);
        menu.findViewById(card).performClick();
        ServidorStub.esperar(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(tela, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** Scans a label and waits for the volume count to read esperado. */
    public static void ler(Activity a, String etiqueta, String esperado) throws Exception {
        ((EditText) a.findViewById(R.id.editEtiquetaExpedicao)).setText(etiqueta + "::");
        // The label is typed with "::" appended, the form every scan here uses. The wait ends only
        // when the counter text matches exactly, for example "Volumes: 1/3".
        ServidorStub.esperar(() -> texto(a, R.id.tvQtdVolumes).equals(esperado));
    }

    public static String texto(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    public static String dialogo(int id) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when no dialog exists or the latest one is hidden. This lets waits compare
        // strings instead of failing on a null dialog.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the given button of the latest dialog. It needs a dialog to exist, or the lookup
     * throws.
     */
    public static void responder(int botao) { ShadowAlertDialog.getLatestAlertDialog().findViewById(botao).performClick(); }

    public static void tocarLinha(Activity a, int posicao) {
        RecyclerView rv = a.findViewById(R.id.recyclerViewItens);
        // A RecyclerView built under Robolectric has no view holders until it is measured and laid
        // out. measure(0, 0) passes unspecified specs, and the 480x800 layout gives it room to
        // bind the rows these tests tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(posicao).itemView.performClick();
    }

    private static boolean visivel(Activity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    /** Each mode checks its own document's labels one by one; Finalizar appears at the end and closes. */
    @Test
    public void conferenciaNosTresModos() throws Exception {
        // Each row holds a card id, the document, the expected label prefix, and the document's
        // three labels in scan order. The pre-conference and embarque modes share document 7001
        // and its labels.
        Object[][] modos = {{R.id.cardConferenciaCiclica, "5001", "PALETE: ", "90001", "90002", "90003"},
                {R.id.cardPreConferencia, "7001", "MANIFESTO: ", "91001", "91002", "91003"},
                {R.id.cardConfEmbarque, "7001", "MANIFESTO: ", "91001", "91002", "91003"}};
        for (Object[] m : modos) {
            ConferirExpedicaoItems tela = abrir(ConferirExpedicaoItems.class, (int) m[0], (String) m[1]);
            assertEquals(m[2], texto(tela, R.id.tvLabelPalete));
            assertEquals("Volumes: 0/3", texto(tela, R.id.tvQtdVolumes));
            // Only the embarque mode shows the manifest button.
            assertEquals((int) m[0] == R.id.cardConfEmbarque, visivel(tela, R.id.btnEmitirManifesto));
            // i runs over the label columns 3 to 5. After scanning m[i] the counter reads i-2 out
            // of 3, so 1/3, 2/3 and then 3/3. Finalizar is checked hidden before each scan, so it
            // may appear only after the third.
            for (int i = 3; i < 6; i++) {
                assertFalse(visivel(tela, R.id.btnFinalizar));
                ler(tela, (String) m[i], "Volumes: " + (i - 2) + "/3");
            }
            assertTrue(visivel(tela, R.id.btnFinalizar));
            tela.findViewById(R.id.btnFinalizar).performClick();
            // Finalizar asks for confirmation, and SIM closes the screen.
            responder(R.id.btnPositive);
            assertTrue(tela.isFinishing());
        }
    }

    /** Unknown label: the server's error. Checked label: the question, whose SIM unchecks its item. Camera fills the field. */
    @Test
    public void etiquetaDesconhecidaJaConferidaECamera() throws Exception {
        ConferirExpedicaoItems tela = abrir(ConferirExpedicaoItems.class, R.id.cardConferenciaCiclica, "5001");
        ((EditText) tela.findViewById(R.id.editEtiquetaExpedicao)).setText("99999::");
        // An unknown label brings the server's error, naming both the label and the document.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("Etiqueta 99999 não pertence ao documento 5001."));
        responder(R.id.btnPositive);

        ler(tela, "90001", "Volumes: 1/3");
        ler(tela, "90002", "Volumes: 2/3");
        ((EditText) tela.findViewById(R.id.editEtiquetaExpedicao)).setText("90001::");
        // Rescanning 90001 asks whether to uncheck it. Its item also holds 90002, so SIM drops the
        // counter from 2/3 straight to 0/3.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).contains("já foi conferida"));
        responder(R.id.btnPositive);
        ServidorStub.esperar(() -> texto(tela, R.id.tvQtdVolumes).equals("Volumes: 0/3"));

        tela.findViewById(R.id.btnCamera).performClick();
        Intent camera = shadowOf(tela).getNextStartedActivity();
        assertEquals(ViewCamera.class.getName(), camera.getComponent().getClassName());
        // Result code 1 with the "codigo" extra fills the label field with the bare code, without
        // the "::" suffix.
        shadowOf(tela).receiveResult(camera, 1, new Intent().putExtra("codigo", "90003"));
        assertEquals("90003", texto(tela, R.id.editEtiquetaExpedicao));
    }

    /** A selected item shows its products and volumes, Excluir unchecks it, a second tap deselects. */
    @Test
    public void itemSelecionadoProdutosVolumesEExcluir() throws Exception {
        ConferirExpedicaoItems tela = abrir(ConferirExpedicaoItems.class, R.id.cardConferenciaCiclica, "5001");
        ler(tela, "90001", "Volumes: 1/3");
        // Row 0 is the item holding 90001. Selecting it shows the action card.
        tocarLinha(tela, 0);
        assertTrue(visivel(tela, R.id.cardAcoes));

        tela.findViewById(R.id.btnVerProdutos).performClick();
        ServidorStub.esperar(() -> shadowOf(tela).peekNextStartedActivity() != null);
        // Ver produtos opens the volume consultation for the selected item, which lists two
        // products.
        Activity produtos = Robolectric.buildActivity(ConsultaConsultarVolume01.class, shadowOf(tela).getNextStartedActivity()).setup().get();
        ListView lista = produtos.findViewById(R.id.listaRegistros);
        assertEquals(2, lista.getAdapter().getCount());
        assertTrue(lista.getAdapter().getItem(0).toString().startsWith("1001 - Dipirona 500mg cx 10"));

        tela.findViewById(R.id.btnVerVolumes).performClick();
        ServidorStub.esperar(() -> shadowOf(tela).peekNextStartedActivity() != null);
        Activity volumes = Robolectric.buildActivity(ConferirExpedicaoVolume02.class, shadowOf(tela).getNextStartedActivity()).setup().get();
        lista = volumes.findViewById(R.id.listaRegistros);
        assertEquals(2, lista.getAdapter().getCount());
        // The volumes screen lists the item's two volumes with their status: 90001 checked and
        // 90002 not.
        assertTrue(lista.getAdapter().getItem(0).toString().startsWith("Etiqueta 90001 - Conferido"));
        assertTrue(lista.getAdapter().getItem(1).toString().startsWith("Etiqueta 90002 - Não conferido"));

        tela.findViewById(R.id.btnExcluirItem).performClick();
        responder(R.id.btnPositive);
        // Excluir unchecks the selected item, taking the counter from 1/3 to 0/3, and clears the
        // selection, which hides the action card.
        ServidorStub.esperar(() -> texto(tela, R.id.tvQtdVolumes).equals("Volumes: 0/3"));
        assertFalse(visivel(tela, R.id.cardAcoes));

        // Tapping the same row twice toggles the selection on and then off.
        tocarLinha(tela, 1);
        assertTrue(visivel(tela, R.id.cardAcoes));
        tocarLinha(tela, 1);
        assertFalse(visivel(tela, R.id.cardAcoes));
    }

    /** The manifest is emitted only once every volume is checked on embarque; then the screen closes. */
    @Test
    public void emitirManifestoNoEmbarque() throws Exception {
        ConferirExpedicaoItems tela = abrir(ConferirExpedicaoItems.class, R.id.cardConfEmbarque, "7001");
        tela.findViewById(R.id.btnEmitirManifesto).performClick();
        responder(R.id.btnPositive);
        // Emitting before every volume is checked passes the confirmation, but then brings an
        // error and leaves the screen open.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).startsWith("Confira todos os volumes"));
        responder(R.id.btnPositive);
        assertFalse(tela.isFinishing());

        ler(tela, "91001", "Volumes: 1/3");
        ler(tela, "91002", "Volumes: 2/3");
        ler(tela, "91003", "Volumes: 3/3");
        tela.findViewById(R.id.btnEmitirManifesto).performClick();
        responder(R.id.btnPositive);
        // With 3/3 checked, the same confirmation emits the manifest and the screen finishes.
        ServidorStub.esperar(tela::isFinishing);
    }

    /** Count and concluded flag: an empty document is never concluded; an answer without data keeps the list. */
    @Test
    public void contagemEConclusao() {
        // The view model is built with Robolectric's application and fed JSON directly, without
        // the stub server.
        ConferirExpedicaoItemsViewModel vm = new ConferirExpedicaoItemsViewModel(RuntimeEnvironment.getApplication());
        // Two items with 2/2 and 1/1 volumes sum to "Volumes: 3/3", and the conference counts as
        // concluded.
        vm.processarDadosIniciais("{\"data\":[{\"cod_we\":\"1\",\"qtd_volumes\":2,\"volumes_conferidos\":2},"
                + "{\"cod_we\":\"2\",\"qtd_volumes\":1,\"volumes_conferidos\":1}]}", "ciclica", "SIM");
        assertEquals("Volumes: 3/3", vm.getInfoVolumes().getValue());
        assertTrue(vm.getIsConferenciaConcluida().getValue());
        assertTrue(vm.getPodeEmitirManifesto().getValue());
        // An answer without "data" keeps the two earlier items. With the same concluded items,
        // passing NAO instead of SIM turns the manifest flag false.
        vm.processarDadosIniciais("{\"success\":true}", "ciclica", "NAO");
        assertEquals(2, vm.getListaItens().getValue().size());
        assertFalse(vm.getPodeEmitirManifesto().getValue());
        // An empty list gives "Volumes: 0/0", and 0 of 0 does not count as concluded.
        vm.processarDadosIniciais("{\"data\":[]}", "ciclica", "NAO");
        assertEquals("Volumes: 0/0", vm.getInfoVolumes().getValue());
        assertFalse(vm.getIsConferenciaConcluida().getValue());
    }
}

/*
 * Drives the entry-check screen against the stub server. Reading an EAN fills the lot, maker and
 * dates, and saving posts a record. The saved list and detail screens lead back into the form for
 * editing, and Finalizar closes the entry. abrir fetches confent_detalhe the way the menu does and
 * builds the screen from that answer, while ler, clicar, sim and aguardar run the main looper and
 * poll, since replies arrive asynchronously. Toasts and dialogs are read from Robolectric's global
 * shadows, so they are reset wherever a stale one would end a wait early. A third test calls the
 * ViewModel directly against a local HTTP server to cover each answer shape of the EAN check.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01;

import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.detalhe.EntradaConferidaDetalhe;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.listagem.EntradaConferidaListagem;

@RunWith(RobolectricTestRunner.class)
public class ConferirEntrada01Test {

    @After
    public void fim() { ServidorStub.parar(); }

    /** Signs in, asks confent_detalhe as MenuConferir does and opens the screen with its extras. */
    public static ConferirEntrada01 abrir(String codWe) throws Exception {
        // The request below runs with this signed-in session.
        ServidorStub.entrar("admin", "123", "0", "");
        // The callback stores the raw body in this slot, and the wait ends once it is set.
        String[] resp = new String[1];
        Map<String, String> p = new HashMap<>();
        p.put("cod_we", codWe);
        ApiRepository.getInstance().executarRequisicao(null, "coletors/confent_detalhe.json", p,
                r -> resp[0] = r.getRawResponse());
        ServidorStub.esperar(() -> resp[0] != null);
        // The intent has no component because buildActivity supplies it; conferirPalete is "S"
        // only for 1001, while 1002 gets "N" and later shows no pallet field.
        Intent i = new Intent().putExtra("cod_we", codWe).putExtra("detalhe", resp[0])
                .putExtra("conferirPalete", codWe.equals("1001") ? "S" : "N");
        ConferirEntrada01 a = Robolectric.buildActivity(ConferirEntrada01.class, i).setup().get();
        // The package list fills after setup, so the screen is returned only once it has entries.
        Spinner emb = a.findViewById(R.id.comboEmbalagem);
        aguardar(() -> emb.getCount() > 0);
        return a;
    }

    /**
     * Returns the view as a TextView; EditText is a TextView, so this also writes to the form's
     * inputs.
     */
    static TextView v(Activity a, int id) { return a.findViewById(id); }
    static String t(Activity a, int id) { return v(a, id).getText().toString(); }

    static void clicar(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the newest dialog with its positive button.
     */
    static void sim() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like ServidorStub.esperar, but the clock also moves (delayed posts and layout frames run). */
    public static void aguardar(BooleanSupplier c) throws Exception {
        ServidorStub.esperar(() -> {
            // Each poll moves the clock 250 ms, so delayed posts and layout passes run, because a
            // paused looper's idle() runs only tasks that are due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return c.getAsBoolean();
        });
    }

    /**
     * Typing the code starts the lookup, and the wait ends on whichever comes first: an error
     * dialog or a filled lot. A dialog left from earlier also ends the wait at once, which is why
     * the second test resets dialogs between reads.
     */
    static void ler(Activity a, String codigo) throws Exception {
        v(a, R.id.editEan).setText(codigo);
        aguardar(() -> ShadowAlertDialog.getLatestAlertDialog() != null || !t(a, R.id.editLote).isEmpty());
    }

    @Test
    public void leituraGravacaoVisualizarEditarEFinalizar() throws Exception {
        // Entry 1001 opens on its first item, with two packages and Finalizar shown.
        ConferirEntrada01 a = abrir("1001");
        assertEquals("DIPIRONA 500MG COMPRIMIDO", t(a, R.id.lblDescricao));
        assertEquals(2, ((Spinner) a.findViewById(R.id.comboEmbalagem)).getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnFinalizar).getVisibility());

        // The "::" suffix is dropped from the EAN field, and the lot, the "code - name" maker and
        // both dates come from the EAN answer.
        ler(a, "7891000100011::");
        assertEquals("7891000100011", t(a, R.id.editEan));
        assertEquals("L2024A", t(a, R.id.editLote));
        assertEquals("501 - FARMA BRASIL LTDA", t(a, R.id.lblFabricante));
        assertEquals("01/02/2024", t(a, R.id.editDataFabricacao));
        assertEquals("01/02/2027", t(a, R.id.editDataValidade));

        v(a, R.id.editQuantidade).setText("5");
        // Entry 1001 requires a pallet, so saving without one stops at a local message.
        clicar(a, R.id.btGravar);
        assertEquals("Preencha o Palete!", dialogo(R.id.tvMessage));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        Spinner emb = a.findViewById(R.id.comboEmbalagem);
        emb.setSelection(1);
        v(a, R.id.editPalete).setText("P01");
        clicar(a, R.id.btGravar);
        // With a package picked and a pallet typed, the save reaches the server; afterwards the
        // quantity field is cleared for the next reading.
        ServidorStub.esperar(() -> "Lançamento efetuado!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", t(a, R.id.editQuantidade));

        // A record of another product, so the form shows 7002 when the 7001 record is edited.
        ((Spinner) a.findViewById(R.id.comboCodigo)).setSelection(1);
        // The second code has one package, so waiting for that count shows its list was reloaded.
        aguardar(() -> emb.getCount() == 1);
        v(a, R.id.editPalete).setText("P02");
        v(a, R.id.editQuantidade).setText("1");
        // Clears the earlier "Lançamento efetuado!" so the wait below needs a new toast.
        ShadowToast.reset();
        clicar(a, R.id.btGravar);
        ServidorStub.esperar(() -> "Lançamento efetuado!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LUVA DE PROCEDIMENTO M", t(a, R.id.lblDescricao));

        // Visualizar -> list -> detail -> Editar -> back into the form.
        ShadowActivity sa = shadowOf(a);
        clicar(a, R.id.btnVisualizar);
        // Visualizar starts the list for a result, and its intent is used to build the list here.
        Intent iLista = sa.getNextStartedActivityForResult().intent;
        EntradaConferidaListagem lista = Robolectric.buildActivity(EntradaConferidaListagem.class, iLista).setup().get();
        RecyclerView rv = lista.findViewById(R.id.recyclerView);
        // Both saved records appear as rows; findViewById meets tvQuantidade in the first row
        // first, which is the 7001 record with 5.0.
        aguardar(() -> rv.getChildCount() == 2);
        assertEquals("5.0", t(lista, R.id.tvQuantidade));
        // Tapping that row opens the detail, also for a result.
        rv.getChildAt(0).performClick();
        aguardar(() -> shadowOf(lista).peekNextStartedActivityForResult() != null);
        Intent iDet = shadowOf(lista).getNextStartedActivityForResult().intent;
        EntradaConferidaDetalhe det = Robolectric.buildActivity(EntradaConferidaDetalhe.class, iDet).setup().get();
        assertEquals("7001 - DIPIRONA 500MG COMPRIMIDO", t(det, R.id.tvProduto));
        clicar(det, R.id.btnEditar);
        // Editar returns code 3; fed to the list, the list returns code 2, and fed to the form,
        // that makes the form reload the record.
        assertEquals(3, shadowOf(det).getResultCode());
        shadowOf(lista).receiveResult(iDet, 3, shadowOf(det).getResultIntent());
        assertEquals(2, shadowOf(lista).getResultCode());
        sa.receiveResult(iLista, 2, shadowOf(lista).getResultIntent());
        // Product 7001 has two packages again, and the form shows the record's package, quantity,
        // pallet and lot, with the maker's name but no code.
        aguardar(() -> emb.getCount() == 2);
        assertEquals("12 => BLISTER C/ 1", emb.getSelectedItem());
        assertEquals("5.0", t(a, R.id.editQuantidade));
        assertEquals("P01", t(a, R.id.editPalete));
        assertEquals("L2024A", t(a, R.id.editLote));
        assertEquals("FARMA BRASIL LTDA", t(a, R.id.lblFabricante));

        // Saving the edited form updates that record instead of adding one.
        v(a, R.id.editQuantidade).setText("7");
        ShadowToast.reset();
        clicar(a, R.id.btGravar);
        // Here any toast ends the wait.
        ServidorStub.esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        clicar(a, R.id.btnVisualizar);
        EntradaConferidaListagem lista2 = Robolectric.buildActivity(EntradaConferidaListagem.class,
                sa.getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv2 = lista2.findViewById(R.id.recyclerView);
        aguardar(() -> rv2.getChildCount() > 0);
        // There are still two records, so the save updated the edited one instead of adding a
        // third, and its quantity now reads 7.0.
        assertEquals(2, rv2.getAdapter().getItemCount());
        assertEquals("7.0", t(lista2, R.id.tvQuantidade));
        rv2.getChildAt(0).performClick();
        aguardar(() -> shadowOf(lista2).peekNextStartedActivityForResult() != null);
        EntradaConferidaDetalhe det2 = Robolectric.buildActivity(EntradaConferidaDetalhe.class,
                shadowOf(lista2).getNextStartedActivityForResult().intent).setup().get();
        // The detail shows the package kept by the edit.
        assertEquals("12 - BLISTER C/ 1", t(det2, R.id.tvEmbalagem));

        // Finalizar asks for confirmation; after sim the screen finishes with result code 1.
        clicar(a, R.id.btnFinalizar);
        sim();
        ServidorStub.esperar(a::isFinishing);
        assertEquals(1, sa.getResultCode());
    }

    @Test
    public void eanDesconhecidoForaDaEntradaDatasEControles() throws Exception {
        ConferirEntrada01 a = abrir("1001");
        // An unknown EAN gets a message naming the code without "::".
        ler(a, "999::");
        assertEquals("EAN/GTIN 999 não cadastrado.", dialogo(R.id.tvMessage));
        // Clears the dialog so the next ler waits for a new one.
        ShadowAlertDialog.reset();
        // This EAN is known, but its product is not among the entry's items.
        ler(a, "7891000100035::");
        assertEquals("O produto atrelado a este código não consta nos itens desta entrada.", dialogo(R.id.tvMessage));

        // Date mask, then the date check before any call.
        v(a, R.id.editPalete).setText("P01");
        v(a, R.id.editQuantidade).setText("2");
        v(a, R.id.editLote).setText("L1");
        // The mask turns the eight digits 01022026 into 01/02/2026 while typing.
        v(a, R.id.editDataFabricacao).setText("01022026");
        assertEquals("01/02/2026", t(a, R.id.editDataFabricacao));
        // Each row holds fabrication, validity and the message expected on save: fabrication after
        // validity is refused, equal dates in 2999 are refused, and an empty fabrication date is a
        // format error.
        String[][] casos = {{"01/02/2026", "01/01/2026", "Data de fabricação inválida!"},
                {"01/01/2999", "01/01/2999", "Data de fabricação inválida!"},
                {"", "01/01/2030", "Formato de data inválido!"}};
        for (String[] c : casos) {
            v(a, R.id.editDataFabricacao).setText(c[0]);
            v(a, R.id.editDataValidade).setText(c[1]);
            clicar(a, R.id.btGravar);
            // The fabrication date is the assertion message, so a failure names its row.
            assertEquals(c[0], c[2], dialogo(R.id.tvMessage));
        }
        // Equal dates in 2026 pass the check, and the record saves.
        v(a, R.id.editDataFabricacao).setText("01/01/2026");
        v(a, R.id.editDataValidade).setText("01/01/2026");
        clicar(a, R.id.btGravar);
        ServidorStub.esperar(() -> "Lançamento efetuado!".equals(ShadowToast.getTextOfLatestToast()));

        // A product without validity/lot control hides those fields and sends the default dates;
        // its two prices show the price row.
        ((Spinner) a.findViewById(R.id.comboCodigo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.tilDataFabricacao).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tilLote).getVisibility());
        // The hidden validity field holds the default 31/12/2099, and the price combo gets the
        // product's two prices.
        assertEquals("31/12/2099", t(a, R.id.editDataValidade));
        assertEquals(2, ((Spinner) a.findViewById(R.id.comboPreco)).getCount());

        // Entry 1002: no pallet, no Finalizar (tipo_conferencia "0"), secondary package shown.
        ConferirEntrada01 b = abrir("1002");
        assertEquals(View.GONE, b.findViewById(R.id.tilPalete).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.btnFinalizar).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.tilEmbSec).getVisibility());
        // The serial field is shown for this entry as well.
        assertEquals(View.VISIBLE, b.findViewById(R.id.tilSerie).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.linhaPreco).getVisibility());

        // The package lookup fails (server gone), so the package list is empty: a warning, no save.
        ServidorStub.parar();
        ((Spinner) b.findViewById(R.id.comboCodigo)).setSelection(1);
        // The combo empties when the lookup fails, and the wait confirms this before saving.
        aguardar(() -> ((Spinner) b.findViewById(R.id.comboEmbalagem)).getCount() == 0);
        v(b, R.id.editQuantidade).setText("1");
        clicar(b, R.id.btGravar);
        // With no package, the save is refused locally.
        assertEquals("Embalagem inválida!", dialogo(R.id.tvMessage));
    }

    /** The three answer shapes of confent_valida_ean, from a local server answering each in turn. */
    @Test
    public void eanAceitaDataListaObjetoOuCorpoInteiro() throws Exception {
        // The handler answers every request with whatever body is stored here at that moment.
        String[] corpo = new String[1];
        // Port 0 lets the system pick a free port, which is read back for the session URL.
        HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", ex -> {
            byte[] b = corpo[0].getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, which can differ from its character
            // count.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        srv.start();
        try {
            // The session's connection is this server's URL, and the ViewModel below is built only
            // after it is saved.
            SessionManager.getInstance(RuntimeEnvironment.getApplication()).salvarSessao("T", "admin", "123",
                    "http://127.0.0.1:" + srv.getAddress().getPort() + "/", "0", "N", "");
            // Built directly, with no screen, so only the request and answer parsing run.
            ConferirEntrada01ViewModel vm = new ConferirEntrada01ViewModel(RuntimeEnvironment.getApplication());
            String item = "{\"scod_for_prod\":\"7001\"}";
            // The same item is given inside a data array, as the data object, and as the whole
            // body, and each must yield 7001.
            for (String c : new String[] {"{\"data\":[" + item + "]}", "{\"data\":" + item + "}", item}) {
                corpo[0] = c;
                // The wait compares references, so it ends when a new object is set, even one
                // equal to the old.
                JSONObject antes = vm.getEanValidado().getValue();
                vm.validarEanGtin("1", "1001");
                ServidorStub.esperar(() -> vm.getEanValidado().getValue() != antes);
                assertEquals(c, "7001", vm.getEanValidado().getValue().optString("scod_for_prod"));
            }
            // An empty data array holds no item, so an error is set instead of a result.
            corpo[0] = "{\"data\":[]}";
            vm.validarEanGtin("1", "1001");
            ServidorStub.esperar(() -> vm.getErroEan().getValue() != null);
            assertEquals("Erro ao processar o conteúdo do EAN/GTIN.", vm.getErroEan().getValue());
            // An answer with success false passes the server's own message through.
            corpo[0] = "{\"success\":false,\"message\":\"EAN recusado.\"}";
            vm.validarEanGtin("1", "1001");
            ServidorStub.esperar(() -> "EAN recusado.".equals(vm.getErroEan().getValue()));
        } finally {
            // stop(0) in finally frees the port even when an assertion fails.
            srv.stop(0);
        }
    }
}

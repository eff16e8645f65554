/*
 * Drives the quick-exit flow under Robolectric against ServidorStub, from the menu through the
 * order screen, including a pending order reopened from MenuSeparar. Each test logs in before it
 * runs and stops the stub after. Tests feed scanner reads into fields and then read back list rows
 * and dialog texts. ler idles the main looper after typing. Answers that depend on the stub are
 * awaited through esperar, with conditions built from mensagem, linhas, celula or opcoesDeLote.
 * Dialogs are reached only as ShadowAlertDialog's latest dialog, so every check concerns the most
 * recent one, and clicar needs a dialog to exist.
 */
package br.com.pelroro.coletor.operacoes.separar.saidarapida;

import static br.com.pelroro.coletor.ServidorStub.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.ServidorStub;
import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;

/** Quick exit: SaidaRapida01 (sector + patient -> order) and SaidaRapida02 (items of the order) on the stub. */
@RunWith(RobolectricTestRunner.class)
public class SaidaRapidaTest {

    @Before
    public void entrar() throws Exception {
        // Every test starts logged in with separ and saida_rapida as the fourth argument, while
        // the TMS tests pass an empty string there.
        ServidorStub.entrar("admin", "123", "0", "separ,saida_rapida");
    }

    @After
    public void sair() {
        // JUnit runs this after every test, passed or failed, so the stub started in entrar is
        // stopped each time.
        ServidorStub.parar();
    }

    @Test
    public void saidaRapida01_setorEPacienteLidosConfirmamECriamOPedido() throws Exception {
        Activity menu = Robolectric.buildActivity(MenuSeparar.class).setup().get();
        menu.findViewById(R.id.cardSaidaRapida).performClick();
        // The click starts the screen at once, so the intent is there without waiting;
        // getNextStartedActivity also removes it from the shadow's queue.
        Intent abrir = shadowOf(menu).getNextStartedActivity();
        assertEquals(SaidaRapida01.class.getName(), abrir.getComponent().getClassName());

        // The menu's own intent is reused, so any extras the menu set reach SaidaRapida01.
        Activity tela = Robolectric.buildActivity(SaidaRapida01.class, abrir).setup().get();
        ler(tela, R.id.editSetor, "101::");
        ler(tela, R.id.editPaciente, "5001::");
        // The confirmation message carries both the patient's name and the sector's name from the
        // stub's answer.
        esperar(() -> mensagem().contains("MARIA DA SILVA"));
        assertTrue(mensagem().contains("UTI ADULTO"));

        clicar(R.id.btnPositive);
        Intent[] aberta = new Intent[1];
        // The condition fetches and stores the intent in one step, because getNextStartedActivity
        // consumes it and a later call could return null.
        esperar(() -> (aberta[0] = shadowOf(tela).getNextStartedActivity()) != null);
        assertEquals(SaidaRapida02.class.getName(), aberta[0].getComponent().getClassName());
        // The order code travels in the codigo_pedido extra, the same key that abrirPedidoNovo and
        // the pending-order path use.
        assertEquals("901", aberta[0].getStringExtra("codigo_pedido"));
        // Concatenating both texts checks in one assertion that both fields were emptied.
        assertEquals("", texto(tela, R.id.editSetor) + texto(tela, R.id.editPaciente));
    }

    @Test
    public void saidaRapida01_setorDesconhecidoMostraOErroELimpaOsCampos() throws Exception {
        Activity tela = Robolectric.buildActivity(SaidaRapida01.class).setup().get();
        ler(tela, R.id.editSetor, "999::");
        ler(tela, R.id.editPaciente, "5001::");
        esperar(() -> mensagem().contains("Setor não encontrado: 999"));
        // An unknown sector empties the patient field as well, and it leaves the validate button
        // disabled.
        assertEquals("", texto(tela, R.id.editSetor) + texto(tela, R.id.editPaciente));
        assertFalse(tela.findViewById(R.id.btnValidar).isEnabled());
    }

    @Test
    public void saidaRapida02_etiquetaLidaEntraNaListaComQuantidadeEFinalizarFecha() throws Exception {
        // The test starts from a fresh order made by abrirPedidoNovo and skips SaidaRapida01.
        Activity tela = abrirPedidoNovo();
        ler(tela, R.id.editPosicao, "01-01-01::");
        ler(tela, R.id.editEtiqueta, "300001::");
        // The count comes from the list adapter, so the wait ends only once the stub's answer is
        // shown as a row.
        esperar(() -> linhas(tela) == 1);
        assertEquals("DIPIRONA 500MG COMPRIMIDO", celula(tela, 0, R.id.tvNomeProduto));
        assertEquals("Cód: 7001 | Lote: DP2401", celula(tela, 0, R.id.tvCodigoLote));
        assertEquals("Qtd: 1", celula(tela, 0, R.id.tvQtd));
        // The label field is emptied for the next read, while the position stays as read.
        assertEquals("", texto(tela, R.id.editEtiqueta));

        tela.findViewById(R.id.btnFinalizar).performClick();
        esperar(() -> mensagem().contains("finalizado"));
        clicar(R.id.btnPositive);
        // The screen closes only after the finished message is confirmed.
        assertTrue(tela.isFinishing());
    }

    @Test
    public void saidaRapida02_escolhaDeLoteAvisoDeValidadeEAtualizacaoDaLista() throws Exception {
        Activity tela = abrirPedidoNovo();
        // Product EAN with two lots at the position: the choice appears; picking one registers it.
        ler(tela, R.id.editPosicao, "01-01-01::");
        ler(tela, R.id.editEtiqueta, "7891000100017::");
        // opcoesDeLote stays null until a showing dialog without a tvMessage view appears.
        esperar(() -> opcoesDeLote() != null);
        ViewGroup opcoes = opcoesDeLote();
        assertEquals(5, opcoes.getChildCount()); // title, subtitle, two lots, NENHUM
        assertTrue(textos(opcoes.getChildAt(3)).contains("Lote: DP2402"));
        // Index 3 is the second lot, DP2402, so the new row must show that lot and not the first
        // one.
        opcoes.getChildAt(3).performClick();
        esperar(() -> linhas(tela) == 1);
        assertEquals("Cód: 7001 | Lote: DP2402", celula(tela, 0, R.id.tvCodigoLote));

        // NENHUM blocks: nothing is registered.
        ler(tela, R.id.editEtiqueta, "7891000100017::");
        // The first choice dialog may still be the latest one, so the wait also demands a
        // different dialog instance.
        esperar(() -> opcoesDeLote() != null && opcoesDeLote() != opcoes);
        ViewGroup outras = opcoesDeLote();
        // Index 4 is the NENHUM entry.
        outras.getChildAt(4).performClick();
        // No stub answer is awaited here; idling the main looper is enough for the warning to
        // show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mensagem().contains("É obrigatório informar um lote válido"));
        // The warning is dismissed before the next read, so mensagem does not keep finding its
        // text.
        clicar(R.id.btnPositive);

        // The same lot again adds one unit to its row.
        ler(tela, R.id.editEtiqueta, "300002::");
        // Row 0 reaching Qtd 2 shows the unit was merged into the existing row rather than added
        // as a new row.
        esperar(() -> "Qtd: 2".equals(celula(tela, 0, R.id.tvQtd)));

        // A lot near its expiry registers with the validity warning.
        ler(tela, R.id.editPosicao, "01-01-02::");
        ler(tela, R.id.editEtiqueta, "300003::");
        // The row is added even though the expiry warning is shown.
        esperar(() -> linhas(tela) == 2);
        assertTrue(mensagem().contains("validade próxima"));
        assertEquals("SORO FISIOLÓGICO 0,9% 500ML", celula(tela, 1, R.id.tvNomeProduto));

        // A lot that is not at the position is refused.
        ler(tela, R.id.editEtiqueta, "300001::");
        esperar(() -> mensagem().contains("não está na posição 01-01-02"));
        // The refused label leaves the row count at two.
        assertEquals(2, linhas(tela));
    }

    @Test
    public void saidaRapida02_voltarRecusadoECancelarConfirmadoFecha() throws Exception {
        Activity tela = abrirPedidoNovo();
        // Back is intercepted: a warning is shown and the activity keeps running.
        tela.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mensagem().contains("Utilize os botões para Finalizar ou Cancelar"));
        assertFalse(tela.isFinishing());
        clicar(R.id.btnPositive);

        tela.findViewById(R.id.btnCancelar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mensagem().contains("Deseja realmente cancelar"));
        // Confirming the question sends the cancel, and its reply is awaited before the final
        // message is dismissed.
        clicar(R.id.btnPositive);
        esperar(() -> mensagem().contains("cancelado"));
        clicar(R.id.btnPositive);
        assertTrue(tela.isFinishing());
    }

    @Test
    public void pendenciaAcao7ReabreOPedidoComSeusItens() throws Exception {
        // The payload carries acao 7, with the order code in data[0].codigo_pedido.
        String pendencia = "{\"acao\":7,\"message\":\"Existe uma saída rápida pendente.\","
                + "\"data\":[{\"codigo_pedido\":\"900\"}]}";
        Activity menu = Robolectric.buildActivity(MenuSeparar.class,
                new Intent().putExtra("pendencia", pendencia)).setup().get();
        // MenuSeparar acts on the pendencia extra during setup, so SaidaRapida02 has started
        // without any click.
        Intent abrir = shadowOf(menu).getNextStartedActivity();
        assertEquals(SaidaRapida02.class.getName(), abrir.getComponent().getClassName());

        Activity tela = Robolectric.buildActivity(SaidaRapida02.class, abrir).setup().get();
        // The reopened screen loads the order's existing items by itself: one row with two units.
        esperar(() -> linhas(tela) == 1);
        assertEquals("LUVA DE PROCEDIMENTO M", celula(tela, 0, R.id.tvNomeProduto));
        assertEquals("Qtd: 2", celula(tela, 0, R.id.tvQtd));
        // The reopened order takes new reads.
        ler(tela, R.id.editPosicao, "01-02-01::");
        ler(tela, R.id.editEtiqueta, "300004::");
        // The read at 01-02-01 adds to that existing row, taking it from two units to three.
        esperar(() -> "Qtd: 3".equals(celula(tela, 0, R.id.tvQtd)));
    }

    // ---------------------------------------------------------------------------------------------

    /** Creates an order through the app's repository and opens SaidaRapida02 as SaidaRapida01 does. */
    private static Activity abrirPedidoNovo() throws Exception {
        // Sector 102 and patient 5002 are the parameters sent to the create endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("setor", "102");
        params.put("paciente", "5002");
        // A one-element array lets the callback store the code; it stays null until the reply
        // arrives, and esperar waits on that.
        String[] codigo = new String[1];
        ApiRepository.getInstance().executarRequisicao(RuntimeEnvironment.getApplication(),
                "coletors/saida_rapida_criar.json", params,
                r -> codigo[0] = r.getJsonObject().optJSONObject("data").optString("codigo_pedido"));
        esperar(() -> codigo[0] != null);
        // SaidaRapida02 is opened with only the codigo_pedido extra, as SaidaRapida01 opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaidaRapida02.class)
                .putExtra("codigo_pedido", codigo[0]);
        return Robolectric.buildActivity(SaidaRapida02.class, intent).setup().get();
    }

    /** A scanner read: the text with its end marker typed into the field. */
    private static void ler(Activity tela, int campo, String leitura) {
        ((EditText) tela.findViewById(campo)).setText(leitura);
        // Idling runs whatever the field's listeners posted to the main looper, so the read is
        // handled before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texto(Activity tela, int campo) {
        return ((EditText) tela.findViewById(campo)).getText().toString();
    }

    private static int linhas(Activity tela) {
        return ((ListView) tela.findViewById(R.id.listViewItens)).getAdapter().getCount();
    }

    private static String celula(Activity tela, int linha, int id) {
        ListView lista = tela.findViewById(R.id.listViewItens);
        // A row past the end gives an empty string instead of an exception, so polling conditions
        // can call this before the row exists.
        if (lista.getAdapter().getCount() <= linha) return "";
        // Passing null as convertView makes the adapter build a fresh row view, and the text is
        // read from that view.
        return ((TextView) lista.getAdapter().getView(linha, null, lista).findViewById(id)).getText().toString();
    }

    /** Message of the latest UiUtils dialog still showing ("" when none). */
    private static String mensagem() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog can still be the latest one, so a hidden dialog counts as no message.
        TextView tv = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvMessage);
        return tv == null ? "" : tv.getText().toString();
    }

    private static void clicar(int botao) {
        // This needs a latest dialog to exist; the idle lets the click's effects run before the
        // caller goes on.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lot choice dialog's list, when it is the dialog showing. */
    private static ViewGroup opcoesDeLote() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A showing dialog that has tvMessage is a message dialog, so null is returned for it.
        if (d == null || !d.isShowing() || d.findViewById(R.id.tvMessage) != null) return null;
        return (ViewGroup) shadowOf(d).getView();
    }

    private static String textos(View v) {
        // Collects the text of a view and of every text view below it, one per line, so a lot row
        // can be searched with contains.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textos(((ViewGroup) v).getChildAt(i))).append('\n');
        return sb.toString();
    }
}

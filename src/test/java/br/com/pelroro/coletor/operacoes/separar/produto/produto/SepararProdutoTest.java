/*
 * Tests the product separation flow. SepararProduto starts SepararProduto03 to open a box, walks
 * the operator through target positions, then starts SepararProduto04 to seal the box. Each child
 * screen is built from the intent the parent started, and its result is replayed to the parent
 * with receiveResult, which is the order the parent needs before it can go on. One test runs the
 * admin's pending separation from box to seal and checks that no pending task is left. The other
 * checks an operator's box rules: empty and used box numbers, abandoning the box, and an empty
 * seal.
 */
package br.com.pelroro.coletor.operacoes.separar.produto.produto;

import static android.os.Looper.getMainLooper;
import static br.com.pelroro.coletor.ServidorStub.dialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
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
import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;
import br.com.pelroro.coletor.operacoes.separar.produto.produto03.SepararProduto03;
import br.com.pelroro.coletor.operacoes.separar.produto.produto04.SepararProduto04;

@RunWith(RobolectricTestRunner.class)
public class SepararProdutoTest {

    @After
    public void parar() { ServidorStub.parar(); }

    /**
     * Clicks SIM on the latest dialog, then idles so its handler runs before the next check.
     */
    private static void responderSim() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent proxima(ShadowActivity tela) throws Exception {
        Intent[] aberta = new Intent[1];
        // getNextStartedActivity removes the intent it returns. The array keeps the one found by
        // the wait, because a second call would return the next intent or null.
        ServidorStub.esperar(() -> (aberta[0] = tela.getNextStartedActivity()) != null);
        return aberta[0];
    }

    /** The admin's pending separation: box opened, positions confirmed or skipped, box sealed. */
    @Test
    public void separacaoDaAberturaDaCaixaAoLacre() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        // acao 3 with cod_we 7001 is the pending separation that MenuSeparar forwards to
        // SepararProduto.
        Intent menuIntent = new Intent().putExtra("pendencia",
                "{\"acao\":3,\"message\":\"m\",\"data\":[{\"cod_we\":\"7001\"}]}");
        MenuSeparar menu = Robolectric.buildActivity(MenuSeparar.class, menuIntent).setup().get();
        SepararProduto tela = Robolectric.buildActivity(SepararProduto.class, proxima(shadowOf(menu))).setup().get();
        ShadowActivity sTela = shadowOf(tela);

        // Without any user action the separation first asks SepararProduto03 for a box for 7001.
        Intent abrir = proxima(sTela);
        assertEquals(SepararProduto03.class.getName(), abrir.getComponent().getClassName());
        assertEquals("7001", abrir.getStringExtra("cod_we"));
        SepararProduto03 t3 = Robolectric.buildActivity(SepararProduto03.class, abrir).setup().get();
        // The automatic button picks a box number and returns it with result code 1 in
        // "numero_caixa".
        t3.findViewById(R.id.btnAutomatico).performClick();
        ServidorStub.esperar(t3::isFinishing);
        assertEquals(1, shadowOf(t3).getResultCode());
        String caixa = shadowOf(t3).getResultIntent().getStringExtra("numero_caixa");
        // Only after the box result is replayed does the separation load its first target,
        // 01-01-01.
        sTela.receiveResult(abrir, 1, shadowOf(t3).getResultIntent());

        TextView alvo = tela.findViewById(R.id.tvPosicaoAlvo);
        ServidorStub.esperar(() -> "01-01-01".equals(alvo.getText().toString()));
        assertEquals("Caixa: " + caixa, ((TextView) tela.findViewById(R.id.tvCaixa)).getText().toString());
        assertEquals("Produto frágil", ((TextView) tela.findViewById(R.id.tvObs)).getText().toString());

        EditText posicao = tela.findViewById(R.id.editPosicao);
        posicao.setText("01-02-03::");
        shadowOf(getMainLooper()).idle();
        // A wrong position is refused at once, and the message names the one to read.
        assertEquals("Posição incorreta! Leia a posição 01-01-01.", dialogo(R.id.tvMessage));

        posicao.setText("01-01-01::");
        // The correct read advances to 01-02-03. One of the three targets (01-01-01, 01-02-03,
        // 02-01-02) is done, which shows as 33%.
        ServidorStub.esperar(() -> "01-02-03".equals(alvo.getText().toString()));
        assertEquals("33%", ((TextView) tela.findViewById(R.id.tvPercentual)).getText().toString());
        // Pular skips 01-02-03 and moves to the last target, 02-01-02.
        tela.findViewById(R.id.btnPular).performClick();
        ServidorStub.esperar(() -> "02-01-02".equals(alvo.getText().toString()));
        posicao.setText("02-01-02::");

        // Reading the last position makes the separation start SepararProduto04 for the same box.
        Intent lacrar = proxima(sTela);
        assertEquals(SepararProduto04.class.getName(), lacrar.getComponent().getClassName());
        assertEquals(caixa, lacrar.getStringExtra("numero_caixa"));
        SepararProduto04 t4 = Robolectric.buildActivity(SepararProduto04.class, lacrar).setup().get();
        ((EditText) t4.findViewById(R.id.editLacre)).setText("L-77");
        t4.findViewById(R.id.btnLacrar).performClick();
        shadowOf(getMainLooper()).idle();
        // Lacrar asks for confirmation, and SIM seals with L-77 and finishes the seal screen.
        responderSim();
        ServidorStub.esperar(t4::isFinishing);
        // The parent stays open until the seal screen's result is replayed, then finishes.
        assertFalse(tela.isFinishing());
        sTela.receiveResult(lacrar, shadowOf(t4).getResultCode(), shadowOf(t4).getResultIntent());
        assertTrue(tela.isFinishing());

        // The sealed separation is no longer a pending task.
        int[] acao = {-1};
        // The server is asked for pending tasks again. The -1 sentinel keeps the wait going until
        // the answer has arrived.
        ApiRepository.getInstance().executarRequisicao(null, "coletors/verificar_pendencias.json", null,
                r -> acao[0] = r.getJsonObject().optInt("acao"));
        ServidorStub.esperar(() -> acao[0] != -1);
        assertEquals(0, acao[0]);
    }

    /** Abandoning the box closes the separation; a used or empty box number and an empty seal are refused. */
    @Test
    public void regrasDaCaixa() throws Exception {
        // This operator has no pending separation. The separation comes from the scanned label
        // instead: "SEP7002" yields cod_we 7002.
        ServidorStub.entrar("operador", "456", "1", "");
        SepararProduto tela = Robolectric.buildActivity(SepararProduto.class,
                new Intent().putExtra("etiqueta", "SEP7002").putExtra("pendencia", "")).setup().get();
        Intent abrir = proxima(shadowOf(tela));
        assertEquals("7002", abrir.getStringExtra("cod_we"));

        SepararProduto03 t3 = Robolectric.buildActivity(SepararProduto03.class, abrir).setup().get();
        t3.findViewById(R.id.btnValidar).performClick();
        shadowOf(getMainLooper()).idle();
        // Validating without a box number is refused locally.
        assertEquals("Número da caixa não informado!", dialogo(R.id.tvMessage));
        ((EditText) t3.findViewById(R.id.editNumeroCaixa)).setText("500100");
        t3.findViewById(R.id.btnValidar).performClick();
        // The server refuses box 500100 as in use, and the box screen stays open.
        ServidorStub.esperar(() -> dialogo(R.id.tvMessage).equals("A caixa 500100 já está em uso."));
        assertFalse(t3.isFinishing());
        t3.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Going back asks whether to abandon, and SIM closes the box screen with result code 999.
        responderSim();
        assertEquals(999, shadowOf(t3).getResultCode());
        shadowOf(tela).receiveResult(abrir, 999, shadowOf(t3).getResultIntent());
        // Replaying code 999 closes the separation as well.
        assertTrue(tela.isFinishing());

        SepararProduto04 t4 = Robolectric.buildActivity(SepararProduto04.class,
                new Intent().putExtra("numero_caixa", "500100")).setup().get();
        t4.findViewById(R.id.btnLacrar).performClick();
        shadowOf(getMainLooper()).idle();
        responderSim();
        // The confirmation comes first, and an empty seal is refused only after SIM, leaving the
        // seal screen open.
        assertEquals("Lacre não informado!", dialogo(R.id.tvMessage));
        assertFalse(t4.isFinishing());
    }
}

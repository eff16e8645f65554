/*
 * Checks that SessionManager hands out one shared instance, that every field saved by salvarSessao
 * reads back, and that limparSessao sets the fields checked here to null.
 */
package br.com.pelroro.coletor.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void salvarGuardaTudoELimparApaga() {
        Context ctx = RuntimeEnvironment.getApplication();
        SessionManager s = SessionManager.getInstance(ctx);
        s.setConexao("http://x/");
        s.salvarSessao("Nome", "login", "senha", "http://y/", "1", "S", "confe");
        // A null context (SaidaRapida02ViewModel) gets the same session.
        SessionManager mesma = SessionManager.getInstance(null);
        assertSame(s, mesma);
        assertEquals("Nome", mesma.getNome());
        assertEquals("login", mesma.getLogin());
        assertEquals("senha", mesma.getSenha());
        assertEquals("http://y/", mesma.getConexao());
        assertEquals("1", mesma.getSistemaColetor());
        assertEquals("S", mesma.getTemImpressora());
        assertEquals("confe", mesma.getAcls());

        // After clearing, the fields read back as null, not "". sistemaColetor and temImpressora
        // are not checked here.
        s.limparSessao();
        assertNull(s.getNome());
        assertNull(s.getLogin());
        assertNull(s.getSenha());
        assertNull(s.getConexao());
        assertNull(s.getAcls());
    }
}

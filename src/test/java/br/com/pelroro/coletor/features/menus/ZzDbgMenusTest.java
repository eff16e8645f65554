package br.com.pelroro.coletor.features.menus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import br.com.pelroro.coletor.features.menus.menuenderecar.MenuEnderecar;
import br.com.pelroro.coletor.core.data.SessionManager;
@RunWith(RobolectricTestRunner.class)
public class ZzDbgMenusTest {
    void d(String n) {
        android.app.Application a = RuntimeEnvironment.getApplication();
        MenuEnderecar m = Robolectric.buildActivity(MenuEnderecar.class).setup().get();
        System.out.println("DBG " + n + " app=" + System.identityHashCode(a) + " appCtx=" + System.identityHashCode(a.getApplicationContext())
            + " actApp=" + System.identityHashCode(m.getApplication()) + " actCtx=" + System.identityHashCode(m.getApplicationContext())
            + " vmApp=" + System.identityHashCode(new androidx.lifecycle.ViewModelProvider(m).get(br.com.pelroro.coletor.features.menus.menuseparar.MenuSepararViewModel.class).getApplication()) + " conexao=" + SessionManager.getInstance(a).getConexao() + " viaAct=" + SessionManager.getInstance(m).getConexao());
        SessionManager.getInstance(a).salvarSessao("n","l","s","http://x"+n,"0","N","");
    }
    @Test public void a() { d("a"); }
    @Test public void b() { d("b"); }
}

package br.com.pelroro.coletor.operacoes.separar.saidarapida;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import br.com.pelroro.coletor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpSaidaTelaTest {
    void salvar(Activity a, String f) throws Exception {
        View tela = a.getWindow().getDecorView();
        tela.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tela.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void telas() throws Exception {
        ServidorStub.entrar("admin", "123", "0", "");
        salvar(Robolectric.buildActivity(SaidaRapida01.class).setup().get(), "/tmp/saida01.png");
        Activity t = Robolectric.buildActivity(SaidaRapida02.class, new Intent(RuntimeEnvironment.getApplication(), SaidaRapida02.class).putExtra("pendencia", "{\"data\":[{\"codigo_pedido\":\"900\"}]}")).setup().get();
        ServidorStub.esperar(() -> ((android.widget.ListView) t.findViewById(br.com.pelroro.coletor.R.id.listViewItens)).getAdapter().getCount() == 1);
        salvar(t, "/tmp/saida02.png");
        ServidorStub.parar();
    }
}

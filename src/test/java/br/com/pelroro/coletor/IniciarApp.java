/*
 * Gets the launch intent from the package manager, so the activity opened follows the manifest
 * rather than a fixed class. setup drives it through create, start and resume. The window is then
 * measured, laid out and drawn at 480 by 800 pixels into a bitmap, which is written as PNG to the
 * path in the coletor.tela system property.
 */
package br.com.pelroro.coletor;

import android.app.Activity;
import android.content.Context;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start with Robolectric as the Android host (run by tools/iniciar, not by the test
 * suite): launches the manifest's launcher activity and saves a PNG of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The class named by the intent's component is loaded by reflection; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        View tela = activity.getWindow().getDecorView();
        // No real display sizes the decor view, so it is measured and laid out with EXACTLY specs
        // before draw; without this it would draw with zero size.
        tela.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tela.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        // The coletor.tela property must be set by the caller, because new File(null) throws
        // NullPointerException.
        File arquivo = new File(System.getProperty("coletor.tela"));
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " aberta; tela salva em " + arquivo.getAbsolutePath());
    }
}

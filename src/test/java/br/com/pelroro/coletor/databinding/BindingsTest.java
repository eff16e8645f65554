/*
 * Finds binding classes by listing source files in the databinding package directory, loads each
 * one by name and calls its static inflate(LayoutInflater). Exceptions thrown inside inflate are
 * collected instead of stopping the loop, so a single run reports every broken layout together.
 */
package br.com.pelroro.coletor.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import br.com.pelroro.coletor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every binding class in databinding/ inflates its layout under AppTheme and binds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void todasAsBindingsInflamSeusLayouts() throws Exception {
        // The path is relative to the working directory, and list returns null when the directory
        // does not exist, in which case sort throws.
        String[] arquivos = new File("src/main/java/br/com/pelroro/coletor/databinding").list();
        // Sorted so classes are tried, and failures listed, in a stable order.
        Arrays.sort(arquivos);
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> falhas = new ArrayList<>();
        int testadas = 0;
        for (String arquivo : arquivos) {
            // Only *Binding.java files count; "FooBinding.java" becomes the class name
            // "FooBinding".
            if (!arquivo.endsWith("Binding.java")) continue;
            String nome = arquivo.substring(0, arquivo.length() - ".java".length());
            testadas++;
            try {
                ViewBinding binding = (ViewBinding) Class.forName(getClass().getPackage().getName() + "." + nome)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(nome, binding.getRoot());
            } catch (InvocationTargetException e) {
                falhas.add(nome + ": " + e.getCause());
            }
        }
        // Guards against passing with zero classes tested when the directory holds no binding
        // files.
        assertTrue("nenhuma binding encontrada", testadas > 0);
        assertTrue(String.join("\n", falhas), falhas.isEmpty());
    }
}

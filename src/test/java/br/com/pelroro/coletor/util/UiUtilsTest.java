/*
 * Unit tests for UiUtils' scanner and camera helpers, pinning the exact string each helper returns
 * for null, marked and unmarked input.
 */
package br.com.pelroro.coletor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void gatilhoDoScannerEmQualquerPosicao() {
        // A read counts as finished with :: or #@, and #@ counts even in the middle of the text;
        // :# does not count.
        assertTrue(UiUtils.verificarGatilhoScanner("ABC::"));
        assertTrue(UiUtils.verificarGatilhoScanner("AB#@C"));
        assertFalse(UiUtils.verificarGatilhoScanner("ABC:#"));
        assertFalse(UiUtils.verificarGatilhoScanner(null));
    }

    @Test
    public void tratarCodigoBarrasCortaELimpa() {
        // null becomes an empty string, and spaces around the code are trimmed once the :: marker
        // is cut off.
        assertEquals("", UiUtils.tratarCodigoBarras(null));
        assertEquals("12345", UiUtils.tratarCodigoBarras(" 12345 ::"));
        assertEquals("*BC", UiUtils.tratarCodigoBarras("ABC::X#@Y"));
        assertEquals("*", UiUtils.tratarCodigoBarras("A#@"));
        assertEquals("*01\u001d10L1", UiUtils.tratarCodigoBarras("01\u001d10L1::"));
        assertEquals("{\"p\":1}", UiUtils.tratarCodigoBarras("{\"p\":1}::"));
        // &#34; is the numeric character reference for a double quote, and the ¨ characters are
        // dropped.
        assertEquals("12\"3", UiUtils.tratarCodigoBarras("1¨2&#34;3#@"));
        assertEquals("", UiUtils.tratarCodigoBarras("¨::"));
        // With true as the second argument, the result is the plain trimmed code.
        assertEquals("ABC", UiUtils.tratarCodigoBarras(" ABC ::", true));
    }

    @Test
    public void retornoDaCameraPrefereRetornoEPreservaPercentual() {
        // A null intent, or one without extras, gives an empty string.
        assertEquals("", UiUtils.processarRetornoCamera(null));
        assertEquals("", UiUtils.processarRetornoCamera(new Intent()));
        // + becomes a space while %20 is kept as written, so this is not a full URL decoding.
        assertEquals("A B%20C", UiUtils.processarRetornoCamera(new Intent().putExtra("codigo", "A+B%20C")));
        // When both extras are present, retorno is returned and codigo is ignored.
        assertEquals("R", UiUtils.processarRetornoCamera(new Intent().putExtra("codigo", "C").putExtra("retorno", "R")));
    }
}

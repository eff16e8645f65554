/*
 * Shared helpers for the collector screens: modal dialogs styled from one custom layout, toast
 * shortcuts, keyboard hiding, the version footer, menu access driven by the session's ACL string,
 * and cleanup of scanner and camera input. A scanner read is recognized by verificarGatilhoScanner
 * through a marker ("::" or "#@"), then cut and reshaped by tratarCodigoBarras. Camera results are
 * pulled from intent extras by processarRetornoCamera, and atualizarCampoSemDispararListener
 * writes the cleaned value back without re-firing the field's watcher. Every public dialog method
 * ends in montarDialogo, which catches any exception during building so that a failed dialog never
 * stops the caller.
 */
package br.com.pelroro.coletor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.core.data.SessionManager;

import com.google.android.material.button.MaterialButton;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class UiUtils {

    /**
     * A reading that contains either marker is taken as finished; everything from the marker on is
     * dropped.
     */
    private static final String GATILHO_1 = "::";
    private static final String GATILHO_2 = "#@";

    // Cores (Materiais)
    private static final int COR_ERRO = Color.parseColor("#D32F2F");
    private static final int COR_ALERTA = Color.parseColor("#FFA000");
    private static final int COR_INFO = Color.parseColor("#1976D2");
    private static final int COR_PERGUNTA = Color.parseColor("#388E3C");

    /**
     * The type picks the header and button color and the icon in montarDialogo.
     */
    public enum DialogType { ERROR, WARNING, INFO, QUESTION }

    /**
     * Only static helpers, so no instances are made.
     */
    private UiUtils() {}

    public static void showError(Context context, String message) {
        montarDialogo(context, DialogType.ERROR, "Erro", message, "OK", null, null, null, false);
    }
    public static void showError(Context context, String title, String message) {
        montarDialogo(context, DialogType.ERROR, title, message, "OK", null, null, null, false);
    }
    public static void showWarning(Context context, String title, String message) {
        montarDialogo(context, DialogType.WARNING, title, message, "OK", null, null, null, false);
    }
    public static void showInfo(Context context, String title, String message) {
        montarDialogo(context, DialogType.INFO, title, message, "OK", null, null, null, false);
    }
    /**
     * onDismiss runs only after the OK button is pressed; since these dialogs cannot be cancelled,
     * that button is the only way to close them.
     */
    public static void showInfo(Context context, String title, String message, Runnable onDismiss) {
        montarDialogo(context, DialogType.INFO, title, message, "OK", null, onDismiss, null, false);
    }

    public static void showQuestion(Context context, String title, String message, Runnable onConfirm, Runnable onCancel) {
        montarDialogo(context, DialogType.QUESTION, title, message, "SIM", "NÃO", onConfirm, onCancel, false);
    }

    /**
     * isDanger turns a question red with an alert icon in place of the green help icon.
     */
    public static void showQuestion(Context context, String title, String message, Runnable onConfirm, Runnable onCancel, boolean isDanger) {
        montarDialogo(context, DialogType.QUESTION, title, message, "SIM", "NÃO", onConfirm, onCancel, isDanger);
    }

    /**
     * Only layouts that contain tvVersaoApp get the footer; a failed package lookup is printed and
     * the footer is left as it was.
     */
    public static void configurarRodape(Activity activity) {
        try {
            TextView tvVersao = activity.findViewById(R.id.tvVersaoApp);
            if (tvVersao != null) {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                tvVersao.setText("Versão: " + pInfo.versionName);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void esconderTeclado(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // When nothing has focus, a throwaway View is created so getWindowToken has an object
            // to run on.
            if (view == null) view = new View(activity);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void configurarItemMenu(AppCompatActivity activity, View card, ImageView imagem, String chaveAcl, Runnable acaoSucesso) {
        String acls = SessionManager.getInstance(activity).getAcls();
        // Access is denied only when the ACL string is non-empty and lacks the key; null or empty
        // ACLs allow every module. The test matches substrings, so the key "MOV" also passes
        // against "MOVX".
        if (acls != null && !acls.isEmpty() && !acls.contains(chaveAcl)) {
            imagem.setImageResource(R.drawable.acesso_proibido);
            card.setOnClickListener(v -> showDialog(activity, DialogType.WARNING, "Acesso Negado", "Você não possui permissão para acessar este módulo.", null));
        } else {
            card.setOnClickListener(v -> acaoSucesso.run());
        }
    }

    public static void msgCurta(Context context, String msg) {
        if (context != null && msg != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void msgLonga(Context context, String msg) {
        if (context != null && msg != null) Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showDialog(Context context, DialogType type, String title, String message, Runnable onConfirm) {
        montarDialogo(context, type, title, message, "OK", null, onConfirm, null, false);
    }

    /**
     * Builds and shows the dialog from dialog_custom; the title, message and icon views are filled
     * only when the layout has them, and any exception is printed, leaving no dialog on screen.
     */
    private static void montarDialogo(Context context, DialogType type, String title, String msg,
                                      String txtPositivo, String txtNegativo,
                                      Runnable actionPositivo, Runnable actionNegativo, boolean isDanger) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_custom, null);

            View viewHeader = view.findViewById(R.id.viewHeader);
            ImageView icon = view.findViewById(R.id.iconHeader);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMsg = view.findViewById(R.id.tvMessage); // Pode ser null
            MaterialButton btnPositive = view.findViewById(R.id.btnPositive);
            MaterialButton btnNegative = view.findViewById(R.id.btnNegative);

            // Validação de Segurança: Só mexe no TextView se ele existir no layout
            if (tvMsg != null) {
                tvMsg.setText(msg);
                tvMsg.setTextColor(Color.BLACK);
                tvMsg.setVisibility(View.VISIBLE);
            }

            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setTextColor(Color.WHITE);
            }

            // These defaults are replaced in every branch of the switch, since all four types are
            // covered.
            int corTematica = COR_INFO;
            int iconeRes = android.R.drawable.ic_dialog_info;

            switch (type) {
                case ERROR: corTematica = COR_ERRO; iconeRes = android.R.drawable.ic_delete; break;
                case WARNING: corTematica = COR_ALERTA; iconeRes = android.R.drawable.ic_dialog_alert; break;
                case INFO: corTematica = COR_INFO; iconeRes = android.R.drawable.ic_dialog_info; break;
                case QUESTION:
                    corTematica = isDanger ? COR_ERRO : COR_PERGUNTA;
                    iconeRes = isDanger ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_menu_help;
                    break;
            }

            // The header and the positive button share the theme color, so a danger question shows
            // both in red.
            viewHeader.setBackgroundColor(corTematica);
            btnPositive.setBackgroundColor(corTematica);
            btnPositive.setText(txtPositivo);

            if (icon != null) {
                icon.setImageResource(iconeRes);
                icon.setColorFilter(Color.WHITE);
            }

            // Botão Negativo: só aparece quando há texto para ele
            if (txtNegativo != null) {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(txtNegativo);
            } else {
                // With no negative text the button is hidden, which leaves OK as the only button.
                btnNegative.setVisibility(View.GONE);
            }

            builder.setView(view);
            // Not cancelable: back and outside touches do nothing, so a callback runs only through
            // a button.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();

            // A transparent window lets the layout's own background shape show instead of the
            // default frame.
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog or finish the activity.
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (actionPositivo != null) actionPositivo.run();
            });

            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                if (actionNegativo != null) actionNegativo.run();
            });

            dialog.show();
            // The width is stretched to the screen after show(), and the height follows the
            // content.
            if (dialog.getWindow() != null) dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null gives false, so callers can pass watcher text directly.
     */
    public static boolean verificarGatilhoScanner(String texto) {
        if (texto == null) return false;
        return texto.contains(GATILHO_1) || texto.contains(GATILHO_2);
    }

    public static String tratarCodigoBarras(String codigoBarras) {
        return tratarCodigoBarras(codigoBarras, false);
    }

    /**
     * Example: "ABC123::" is cut to "ABC123"; it starts with a letter, so its first char becomes
     * "*", giving "*BC123". "12345#@" stays "12345". A digit-first read holding a GS char gets "*"
     * in front, and JSON starting with "{" is kept. With apenasLimparTerminadores set, it returns
     * right after cutting and trimming.
     */
    public static String tratarCodigoBarras(String codigoBarras, boolean apenasLimparTerminadores) {
        if (codigoBarras == null || codigoBarras.isEmpty()) return "";
        String retorno = codigoBarras;
        // Each cut is at the first occurrence of that marker, with "::" cut before "#@".
        if (retorno.contains(GATILHO_1)) retorno = retorno.substring(0, retorno.indexOf(GATILHO_1));
        if (retorno.contains(GATILHO_2)) retorno = retorno.substring(0, retorno.indexOf(GATILHO_2));
        retorno = retorno.trim();

        if (apenasLimparTerminadores) {
            return retorno;
        }

        if (!retorno.isEmpty()) {
            // Drops "¨" and turns the entity &#34; back into a double quote. If nothing is left,
            // it returns "".
            retorno = retorno.replace("¨", "").replace("&#34;", "\"");
            // This guard comes before charAt(0), since the replacements can leave the string
            // empty.
            if (retorno.isEmpty()) return "";
            char caractereAscii29 = 29;
            boolean temGS = retorno.contains(String.valueOf(caractereAscii29));
            boolean primeiroEhNumero = Character.isDigit(retorno.charAt(0));
            boolean ehJson = retorno.startsWith("{");
            String asterisco = "*";
            if (primeiroEhNumero || ehJson) {
                if (primeiroEhNumero && temGS) retorno = asterisco + retorno;
            } else {
                // A single non-digit char becomes just "*".
                retorno = retorno.length() > 1 ? asterisco + retorno.substring(1) : asterisco;
            }
        }
        return retorno;
    }

    /**
     * Date as dd/MM/yyyy in the pt-BR locale, or "" if formatting fails.
     */
    public static String getDataAtual() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
            return sdf.format(new Date());
        } catch (Exception e) { return ""; }
    }

    /**
     * Takes the "retorno" extra first, then "codigo"; missing data, extras or both keys give "".
     */
    public static String processarRetornoCamera(Intent data) {
        if (data == null) return "";
        Bundle params = data.getExtras();
        if (params == null) return "";
        String retorno = params.getString("retorno");
        if (retorno == null) retorno = params.getString("codigo");
        if (retorno == null) retorno = "";
        try {
            if (!retorno.isEmpty()) {
                // Percent signs are swapped out before URL decoding so literal ones survive it,
                // then put back. "A%B+C" becomes "A£B+C", decodes to "A£B C", and ends as "A%B C",
                // since '+' still decodes to a space.
                retorno = retorno.replaceAll("%", "£");
                retorno = URLDecoder.decode(retorno, "UTF-8");
                retorno = retorno.replaceAll("£", "%");
            }
        } catch (Exception e) { e.printStackTrace(); }
        return retorno;
    }

    /**
     * Reads chave from the first element of the pending JSON's "data" array, or from its top level
     * when there is no such element. Empty pendencia gives ""; malformed JSON shows an error and
     * gives "".
     */
    public static String lerCampoPendencia(Context context, String pendencia, String chave) {
        if (pendencia == null || pendencia.trim().isEmpty()) return "";
        try {
            JSONObject json = new JSONObject(pendencia);
            JSONArray arr = json.optJSONArray("data");
            JSONObject data = (arr != null && arr.length() > 0) ? arr.getJSONObject(0) : json;
            // optString gives "" when the key is absent, so a missing field and an empty one look
            // the same to callers.
            return data.optString(chave);
        } catch (Exception e) {
            showError(context, "Erro ao analisar pendência: " + e.getMessage());
            return "";
        }
    }

    /**
     * Detaching the watcher around setText keeps a programmatic write from running the scanner
     * logic again; a null watcher means listeners do fire.
     */
    public static void atualizarCampoSemDispararListener(TextView editText, TextWatcher watcher, String texto) {
        if (watcher != null) editText.removeTextChangedListener(watcher);
        editText.setText(texto);
        // The cursor moves to the end only for non-empty text in an EditText; a failed
        // setSelection is ignored.
        if (editText instanceof EditText && texto != null && !texto.isEmpty()) {
            try { ((EditText) editText).setSelection(texto.length()); } catch (Exception ignored) {}
        }
        if (watcher != null) editText.addTextChangedListener(watcher);
    }
}

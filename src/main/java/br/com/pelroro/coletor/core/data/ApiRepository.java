/*
 * Sends form-encoded POST requests to the warehouse server and hands back the parsed JSON answer.
 * executarRequisicao reads the login, password and base address from SessionManager on the calling
 * thread and merges the caller's params over them. It then runs enviar on a cached thread pool and
 * posts the resulting ApiResponse to the main looper. enviar builds the URL and body and reads the
 * reply, using the error stream for HTTP 400 and above. It turns each failure into an unsuccessful
 * ApiResponse with a user message instead of throwing, so each request ends in one callback.
 */
package br.com.pelroro.coletor.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Chamadas ao servidor do armazem: POST de params como campos de formulario, mais login e senha da
 * sessao, para conexao + endpoint. Roda fora da thread principal e entrega a resposta ao callback
 * na thread principal.
 */
public class ApiRepository {

    /**
     * Receives the result on the main thread.
     */
    public interface ApiCallback {
        void onResponse(ApiResponse response);
    }

    /**
     * Immutable result of one request. message is never null. jsonObject is null when no request
     * was made or the body was not valid JSON. rawResponse holds the body text once it has been
     * read.
     */
    public static class ApiResponse {
        private final boolean success;
        private final String message;
        private final JSONObject jsonObject;
        private final String rawResponse;

        ApiResponse(boolean success, String message, JSONObject jsonObject, String rawResponse) {
            this.success = success;
            this.message = message == null ? "" : message;
            this.jsonObject = jsonObject;
            this.rawResponse = rawResponse;
        }

        public boolean isSuccess() { return success; }
        public String getMessage() { return message; }
        public JSONObject getJsonObject() { return jsonObject; }
        public String getRawResponse() { return rawResponse; }
    }

    /**
     * Created lazily under the class lock in getInstance and shared, together with its thread
     * pool, by every caller.
     */
    private static ApiRepository instance;

    /**
     * Cached pool, so concurrent requests each get a thread and idle threads are reused.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Posts results back to the main thread, where callbacks may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiRepository getInstance() {
        if (instance == null) instance = new ApiRepository();
        return instance;
    }

    /** context pode ser nulo: vale a sessao ja criada. */
    public void executarRequisicao(Context context, String endpoint, Map<String, String> params, ApiCallback callback) {
        SessionManager session = SessionManager.getInstance(context);
        Map<String, String> campos = new HashMap<>();
        // The session is null when no context has ever been given. The request then goes without
        // login fields and, having no address, fails in enviar.
        if (session != null) {
            campos.put("login", session.getLogin());
            campos.put("senha", session.getSenha());
        }
        // Caller params go in after the session fields, so a param named login or senha replaces
        // the session value.
        if (params != null) campos.putAll(params);
        // The address is read now, on the calling thread, so a later setConexao does not change a
        // request that is already queued.
        String conexao = session == null ? null : session.getConexao();
        executor.execute(() -> {
            ApiResponse response = enviar(conexao, endpoint, campos);
            mainHandler.post(() -> callback.onResponse(response));
        });
    }

    private ApiResponse enviar(String conexao, String endpoint, Map<String, String> campos) {
        if (conexao == null || conexao.isEmpty())
            return new ApiResponse(false, "Endereço do servidor não configurado.", null, null);
        String raw = null;
        try {
            StringBuilder corpo = new StringBuilder();
            for (Map.Entry<String, String> e : campos.entrySet()) {
                // Entries with null values are left out of the body instead of being sent empty.
                if (e.getValue() == null) continue;
                if (corpo.length() > 0) corpo.append('&');
                corpo.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            String url = conexao.endsWith("/") ? conexao + endpoint : conexao + "/" + endpoint;
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setConnectTimeout(15000);
            con.setReadTimeout(30000);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(corpo.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = con.getResponseCode();
            // For 4xx and 5xx codes the body comes from the error stream, because getInputStream
            // throws for those codes.
            InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
            raw = in == null ? "" : ler(in);
            con.disconnect();
            // A body that is not a JSON object throws JSONException and is reported as an invalid
            // response, with the raw text kept.
            JSONObject json = new JSONObject(raw);
            // Success needs a 2xx status and a success field that is not false, and a missing
            // field counts as true. For example, HTTP 200 with {"success":false} fails, and so
            // does HTTP 500 with {"success":true}.
            boolean ok = status >= 200 && status < 300 && json.optBoolean("success", true);
            String message = json.optString("message", "");
            // Uses the status text, such as "Erro no servidor (HTTP 500).", only when the server
            // sent no message.
            if (!ok && message.isEmpty()) message = "Erro no servidor (HTTP " + status + ").";
            return new ApiResponse(ok, message, json, raw);
        } catch (org.json.JSONException e) {
            return new ApiResponse(false, "Resposta inválida do servidor.", null, raw);
        } catch (Exception e) {
            return new ApiResponse(false, "Falha de comunicação com o servidor: " + e.getMessage(), null, raw);
        }
    }

    /**
     * Reads the whole stream as UTF-8 and closes it, even on error.
     */
    private static String ler(InputStream in) throws java.io.IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }
}

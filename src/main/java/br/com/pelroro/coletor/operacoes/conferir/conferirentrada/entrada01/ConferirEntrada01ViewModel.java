/*
 * Sends the requests of one entry-conference step to the server through ApiRepository and exposes
 * the outcomes as LiveData for the screen to observe. Each public method builds a string parameter
 * map and names an endpoint, and its reply callback posts either parsed data or a message. Package
 * lookup and EAN/GTIN validation report failures on their own streams, while recording an item and
 * finishing the conference share mensagemErro. Results are set with postValue, which may be called
 * from any thread and delivers on the main thread.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConferirEntrada01ViewModel extends AndroidViewModel {

    /**
     * Taken once from the ApiRepository singleton; every request in this class goes through it.
     */
    private final ApiRepository repository;

    // Estados da UI
    private final MutableLiveData<List<String>> listaEmbalagens = new MutableLiveData<>();
    private final MutableLiveData<List<String>> listaTiposEmbalagem = new MutableLiveData<>();

    // Eventos de UI (Feedback)
    private final MutableLiveData<String> mensagemSucesso = new MutableLiveData<>();
    /**
     * Shared by gravarLancamento and finalizarConferencia, so an observer can't tell from this
     * stream alone which call failed.
     */
    private final MutableLiveData<String> mensagemErro = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finalizadoSucesso = new MutableLiveData<>();
    private final MutableLiveData<String> codFabricanteEncontrado = new MutableLiveData<>();

    // Validação EAN/GTIN
    private final MutableLiveData<JSONObject> eanValidado = new MutableLiveData<>();
    private final MutableLiveData<String> erroEan = new MutableLiveData<>();
    private final MutableLiveData<String> erroConsultaEmbalagem = new MutableLiveData<>();

    public ConferirEntrada01ViewModel(@NonNull Application app) {
        super(app);
        this.repository = ApiRepository.getInstance();
    }

    // Getters LiveData
    public LiveData<List<String>> getListaEmbalagens() { return listaEmbalagens; }
    public LiveData<List<String>> getListaTiposEmbalagem() { return listaTiposEmbalagem; }
    public LiveData<String> getMensagemSucesso() { return mensagemSucesso; }
    public LiveData<String> getMensagemErro() { return mensagemErro; }
    public LiveData<Boolean> getFinalizadoSucesso() { return finalizadoSucesso; }
    public LiveData<String> getCodFabricanteEncontrado() { return codFabricanteEncontrado; }
    public LiveData<JSONObject> getEanValidado() { return eanValidado; }
    public LiveData<String> getErroEan() { return erroEan; }
    public LiveData<String> getErroConsultaEmbalagem() { return erroConsultaEmbalagem; }

    // CONSULTAR EMBALAGENS (coletors/lista_embalagens.json)
    public void consultarEmbalagens(String codWE, String codProduto) {
        // On success, each element of the reply's data array yields one display string and one
        // dispensing type.
        Map<String, String> params = new HashMap<>();
        params.put("cod_we", codWE);
        params.put("scod_for_prod", codProduto);

        repository.executarRequisicao(getApplication(), "coletors/lista_embalagens.json", params, response -> {
            if (response.isSuccess()) {
                try {
                    JSONObject json = response.getJsonObject();
                    JSONArray data = json.getJSONArray("data");

                    List<String> emb = new ArrayList<>();
                    List<String> tipos = new ArrayList<>();

                    for (int i = 0; i < data.length(); i++) {
                        // The text is the code, then ' => ', then the trimmed name: code 12 with
                        // name ' CAIXA ' gives '12 => CAIXA'. A missing code or name throws and
                        // sends the reply to the catch, so no partial list is posted.
                        JSONObject item = data.getJSONObject(i);
                        // Formato: "COD => NOME"
                        String texto = item.getString("cod_prodemb") + " => " + item.getString("snome_prodemb").trim();

                        // Adiciona o item específico do índice i
                        emb.add(texto);

                        // Adiciona o tipo de dispensação correspondente ao MESMO índice
                        tipos.add(item.optString("sdispensacao_prod", "Não Informado"));
                    }

                    // Both lists come from the same loop, so position i in the types list belongs
                    // to position i in the package list. An empty data array posts two empty
                    // lists.
                    listaTiposEmbalagem.postValue(tipos);
                    listaEmbalagens.postValue(emb);
                } catch (Exception e) {
                    erroConsultaEmbalagem.postValue("Erro ao processar embalagens: " + e.getMessage());
                }
            } else {
                // Only the package list is reset on failure; the types list keeps its last value.
                listaEmbalagens.postValue(new ArrayList<>());
                erroConsultaEmbalagem.postValue(response.getMessage());
            }
        });
    }

    // VALIDAR EAN/GTIN (coletors/confent_valida_ean.json)
    public void validarEanGtin(String ean, String codWE) {
        // The scanned code is sent with the document code, and the validated object goes to
        // eanValidado.
        Map<String, String> params = new HashMap<>();
        params.put("cod_we", codWE);
        params.put("ean_gtin", ean);

        repository.executarRequisicao(getApplication(), "coletors/confent_valida_ean.json", params, response -> {
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = response.getJsonObject();
                    JSONObject dataObj;

                    // Three reply shapes are accepted: data as an array, whose first element is
                    // used; data as an object; or no data key, in which case the whole reply is
                    // used. An empty array, or a data value of any other type, throws and ends in
                    // the generic erroEan text.
                    if (jsonObj.has("data")) {
                        Object dataField = jsonObj.get("data");
                        if (dataField instanceof JSONArray) {
                            dataObj = ((JSONArray) dataField).getJSONObject(0);
                        } else {
                            dataObj = (JSONObject) dataField;
                        }
                    } else {
                        dataObj = jsonObj;
                    }
                    eanValidado.postValue(dataObj);
                } catch (Exception e) {
                    erroEan.postValue("Erro ao processar o conteúdo do EAN/GTIN.");
                }
            } else {
                erroEan.postValue(response.getMessage());
            }
        });
    }
    // GRAVAR LANÇAMENTO (coletors/confent_gravar_conferencia.json)
    public void gravarLancamento(String codWE, String codWEPDC, String palete, String codProduto, String qtd,
                                 String codEmbalagem, String embSec, String codPreco, String lote,
                                 String serie, String codFab, String dtFab, String dtVal, String patrimonio, String eanGtin) {

        // Every argument is sent unchanged under its server field name; nothing here checks for
        // empty values.
        Map<String, String> p = new HashMap<>();
        p.put("cod_we", codWE);
        p.put("cod_wepdc", codWEPDC);
        p.put("cod_wpal", palete);
        p.put("scod_for_prod", codProduto);
        p.put("dquant_wepd", qtd);
        p.put("cod_prodemb_ORIGINAL", codEmbalagem);
        p.put("demb_sec", embSec);
        p.put("dentrada_wappd", codPreco);
        p.put("slote_wepd", lote);
        p.put("sserie_wapd", serie);
        p.put("cod_prodfab", codFab);
        p.put("dtfabricacao_wapd", dtFab);
        p.put("dtvalidade_wapd", dtVal);
        p.put("spatrimonio_wepd", patrimonio);
        p.put("ean_gtin", eanGtin);

        repository.executarRequisicao(getApplication(), "coletors/confent_gravar_conferencia.json", p, response -> {
            if (response.isSuccess()) {
                JSONObject json = response.getJsonObject();
                String aviso = json.optString("aviso", "");
                String msg = json.optString("message", "Sucesso");

                // With a warning, the text is the warning, a line break and the server message, or
                // 'Sucesso' if there is none, so aviso 'A' with no message gives 'A', a line
                // break, then 'Sucesso'. Without a warning, the server message is dropped and a
                // fixed text is shown.
                if (!aviso.isEmpty()) {
                    mensagemSucesso.postValue(aviso + "\n" + msg);
                } else {
                    mensagemSucesso.postValue("Lançamento efetuado!");
                }
            } else {
                mensagemErro.postValue(response.getMessage());
            }
        });
    }

    // FINALIZAR CONFERÊNCIA (coletors/confent_finalizar_conferencia.json)
    public void finalizarConferencia(String codWE) {
        Map<String, String> p = new HashMap<>();
        p.put("cod_we", codWE);

        repository.executarRequisicao(getApplication(), "coletors/confent_finalizar_conferencia.json", p, response -> {
            if (response.isSuccess()) {
                // Only success is signalled here; this class posts true and never false.
                finalizadoSucesso.postValue(true);
            } else {
                mensagemErro.postValue(response.getMessage());
            }
        });
    }
}

/*
 * Every server action builds its parameters with parametros (documento and tipo, plus the action's
 * own key) and sends them through chamar to "coletors/<endpoint>.json". The action's handler runs
 * only on success. Handlers that receive an item list pass the raw answer to atualizarLista, which
 * recomputes the volume count and the concluded flag. Product and volume queries publish the raw
 * answer as a navigation event instead. codWePergunta is the one piece of state kept between
 * calls, linking a status-change question to a later excluirItem. The protected members are what
 * the subclass reuses.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;
import br.com.pelroro.coletor.model.PaleteItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server calls of the expedition check. The item list and the volume count come from the
 * "detalhe" JSON at start and from every answer that carries a "data" array; the check is
 * concluded once every volume of the document is checked. MontarPaleteItemsViewModel builds on it.
 */
public class ConferirExpedicaoItemsViewModel extends AndroidViewModel {

    private final MutableLiveData<List<PaleteItem>> listaItens = new MutableLiveData<>();
    private final MutableLiveData<String> infoVolumes = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isConferenciaConcluida = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> podeEmitirManifesto = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Protected so the subclass can publish its own success messages.
     */
    protected final MutableLiveData<String> successMessage = new MutableLiveData<>();
    private final MutableLiveData<String> navigateToProdutos = new MutableLiveData<>();
    private final MutableLiveData<String> navigateToVolumes = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishActivity = new MutableLiveData<>();
    /**
     * Set only when a verified label comes back with a non-empty "pergunta".
     */
    private final MutableLiveData<String> perguntaTrocaStatus = new MutableLiveData<>();

    /** Item of the label that raised the last status-change question. */
    private String codWePergunta = "";

    private final ApiRepository repository;

    public ConferirExpedicaoItemsViewModel(@NonNull Application application) {
        super(application);
        this.repository = ApiRepository.getInstance();
    }

    public LiveData<List<PaleteItem>> getListaItens() { return listaItens; }
    public LiveData<String> getInfoVolumes() { return infoVolumes; }
    public LiveData<Boolean> getIsConferenciaConcluida() { return isConferenciaConcluida; }
    public LiveData<Boolean> getPodeEmitirManifesto() { return podeEmitirManifesto; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<String> getSuccessMessage() { return successMessage; }
    public LiveData<String> getNavigateToProdutos() { return navigateToProdutos; }
    public LiveData<String> getNavigateToVolumes() { return navigateToVolumes; }
    public LiveData<Boolean> getFinishActivity() { return finishActivity; }
    public LiveData<String> getPerguntaTrocaStatus() { return perguntaTrocaStatus; }

    /** tipo is the mode; only the exact flag "SIM" allows the manifest. */
    public void processarDadosIniciais(String jsonDetalhe, String tipo, String podeEmitir) {
        // Any other value, including null or "sim", disables the manifest.
        podeEmitirManifesto.setValue("SIM".equals(podeEmitir));
        // A null detail leaves the list, count and concluded flag at their current values.
        if (jsonDetalhe != null) atualizarLista(jsonDetalhe);
    }

    /**
     * A label already checked comes back with a "pergunta", published after the list; otherwise
     * the answer's message is the success message.
     */
    public void verificarEtiqueta(String documento, String etiqueta, String tipo) {
        Map<String, String> params = parametros(documento, tipo);
        params.put("etiqueta", etiqueta);
        chamar("confexp_verificar_etiqueta", params, response -> {
            // The list is refreshed first, so the question or success message appears over the
            // updated count.
            atualizarLista(response.getRawResponse());
            String pergunta = response.getJsonObject().optString("pergunta", "");
            if (!pergunta.isEmpty()) {
                // Kept so an answer given with no selected item can still target this label's
                // item; a missing cod_we stores an empty string.
                codWePergunta = response.getJsonObject().optString("cod_we", "");
                perguntaTrocaStatus.setValue(pergunta);
            } else {
                successMessage.setValue(response.getMessage());
            }
        });
    }

    public void consultarProdutos(String documento, String codWe, String tipo) {
        Map<String, String> params = parametros(documento, tipo);
        params.put("cod_we", codWe);
        // The raw answer is published as is; ConsultaConsultarVolume01 reads this answer as its
        // "detalhe" extra.
        chamar("confexp_produtos", params, response -> navigateToProdutos.setValue(response.getRawResponse()));
    }

    public void consultarVolumes(String documento, String codWe, String tipo) {
        Map<String, String> params = parametros(documento, tipo);
        params.put("cod_we", codWe);
        // ConferirExpedicaoVolume02 reads this answer as its "detalhe" extra.
        chamar("confexp_volumes", params, response -> navigateToVolumes.setValue(response.getRawResponse()));
    }

    /** An empty codWe (answer to the question with no item selected) means the question's item. */
    public void excluirItem(String documento, String codWe, String tipo) {
        Map<String, String> params = parametros(documento, tipo);
        // If no question has been asked yet, codWePergunta is still the empty string, and that is
        // what is sent.
        params.put("cod_we", codWe == null || codWe.isEmpty() ? codWePergunta : codWe);
        chamar("confexp_excluir_item", params, response -> {
            atualizarLista(response.getRawResponse());
            successMessage.setValue(response.getMessage());
        });
    }

    /** A success closes the screen. */
    public void emitirManifesto(String documento) {
        Map<String, String> params = new HashMap<>();
        params.put("documento", documento);
        // Sends only documento, without tipo, unlike the other actions.
        chamar("confexp_emitir_manifesto", params, response -> {
            successMessage.setValue(response.getMessage());
            finishActivity.setValue(true);
        });
    }

    protected Map<String, String> parametros(String documento, String tipo) {
        Map<String, String> params = new HashMap<>();
        params.put("documento", documento);
        params.put("tipo", tipo);
        return params;
    }

    /** isLoading goes back to false before the answer is handled; an error publishes its message. */
    protected void chamar(String endpoint, Map<String, String> params, ApiRepository.ApiCallback sucesso) {
        // Set before the request and cleared in the callback ahead of either outcome, so the
        // loader hides even when the handler goes on to publish an error or a navigation event.
        isLoading.setValue(true);
        repository.executarRequisicao(getApplication(), "coletors/" + endpoint + ".json", params, response -> {
            isLoading.setValue(false);
            // The handler runs only on success, so handlers need no error branch of their own.
            if (response.isSuccess()) sucesso.onResponse(response);
            else errorMessage.setValue(response.getMessage());
        });
    }

    protected void atualizarLista(String json) {
        List<PaleteItem> itens = PaleteItem.daResposta(json);
        // Unreadable JSON or a missing "data" array keeps every published value as it was.
        if (itens == null) return;
        int total = 0, conferidos = 0;
        for (PaleteItem item : itens) {
            total += item.getQtdVolumes();
            conferidos += item.getVolumesConferidos();
        }
        listaItens.setValue(itens);
        infoVolumes.setValue("Volumes: " + conferidos + "/" + total);
        // Take items with 3 and 2 volumes, of which 3 and 1 are checked: this publishes "Volumes:
        // 4/5" and not concluded, and once both are full, 5/5 concludes. An empty list gives 0/0,
        // which the total > 0 test keeps from counting as concluded.
        isConferenciaConcluida.setValue(total > 0 && conferidos == total);
    }
}

/*
 * Adds two pieces of state to the parent's. tipoConferencia is sent as tipo by every request here
 * except consultarDetalhesProdutos, which takes tipo from the caller. etiquetaPendente holds the
 * label of the last verificarMistura. Both mixing calls refresh the list through the parent's
 * atualizarLista, so the count and getPodeFinalizar follow each answer.
 */
package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.paleteitems;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItemsViewModel;

import java.util.Map;

/**
 * Pallet assembly: the expedition check's list, count and actions, with the mixing check on each
 * scanned label. A label of a product the pallet doesn't hold yet comes back with a "pergunta";
 * confirming it sends the same label again.
 */
public class MontarPaleteItemsViewModel extends ConferirExpedicaoItemsViewModel {

    private final MutableLiveData<String> perguntaMistura = new MutableLiveData<>();

    /**
     * Defaults to "ciclica"; setTipoConferencia must be called before the requests to use another
     * mode.
     */
    private String tipoConferencia = "ciclica";
    /** Label waiting for the answer to the mixing question. */
    private String etiquetaPendente = "";

    public MontarPaleteItemsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getPerguntaMistura() { return perguntaMistura; }
    /**
     * The same LiveData as the parent's concluded flag, not a copy.
     */
    public LiveData<Boolean> getPodeFinalizar() { return getIsConferenciaConcluida(); }

    public void setTipoConferencia(String tipo) { tipoConferencia = tipo; }

    /**
     * Publishes null, so observers of getPerguntaMistura receive null after this call and must
     * tell it apart from a question.
     */
    public void limparPerguntaMistura() { perguntaMistura.setValue(null); }

    public void consultarDetalhesProdutos(String documento, String codWe, String tipo) {
        consultarProdutos(documento, codWe, tipo);
    }

    public void consultarVolumesItem(String documento, String codWe) {
        consultarVolumes(documento, codWe, tipoConferencia);
    }

    public void excluirItem(String documento, String codWe) {
        // The parent's rule still applies: an empty codWe sends the item of the last status-change
        // question.
        excluirItem(documento, codWe, tipoConferencia);
    }

    public void verificarMistura(String documento, String etiqueta) {
        // Stored before the request, so a later scan overwrites it and confirmarMistura sends the
        // most recent label.
        etiquetaPendente = etiqueta;
        Map<String, String> params = parametros(documento, tipoConferencia);
        params.put("etiqueta", etiqueta);
        chamar("montar_palete_verificar_mistura", params, response -> {
            atualizarLista(response.getRawResponse());
            String pergunta = response.getJsonObject().optString("pergunta", "");
            if (!pergunta.isEmpty()) perguntaMistura.setValue(pergunta);
            else successMessage.setValue(response.getMessage());
        });
    }

    public void confirmarMistura(String documento) {
        Map<String, String> params = parametros(documento, tipoConferencia);
        // Before any verificarMistura this is the empty string.
        params.put("etiqueta", etiquetaPendente);
        chamar("montar_palete_confirmar_mistura", params, response -> {
            atualizarLista(response.getRawResponse());
            successMessage.setValue(response.getMessage());
        });
    }
}

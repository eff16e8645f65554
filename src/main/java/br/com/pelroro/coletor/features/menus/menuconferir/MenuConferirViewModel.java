package br.com.pelroro.coletor.features.menus.menuconferir;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches a document's detail for the check screens. A success publishes the screen to open with
 * the raw answer as "detalhe"; an error answer publishes its message.
 */
public class MenuConferirViewModel extends AndroidViewModel {

	/**
	 * tipoConferencia is null for an entry check; montarPalete picks MontarPaleteItems over
	 * ConferirExpedicaoItems.
	 */
	public static class Destino {
		public String tipoConferencia;
		public boolean montarPalete;
		public String documento, detalhe, conferirPalete, excluirExpedicao, podeEmitirManifesto;
	}

	private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
	private final MutableLiveData<Destino> destino = new MutableLiveData<>();

	private final ApiRepository repository;

	public MenuConferirViewModel(@NonNull Application application) {
		super(application);
		this.repository = ApiRepository.getInstance();
	}

	public LiveData<String> getErrorMessage() { return errorMessage; }
	public LiveData<Destino> getDestino() { return destino; }

	public void buscarEntrada(String codWe) {
		Map<String, String> params = new HashMap<>();
		params.put("cod_we", codWe);

		repository.executarRequisicao(getApplication(), "coletors/confent_detalhe.json", params, response -> {
			if (!response.isSuccess()) {
				errorMessage.setValue(response.getMessage());
				return;
			}
			Destino d = new Destino();
			d.documento = codWe;
			d.detalhe = response.getRawResponse();
			d.conferirPalete = response.getJsonObject().optString("conferir_palete", "N");
			destino.setValue(d);
		});
	}

	/** tipo is the check mode ("ciclica", "pre_conferencia" or "embarque"), sent as is. */
	public void buscarExpedicao(String documento, String tipo, boolean montarPalete) {
		Map<String, String> params = new HashMap<>();
		params.put("documento", documento);
		params.put("tipo", tipo);

		repository.executarRequisicao(getApplication(), "coletors/confexp_detalhe.json", params, response -> {
			if (!response.isSuccess()) {
				errorMessage.setValue(response.getMessage());
				return;
			}
			JSONObject json = response.getJsonObject();
			Destino d = new Destino();
			d.tipoConferencia = tipo;
			d.montarPalete = montarPalete;
			d.documento = documento;
			d.detalhe = response.getRawResponse();
			d.excluirExpedicao = json.optString("excluir_expedicao", "NAO");
			d.podeEmitirManifesto = json.optString("pode_emitir_manifesto", "NAO");
			destino.setValue(d);
		});
	}
}

package br.com.pelroro.coletor.features.menus.menutms;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.pelroro.coletor.core.data.ApiRepository;

/**
 * Asks the server for the next TMS separation. A success publishes the raw answer, which
 * SepararTMS01 receives as "retorno"; an error answer publishes its message.
 */
public class MenuTMSViewModel extends AndroidViewModel {

	private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
	private final MutableLiveData<String> proximaSeparacao = new MutableLiveData<>();

	private final ApiRepository repository;

	public MenuTMSViewModel(@NonNull Application application) {
		super(application);
		this.repository = ApiRepository.getInstance();
	}

	public LiveData<String> getErrorMessage() { return errorMessage; }
	public LiveData<String> getProximaSeparacao() { return proximaSeparacao; }

	public void buscarProximaSeparacao() {
		repository.executarRequisicao(getApplication(), "coletors/tms_proxima_separacao.json", null, response -> {
			if (response.isSuccess())
				proximaSeparacao.setValue(response.getRawResponse());
			else
				errorMessage.setValue(response.getMessage());
		});
	}
}

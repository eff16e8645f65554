/*
 * Builds the TMS menu from a view binding, wires the two cards, then observes the view model. The
 * Separar card only starts a request, and SepararTMS01 opens later, when the view model publishes
 * the answer. The Endereçar card opens EnderecarTMS01 at once with the pallet read from the field.
 */
package br.com.pelroro.coletor.features.menus.menutms;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityMenuTmsBinding;
import br.com.pelroro.coletor.features.menus.MenuModulo;
import br.com.pelroro.coletor.operacoes.tms.enderecar.enderecar01.EnderecarTMS01;
import br.com.pelroro.coletor.operacoes.tms.separar.separar01.SepararTMS01;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * TMS module: Separar TMS fetches the next task from the server; Endereçar TMS takes the pallet
 * typed (or scanned) in the field.
 */
public class MenuTMS extends MenuModulo {

	private MenuTMSViewModel viewModel;
	private ActivityMenuTmsBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuTmsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Scoped to this activity, so the pending request and its LiveData belong to this screen.
		viewModel = new ViewModelProvider(this).get(MenuTMSViewModel.class);

		setupUI();
		setupEventos();
		observarViewModel();
	}

	/**
	 * Pattern de acl deste modulo: tms_separar e tms_enderecar.
	 */
	private void setupEventos() {
		configurarItem(binding.cardSepararTms, "tms_separar", () -> viewModel.buscarProximaSeparacao());

		configurarItem(binding.cardEnderecarTms, "tms_enderecar", () -> {
			// The check runs on the value returned by tratarCodigoBarras, so input it reduces to
			// an empty string is refused and no screen opens.
			String palete = UiUtils.tratarCodigoBarras(binding.editPalete.getText().toString(), true);
			if (palete.isEmpty()) {
				UiUtils.showWarning(this, "Atenção", "Informe o palete!");
				return;
			}
			Intent intent = novaTela(EnderecarTMS01.class);
			intent.putExtra("palete", palete);
			startActivity(intent);
		});
	}

	private void observarViewModel() {
		viewModel.getErrorMessage().observe(this, erro -> UiUtils.showError(this, erro));

		// Each published answer opens a new SepararTMS01 with the raw text as "retorno"; failures
		// arrive only through the error observer.
		viewModel.getProximaSeparacao().observe(this, retorno -> {
			Intent intent = novaTela(SepararTMS01.class);
			intent.putExtra("retorno", retorno);
			startActivity(intent);
		});
	}
}

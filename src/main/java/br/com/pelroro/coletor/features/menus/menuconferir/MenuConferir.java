/*
 * Module menu for checks. Each card, when its ACL key allows it, reads the document field and asks
 * MenuConferirViewModel for the document's detail. The entry card calls buscarEntrada, and the
 * other four call buscarExpedicao with a check mode. When the ViewModel publishes a Destino, the
 * observer builds the intent for the matching screen. The intent carries the hardware extras from
 * novaTela, plus the document under a mode-specific key and the raw detail.
 */
package br.com.pelroro.coletor.features.menus.menuconferir;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityMenuConferirBinding;
import br.com.pelroro.coletor.features.menus.MenuModulo;
import br.com.pelroro.coletor.operacoes.conferir.conferirentrada.entrada01.ConferirEntrada01;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.expedicaoitems.ConferirExpedicaoItems;
import br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.paleteitems.MontarPaleteItems;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Check module: the document number typed (or scanned) above the cards is looked up on the
 * server, and the chosen check screen opens with its detail.
 */
public class MenuConferir extends MenuModulo {

	private MenuConferirViewModel viewModel;
	private ActivityMenuConferirBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuConferirBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		viewModel = new ViewModelProvider(this).get(MenuConferirViewModel.class);

		setupUI();
		setupEventos();
		observarViewModel();
	}

	/**
	 * Pattern de acl deste modulo: uma chave por card (conferir_entrada, conferir_ciclica,
	 * conferir_pre, conferir_embarque, montar_palete).
	 */
	private void setupEventos() {
		configurarItem(binding.cardConferirEntrada, "conferir_entrada", () -> {
			String documento = lerDocumento();
			if (documento != null)
				viewModel.buscarEntrada(documento);
		});
		configurarItem(binding.cardConferenciaCiclica, "conferir_ciclica", () -> conferirExpedicao("ciclica", false));
		configurarItem(binding.cardPreConferencia, "conferir_pre", () -> conferirExpedicao("pre_conferencia", false));
		configurarItem(binding.cardConfEmbarque, "conferir_embarque", () -> conferirExpedicao("embarque", false));
		// Montar palete reuses the "ciclica" mode and differs only by the flag. The server gets
		// tipo "ciclica", and the observer opens MontarPaleteItems instead of
		// ConferirExpedicaoItems, with the document under "numeroEmbarque".
		configurarItem(binding.cardMontarPalete, "montar_palete", () -> conferirExpedicao("ciclica", true));
	}

	private void conferirExpedicao(String tipo, boolean montarPalete) {
		String documento = lerDocumento();
		// A null document means the warning has already been shown, so no request is sent.
		if (documento != null)
			viewModel.buscarExpedicao(documento, tipo, montarPalete);
	}

	/** The number without scanner terminators, or null (after a warning) when it is empty. */
	private String lerDocumento() {
		String documento = UiUtils.tratarCodigoBarras(binding.editDocumento.getText().toString(), true);
		if (documento.isEmpty()) {
			UiUtils.showWarning(this, "Atenção", "Informe o número do documento!");
			return null;
		}
		return documento;
	}

	private void observarViewModel() {
		viewModel.getErrorMessage().observe(this, erro -> UiUtils.showError(this, erro));

		viewModel.getDestino().observe(this, destino -> {
			Intent intent;
			// Only buscarEntrada leaves tipoConferencia null, so this branch handles the entry
			// check and passes conferirPalete instead of the expedition flags.
			if (destino.tipoConferencia == null) {
				intent = novaTela(ConferirEntrada01.class);
				intent.putExtra("cod_we", destino.documento);
				intent.putExtra("detalhe", destino.detalhe);
				intent.putExtra("conferirPalete", destino.conferirPalete);
			} else {
				intent = novaTela(destino.montarPalete ? MontarPaleteItems.class : ConferirExpedicaoItems.class);
				intent.putExtra("tipoConferencia", destino.tipoConferencia);
				// The manifest modes read the document as "manifesto_id", the cyclic one as
				// "numeroEmbarque".
				if ("pre_conferencia".equals(destino.tipoConferencia) || "embarque".equals(destino.tipoConferencia))
					intent.putExtra("manifesto_id", destino.documento);
				else
					intent.putExtra("numeroEmbarque", destino.documento);
				intent.putExtra("detalhe", destino.detalhe);
				// excluirExpedicao and podeEmitirManifesto are strings taken from the server
				// answer, and are "NAO" when the answer lacks them.
				intent.putExtra("excluirExpedicao", destino.excluirExpedicao);
				intent.putExtra("pode_emitir_manifesto", destino.podeEmitirManifesto);
			}
			// This menu is not finished, so going back from the check screen returns here with the
			// document field still filled.
			startActivity(intent);
		});
	}
}

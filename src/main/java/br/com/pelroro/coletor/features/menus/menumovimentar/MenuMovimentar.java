package br.com.pelroro.coletor.features.menus.menumovimentar;

import android.content.Intent;
import android.os.Bundle;

import br.com.pelroro.coletor.databinding.ActivityMenuMovimentarBinding;
import br.com.pelroro.coletor.features.menus.MenuModulo;
import br.com.pelroro.coletor.operacoes.movimentar.liberar.LiberarMovimentacao;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Movement module. A pending task of acao 1 or 2 from the main menu opens this menu; its
 * movement screens are not in this code, so it opens nothing by itself.
 */
public class MenuMovimentar extends MenuModulo {

	private ActivityMenuMovimentarBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuMovimentarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupUI();
		setupEventos();
	}

	/**
	 * Pattern de acl deste modulo: liberar_movimentacao.
	 */
	private void setupEventos() {
		configurarItem(binding.cardLiberarMovimentacao, "liberar_movimentacao", () -> {
			Intent intent = novaTela(LiberarMovimentacao.class);
			intent.putExtra("desbloqueio", "1");
			startActivity(intent);
		});
	}
}

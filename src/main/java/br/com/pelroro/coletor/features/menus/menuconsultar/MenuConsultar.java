/*
 * Module menu for queries, with a single card gated by the pesquisar_fabricante ACL key; a tap
 * opens ConsultaPesquisas.
 */
package br.com.pelroro.coletor.features.menus.menuconsultar;

import android.content.Intent;
import android.os.Bundle;

import br.com.pelroro.coletor.databinding.ActivityMenuConsultarBinding;
import br.com.pelroro.coletor.features.menus.MenuModulo;
import br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac.ConsultaPesquisas;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Query module: manufacturer search (query type "0").
 */
public class MenuConsultar extends MenuModulo {

	private ActivityMenuConsultarBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuConsultarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Called after setContentView, so the footer exists when setupUI configures it.
		setupUI();
		setupEventos();
	}

	/**
	 * Pattern de acl deste modulo: pesquisar_fabricante.
	 */
	private void setupEventos() {
		configurarItem(binding.cardPesquisarFabricante, "pesquisar_fabricante", () -> {
			Intent intent = novaTela(ConsultaPesquisas.class);
			// novaTela already carries sSistemaColetor and temImpressora, so only the query type
			// is added here.
			intent.putExtra("tipoConsulta", "0");
			startActivity(intent);
		});
	}
}

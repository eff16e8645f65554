package br.com.pelroro.coletor.features.menus.menuenderecar;

import android.os.Bundle;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.features.menus.MenuModulo;

/**
 * Endereçar module: this code has none of its operations, so the menu shows only its title and
 * footer.
 */
public class MenuEnderecar extends MenuModulo {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_enderecar);
		setupUI();
	}
}

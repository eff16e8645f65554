package br.com.pelroro.coletor.features.menus.menuinventariar;

import android.os.Bundle;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.features.menus.MenuModulo;

/**
 * Inventariar module: this code has none of its operations, so the menu shows only its title
 * and footer.
 */
public class MenuInventariar extends MenuModulo {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_inventariar);
		setupUI();
	}
}

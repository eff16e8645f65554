package br.com.pelroro.coletor.features.menus.menuinventariar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Inventariar module: this code has none of its operations, so the menu shows only its title
 * and footer.
 */
public class MenuInventariar extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_inventariar);

		UiUtils.configurarRodape(this);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}

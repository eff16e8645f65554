package br.com.pelroro.coletor.features.menus.menuenderecar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Endereçar module: this code has none of its operations, so the menu shows only its title and
 * footer.
 */
public class MenuEnderecar extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_enderecar);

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

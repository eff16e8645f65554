package br.com.pelroro.coletor.features.menus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import br.com.pelroro.coletor.util.UiUtils;

/**
 * Shared part of the module menus: the hardware extras from MenuGeral, the footer without the
 * action bar, and cards gated by their ACL key, as in MenuSeparar.
 */
public abstract class MenuModulo extends AppCompatActivity {

	protected String sistemaColetor = "0";
	protected String temImpressora = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent.hasExtra("sSistemaColetor"))
			sistemaColetor = intent.getStringExtra("sSistemaColetor");
		if (intent.hasExtra("temImpressora"))
			temImpressora = intent.getStringExtra("temImpressora");
	}

	/** Runs after setContentView, which brings the footer. */
	protected void setupUI() {
		UiUtils.configurarRodape(this);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
	}

	/** An intent for a module screen that carries the hardware extras on. */
	protected Intent novaTela(Class<?> tela) {
		Intent intent = new Intent(this, tela);
		intent.putExtra("sSistemaColetor", sistemaColetor);
		intent.putExtra("temImpressora", temImpressora);
		return intent;
	}

	/** Estrutura do card: LinearLayout > ImageView (primeiro filho). */
	protected void configurarItem(CardView card, String chaveAcl, Runnable acaoClique) {
		LinearLayout layout = (LinearLayout) card.getChildAt(0);
		ImageView iv = (ImageView) layout.getChildAt(0);
		UiUtils.configurarItemMenu(this, card, iv, chaveAcl, acaoClique);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}

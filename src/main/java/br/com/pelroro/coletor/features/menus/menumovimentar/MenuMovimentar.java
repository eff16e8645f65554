package br.com.pelroro.coletor.features.menus.menumovimentar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import br.com.pelroro.coletor.databinding.ActivityMenuMovimentarBinding;
import br.com.pelroro.coletor.operacoes.movimentar.liberar.LiberarMovimentacao;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Movement module. A pending task of acao 1 or 2 from the main menu opens this menu; its
 * movement screens are not in this code, so it opens nothing by itself.
 */
public class MenuMovimentar extends AppCompatActivity {

	private ActivityMenuMovimentarBinding binding;

	private String sistemaColetor = "0";
	private String temImpressora = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuMovimentarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		recuperarParametrosHardware();
		setupUI();
		setupEventos();
	}

	private void recuperarParametrosHardware() {
		Intent intent = getIntent();
		if (intent.hasExtra("sSistemaColetor"))
			sistemaColetor = intent.getStringExtra("sSistemaColetor");
		if (intent.hasExtra("temImpressora"))
			temImpressora = intent.getStringExtra("temImpressora");
	}

	private void setupUI() {
		UiUtils.configurarRodape(this);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
	}

	/**
	 * Pattern de acl deste modulo: liberar_movimentacao.
	 */
	private void setupEventos() {
		configurarItem(binding.cardLiberarMovimentacao, "liberar_movimentacao", () -> {
			Intent intent = new Intent(this, LiberarMovimentacao.class);
			intent.putExtra("desbloqueio", "1");
			intent.putExtra("sSistemaColetor", sistemaColetor);
			intent.putExtra("temImpressora", temImpressora);
			startActivity(intent);
		});
	}

	/** Estrutura do card: LinearLayout > ImageView (primeiro filho). */
	private void configurarItem(CardView card, String chaveAcl, Runnable acaoClique) {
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

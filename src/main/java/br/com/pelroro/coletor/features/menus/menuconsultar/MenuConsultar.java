package br.com.pelroro.coletor.features.menus.menuconsultar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import br.com.pelroro.coletor.databinding.ActivityMenuConsultarBinding;
import br.com.pelroro.coletor.operacoes.consultas.pesquisarfabepac.ConsultaPesquisas;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Query module: manufacturer search (query type "0").
 */
public class MenuConsultar extends AppCompatActivity {

	private ActivityMenuConsultarBinding binding;

	private String sistemaColetor = "0";
	private String temImpressora = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuConsultarBinding.inflate(getLayoutInflater());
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
	 * Pattern de acl deste modulo: pesquisar_fabricante.
	 */
	private void setupEventos() {
		configurarItem(binding.cardPesquisarFabricante, "pesquisar_fabricante", () -> {
			Intent intent = new Intent(this, ConsultaPesquisas.class);
			intent.putExtra("tipoConsulta", "0");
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

/*
 * Separation submenu that wires five cards, each with an ACL key, to the separation, unblock,
 * derrubada and quick-exit screens. On creation it may forward a pending task received from the
 * main menu. The JSON's acao picks the screen: 3 opens SepararProduto, 4 SepararDerrubada, 5
 * CountBack with fields copied out of the JSON, and 7 SaidaRapida02. Every screen goes through one
 * result launcher whose callback sets jaFezPendencia to "S". Since analisarPendencia runs only
 * from onCreate, a pending task opens at most once per instance and never after a recreation.
 */
package br.com.pelroro.coletor.features.menus.menuseparar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityMenuSepararBinding;
import br.com.pelroro.coletor.operacoes.movimentar.liberar.LiberarMovimentacao;
import br.com.pelroro.coletor.operacoes.separar.countback.CountBack;
import br.com.pelroro.coletor.operacoes.separar.derrubada.derrubada.SepararDerrubada;
import br.com.pelroro.coletor.operacoes.separar.produto.produto.SepararProduto;
import br.com.pelroro.coletor.operacoes.separar.saidarapida.SaidaRapida01;
import br.com.pelroro.coletor.operacoes.separar.saidarapida.SaidaRapida02;
import br.com.pelroro.coletor.util.UiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuSeparar extends AppCompatActivity {

	private MenuSepararViewModel viewModel;
	private ActivityMenuSepararBinding binding;

	/**
	 * Field initializer, so registration happens before the activity starts; the callback ignores
	 * the result code and only marks the pending task as done.
	 */
	private final ActivityResultLauncher<Intent> startIntent = registerForActivityResult(
	        new ActivityResultContracts.StartActivityForResult(),
	        result -> jaFezPendencia = "S");

	private String sistemaColetor = "0";
	private String temImpressora = "N";
	private String jaFezPendencia = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuSepararBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		viewModel = new ViewModelProvider(this).get(MenuSepararViewModel.class);

		// Must run before setupEventos and analisarPendencia, which copy sistemaColetor and
		// temImpressora into every launched intent.
		recuperarParametrosHardware();
		setupUI();
		setupEventos();
		// A recreated menu (rotation, process restore) dispatched its pending task in its first
		// onCreate already, so that screen is not opened again.
		if (savedInstanceState != null)
			jaFezPendencia = "S";
		analisarPendencia();
	}

	// =========================================================================
	// INICIALIZACAO
	// =========================================================================

	private void recuperarParametrosHardware() {
		Intent intent = getIntent();
		// Each default ("0", "N") is replaced only when the caller sent that extra.
		if (intent != null) {
			if (intent.hasExtra("sSistemaColetor"))
				sistemaColetor = intent.getStringExtra("sSistemaColetor");
			if (intent.hasExtra("temImpressora"))
				temImpressora = intent.getStringExtra("temImpressora");
		}
	}

	private void setupUI() {
		UiUtils.configurarRodape(this);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
	}

	private void analisarPendencia() {
		String pendencia = getIntent().getStringExtra("pendencia");
		// Without a pending JSON, or once it was handled, the menu just shows its cards.
		if (pendencia == null || pendencia.isEmpty() || jaFezPendencia.equals("S"))
			return;

		try {
			JSONObject json = new JSONObject(pendencia);
			// optString yields text for both a string and a number, so acao 3 and "3" both match
			// below; a missing acao gives an empty string and no branch runs.
			String acao = json.optString("acao");

			if ("3".equals(acao)) {
				Intent intent = new Intent(this, SepararProduto.class);
				intent.putExtra("etiqueta", "");
				intent.putExtra("pendencia", pendencia);
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);

			} else if ("4".equals(acao)) {
				Intent intent = new Intent(this, SepararDerrubada.class);
				intent.putExtra("pendencia", pendencia);
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);

			} else if ("5".equals(acao)) {
				// CountBack receives the fields one by one, and the raw JSON goes in retorno
				// rather than pendencia.
				Intent intent = new Intent(this, CountBack.class);
				intent.putExtra("etiqueta", "");
				intent.putExtra("unidade",    getValorFromData(json, "snome_uni"));
				intent.putExtra("armazem",    getValorFromData(json, "snome_wms"));
				intent.putExtra("posicao",    getValorFromData(json, "sshow_wmse"));
				intent.putExtra("codproduto", getValorFromData(json, "scod_for_prod"));
				intent.putExtra("descricao",  getValorFromData(json, "snome_prod"));
				intent.putExtra("cod_wecb",   getValorFromData(json, "cod_wecb"));
				intent.putExtra("retorno",       pendencia);
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora",   temImpressora);
				startIntent.launch(intent);

			} else if ("7".equals(acao)) {
				Intent intent = new Intent(this, SaidaRapida02.class);
				intent.putExtra("pendencia", pendencia);
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			}

		} catch (Exception e) {
			// Malformed JSON lands here; only the stack trace is printed, no screen is opened and
			// the menu stays usable.
			e.printStackTrace();
		}
	}

	/**
	 * Looks up a key in the first element of a non-empty data array, else at the top level.
	 * Example: {"data":[{"snome_uni":"A"}]} gives "A"; {"snome_uni":"B"} or an empty data array
	 * with that top-level key gives "B"; a missing key gives an empty string.
	 */
	private String getValorFromData(JSONObject json, String chave) {
		if (json.has("data")) {
			JSONArray arr = json.optJSONArray("data");
			if (arr != null && arr.length() > 0)
				return arr.optJSONObject(0).optString(chave, "");
		}
		return json.optString(chave, "");
	}

	/**
	 * Pattern de acl deste modulo:
	 * - cards de submenu (5) possuem chaves proprias: separacao_produtos,
	 *   separacao_desbloquear, derrubada, saida_rapida
	 */
	private void setupEventos() {
		// Each card is null-checked before wiring, so a layout without it simply skips that entry.
		if (binding.cardSeparar != null) {
			configurarItem(binding.cardSeparar, "separacao_produtos", () -> {
				Intent intent = new Intent(this, SepararProduto.class);
				intent.putExtra("etiqueta", "");
				// From the card, SepararProduto gets an empty pendencia, unlike the acao 3 path,
				// which passes the JSON.
				intent.putExtra("pendencia", "");
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			});
		}

		if (binding.cardDesbloquearSeparacao != null) {
			configurarItem(binding.cardDesbloquearSeparacao, "separacao_desbloquear", () -> {
				Intent intent = new Intent(this, LiberarMovimentacao.class);
				// The same LiberarMovimentacao screen is opened with desbloqueio "2" here and "3"
				// from the derrubada unblock card.
				intent.putExtra("desbloqueio", "2");
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			});
		}

		if (binding.cardDerrubada != null) {
			configurarItem(binding.cardDerrubada, "derrubada", () -> {
				Intent intent = new Intent(this, SepararDerrubada.class);
				intent.putExtra("pendencia", "");
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			});
		}

		if (binding.cardDesbloquearDerrubada != null) {
			// Uses the same ACL key as the derrubada card above, so the five cards use four keys.
			configurarItem(binding.cardDesbloquearDerrubada, "derrubada", () -> {
				Intent intent = new Intent(this, LiberarMovimentacao.class);
				intent.putExtra("desbloqueio", "3");
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			});
		}

		if (binding.cardSaidaRapida != null) {
			configurarItem(binding.cardSaidaRapida, "saida_rapida", () -> {
				// Manual entry point; a pending acao 7 goes straight to SaidaRapida02 instead.
				Intent intent = new Intent(this, SaidaRapida01.class);
				intent.putExtra("sSistemaColetor", sistemaColetor);
				intent.putExtra("temImpressora", temImpressora);
				startIntent.launch(intent);
			});
		}
	}

	/**
	 * Helper: localiza o ImageView dentro do card
	 * (assume estrutura LinearLayout > ImageView como primeiro filho).
	 */
	private void configurarItem(CardView card, String chaveAcl, Runnable acaoClique) {
		// A ClassCastException or null child from an unexpected card structure lands in the catch.
		// There only a plain click listener is set, and UiUtils.configurarItemMenu is skipped for
		// that card.
		try {
			LinearLayout layout = (LinearLayout) card.getChildAt(0);
			ImageView iv = (ImageView) layout.getChildAt(0);
			UiUtils.configurarItemMenu(this, card, iv, chaveAcl, acaoClique);
		} catch (Exception e) {
			// fallback: estrutura do card diferente — so adiciona o clique
			card.setOnClickListener(view -> acaoClique.run());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}

/*
 * Main menu activity shown after login. It stores the login extras in MenuGeralViewModel and wires
 * each module card through UiUtils with an ACL key. It then asks the view model for a pending
 * task, shows it in a warning dialog, and on confirmation opens MenuMovimentar or MenuSeparar with
 * the task JSON. Every child screen starts through one result launcher whose callback marks the
 * pending task as handled. Back asks for confirmation, clears the session and restarts at Login.
 */
package br.com.pelroro.coletor.features.menus.menugeral;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityMenuGeralBinding;
import br.com.pelroro.coletor.features.login.Login;
import br.com.pelroro.coletor.features.menus.menuconferir.MenuConferir;
import br.com.pelroro.coletor.features.menus.menuconsultar.MenuConsultar;
import br.com.pelroro.coletor.features.menus.menuenderecar.MenuEnderecar;
import br.com.pelroro.coletor.features.menus.menuinventariar.MenuInventariar;
import br.com.pelroro.coletor.features.menus.menumovimentar.MenuMovimentar;
import br.com.pelroro.coletor.features.menus.menuseparar.MenuSeparar;
import br.com.pelroro.coletor.features.menus.menutms.MenuTMS;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Menu principal:
 * - MVVM + Binding
 * - UiUtils para dialogs e rodape
 * - Cada card de modulo tem sua chave de acl
 */
public class MenuGeral extends AppCompatActivity {

	private MenuGeralViewModel viewModel;
	private ActivityMenuGeralBinding binding;

	/**
	 * Registered as a field initializer so it exists before the activity starts, as the result API
	 * requires. Any result, whatever its code, sets jaFezPendencia to "S".
	 */
	private final ActivityResultLauncher<Intent> start_intent_all = registerForActivityResult(
	        new ActivityResultContracts.StartActivityForResult(),
	        result -> jaFezPendencia = "S");

	private String sistemaColetor = "0";
	private String temImpressora = "N";
	/**
	 * "N" until the first screen launched from this menu returns; after that executaPendencia
	 * ignores any pending task.
	 */
	private String jaFezPendencia = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuGeralBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();

		viewModel = new ViewModelProvider(this).get(MenuGeralViewModel.class);

		// Runs after the view model exists, because it calls salvarSessao, and before the cards
		// are wired, because the click handlers forward the fields it sets.
		recuperarDadosDoLogin();
		setupUI();
		setupEventos();
		observarViewModel();

		// Requested only after observarViewModel has attached the observer that turns its result
		// into a dialog.
		viewModel.verificarPendencias();
	}

	// =========================================================================
	// INICIALIZACAO
	// =========================================================================

	private void recuperarDadosDoLogin() {
		Intent intent = getIntent();
		sistemaColetor = intent.getStringExtra("sSistemaColetor");
		temImpressora = intent.getStringExtra("temImpressora");

		viewModel.salvarSessao(intent.getStringExtra("sNomeUsuario"), intent.getStringExtra("sLogin"),
		        intent.getStringExtra("sSenha"), intent.getStringExtra("sConexao"), sistemaColetor, temImpressora,
		        intent.getStringExtra("acls"));

		binding.tvNomeUsuario.setText(intent.getStringExtra("sNomeUsuario"));
		binding.tvConexaoInfo.setText("Base: " + intent.getStringExtra("sNomeConexao"));
	}

	/**
	 * Rodape padronizado.
	 */
	private void setupUI() {
		UiUtils.configurarRodape(this);
	}

	private void setupEventos() {
		configurarCliqueModulo(binding.cardConferir, "confe", MenuConferir.class);
		configurarCliqueModulo(binding.cardEnderecar, "ender", MenuEnderecar.class);
		configurarCliqueModulo(binding.cardMovimentar, "movim", MenuMovimentar.class);
		configurarCliqueModulo(binding.cardSeparar, "separ", MenuSeparar.class);
		configurarCliqueModulo(binding.cardConsultar, "consu", MenuConsultar.class);
		configurarCliqueModulo(binding.cardInventariar, "inven", MenuInventariar.class);
		configurarCliqueModulo(binding.cardTMS, "tms_", MenuTMS.class);
	}

	private void configurarCliqueModulo(CardView card, String chave, Class<?> destino) {
		// estrutura do card: LinearLayout > ImageView (primeiro filho)
		LinearLayout layout = (LinearLayout) card.getChildAt(0);
		ImageView iv = (ImageView) layout.getChildAt(0);
		// The icon is handed to UiUtils together with the card's ACL key; the click runs
		// abrirModulo with the target class.
		UiUtils.configurarItemMenu(this, card, iv, chave, () -> abrirModulo(destino));
	}

	private void observarViewModel() {
		if (jaFezPendencia.equals("N")) {
			viewModel.getPendenciaState().observe(this, estado -> {
				// A null state is skipped; otherwise the dialog message comes from the view model,
				// and confirming dispatches the task.
				if (estado != null) {
					UiUtils.showDialog(this, UiUtils.DialogType.WARNING, "Aviso", estado.mensagem,
					        () -> executaPendencia(estado));
				}
			});
		}
	}

	// =========================================================================
	// DISPATCHERS
	// =========================================================================

	private void executaPendencia(MenuGeralViewModel.PendenciaState estado) {
		if (jaFezPendencia.equals("S"))
			return;

		Class<?> destino = null;
		// Mapping: acao 1 or 2 opens MenuMovimentar; 3, 4, 5 or 7 opens MenuSeparar, which then
		// picks the specific screen from the same JSON; any other value, such as 6, leaves destino
		// null and nothing is launched.
		switch (estado.acao) {
			case 1:
			case 2:
				destino = MenuMovimentar.class;
				break;
			case 3:
			case 4:
			case 5:
			case 7:
				destino = MenuSeparar.class;
				break;
		}

		if (destino != null) {
			Intent intent = new Intent(this, destino);
			// The whole pending JSON is forwarded so the target menu can read its acao and data
			// fields itself.
			intent.putExtra("pendencia", estado.jsonCompleto);
			intent.putExtra("sSistemaColetor", sistemaColetor);
			intent.putExtra("temImpressora", temImpressora);
			start_intent_all.launch(intent);
		}
	}

	private void abrirModulo(Class<?> activityClass) {
		// No pendencia extra is sent here, so MenuSeparar, for instance, returns early from its
		// pending check and just shows its cards.
		Intent intent = new Intent(this, activityClass);
		intent.putExtra("sSistemaColetor", sistemaColetor);
		intent.putExtra("temImpressora", temImpressora);
		start_intent_all.launch(intent);
	}

	@Override
	public void onBackPressed() {
		// The superclass is not called, so the menu stays open unless the user confirms.
		UiUtils.showQuestion(this, "Sair do Sistema", "Deseja realmente desconectar?", () -> {
			viewModel.limparSessao();
			Intent intent = new Intent(MenuGeral.this, Login.class);
			// NEW_TASK with CLEAR_TASK removes this menu and every activity below it, so Back from
			// Login cannot return into the cleared session.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}, null);
	}
}

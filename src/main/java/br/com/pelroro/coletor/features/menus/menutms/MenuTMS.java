package br.com.pelroro.coletor.features.menus.menutms;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityMenuTmsBinding;
import br.com.pelroro.coletor.operacoes.tms.enderecar.enderecar01.EnderecarTMS01;
import br.com.pelroro.coletor.operacoes.tms.separar.separar01.SepararTMS01;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * TMS module: Separar TMS fetches the next task from the server; Endereçar TMS takes the pallet
 * typed (or scanned) in the field.
 */
public class MenuTMS extends AppCompatActivity {

	private MenuTMSViewModel viewModel;
	private ActivityMenuTmsBinding binding;

	private String sistemaColetor = "0";
	private String temImpressora = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMenuTmsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		viewModel = new ViewModelProvider(this).get(MenuTMSViewModel.class);

		recuperarParametrosHardware();
		setupUI();
		setupEventos();
		observarViewModel();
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
	 * Pattern de acl deste modulo: tms_separar e tms_enderecar.
	 */
	private void setupEventos() {
		configurarItem(binding.cardSepararTms, "tms_separar", () -> viewModel.buscarProximaSeparacao());

		configurarItem(binding.cardEnderecarTms, "tms_enderecar", () -> {
			String palete = UiUtils.tratarCodigoBarras(binding.editPalete.getText().toString(), true);
			if (palete.isEmpty()) {
				UiUtils.showWarning(this, "Atenção", "Informe o palete!");
				return;
			}
			Intent intent = new Intent(this, EnderecarTMS01.class);
			intent.putExtra("palete", palete);
			intent.putExtra("sSistemaColetor", sistemaColetor);
			intent.putExtra("temImpressora", temImpressora);
			startActivity(intent);
		});
	}

	private void observarViewModel() {
		viewModel.getErrorMessage().observe(this, erro -> UiUtils.showError(this, erro));

		viewModel.getProximaSeparacao().observe(this, retorno -> {
			Intent intent = new Intent(this, SepararTMS01.class);
			intent.putExtra("retorno", retorno);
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

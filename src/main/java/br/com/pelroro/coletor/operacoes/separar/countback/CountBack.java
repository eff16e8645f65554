/*
 * Screen that records one count-back. The unit, warehouse, position, product code and description
 * come from intent extras and are only displayed. cod_wecb is kept to identify the record sent to
 * the server. The counted quantity goes to CountBackViewModel.gravar from the Gravar button or the
 * keyboard's Done/Go action, both through the local gravar. An error keeps the screen open with
 * the quantity selected for retyping. A success shows the message and passes finish as the
 * dialog's callback.
 */
package br.com.pelroro.coletor.operacoes.separar.countback;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.databinding.ActivityCountBackBinding;
import br.com.pelroro.coletor.util.UiUtils;

/**
 * Count-back of a position: shows the unit, warehouse, position and product received, takes the
 * quantity counted and records it for cod_wecb.
 */
public class CountBack extends AppCompatActivity {

    private ActivityCountBackBinding binding;
    private CountBackViewModel viewModel;
    private String codWecb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(CountBackViewModel.class);
        // Read once here and sent unchanged with every save; null if the extra is absent.
        codWecb = getIntent().getStringExtra("cod_wecb");

        binding.toolbar.setTitle("Count-Back");
        binding.tvUnidade.setText(getIntent().getStringExtra("unidade"));
        binding.tvArmazem.setText(getIntent().getStringExtra("armazem"));
        binding.tvPosicao.setText(getIntent().getStringExtra("posicao"));
        binding.tvCodProduto.setText(getIntent().getStringExtra("codproduto"));
        binding.tvDescricao.setText(getIntent().getStringExtra("descricao"));

        binding.btnGravar.setOnClickListener(v -> gravar());
        binding.editQuantidade.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                gravar();
                return true;
            }
            return false;
        });
        binding.editQuantidade.requestFocus();

        setupObservers();
    }

    /**
     * Hides the keyboard first, then sends the raw text; trimming and the blank check happen in
     * the view model.
     */
    private void gravar() {
        UiUtils.esconderTeclado(this);
        viewModel.gravar(codWecb, binding.editQuantidade.getText().toString());
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Only the button is disabled while saving; the quantity field stays editable, so the
            // Done action can still fire.
            binding.btnGravar.setEnabled(!isLoading);
        });

        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            binding.editQuantidade.selectAll();
            binding.editQuantidade.requestFocus();
        });

        viewModel.getSucessoGravar().observe(this, msg -> UiUtils.showInfo(this, "Concluído", msg, this::finish));
    }
}

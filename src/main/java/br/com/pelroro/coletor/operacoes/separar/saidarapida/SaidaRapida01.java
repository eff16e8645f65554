/*
 * Starts a quick exit order from a sector code and a patient code. Each field takes a hardware
 * scanner read, or a camera read unless the session's sistemaColetor is "1". A finished sector
 * read moves on to the patient field, and a finished patient read starts validation once both
 * fields hold text. A successful validation shows the sector description and patient name for
 * confirmation, confirming calls criarPedido, and the new order code opens SaidaRapida02. Errors,
 * declining and a created order all end in resetarFluxoIdle, which clears both fields for the next
 * exit.
 */
package br.com.pelroro.coletor.operacoes.separar.saidarapida;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.pelroro.coletor.adapters.ViewCamera;
import br.com.pelroro.coletor.core.data.SessionManager;
import br.com.pelroro.coletor.databinding.ActivitySaidaRapida01Binding;
import br.com.pelroro.coletor.operacoes.saida.saidarapida.SaidaRapida01ViewModel;
import br.com.pelroro.coletor.util.UiUtils;

import java.util.Objects;

public class SaidaRapida01 extends AppCompatActivity {

    private ActivitySaidaRapida01Binding binding;
    private SaidaRapida01ViewModel viewModel;

    // Watchers declarados como campos para preservar referência nos updates de UI
    private TextWatcher setorWatcher;
    private TextWatcher pacienteWatcher;

    /**
     * Collector type from the session, or "0" when the session has none. Only "1" changes
     * behaviour, by hiding the camera buttons.
     */
    private String sistemaColetor = "0";
    /**
     * Set just before the camera is launched so the shared callback knows which field to fill.
     * While it is still 0, a camera result is ignored.
     */
    private int campoCameraAtual = 0; // 1-Setor, 2-Paciente

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Aceita tanto 1 quanto 999 como códigos de retorno válidos da ViewCamera
                if ((result.getResultCode() == 1 || result.getResultCode() == 999) && result.getData() != null) {
                    String codigo = UiUtils.processarRetornoCamera(result.getData());
                    if (!codigo.isEmpty()) {
                        // Sector read: fill the field, refresh the button and move to the patient
                        // field, as the scanner path does.
                        if (campoCameraAtual == 1) {
                            UiUtils.atualizarCampoSemDispararListener(binding.editSetor, setorWatcher, codigo);
                            verificarBotoes();
                            binding.editPaciente.requestFocus();
                        } else if (campoCameraAtual == 2) {
                            UiUtils.atualizarCampoSemDispararListener(binding.editPaciente, pacienteWatcher, codigo);
                            verificarBotoes();
                            // The patient read validates at once only when the sector is also
                            // filled, that is, when verificarBotoes has just enabled the button.
                            if (binding.btnValidar.isEnabled()) {
                                dispararValidacao();
                            }
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaidaRapida01Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        viewModel = new ViewModelProvider(this).get(SaidaRapida01ViewModel.class);

        SessionManager session = SessionManager.getInstance(this);
        sistemaColetor = session.getSistemaColetor();
        // A null value falls back to "0", which keeps the camera buttons visible.
        if (sistemaColetor == null) sistemaColetor = "0";

        setupUI();
        configurarVisibilidadeScanner();
        setupObservers();
        // Must run after setupUI, because it passes setorWatcher and pacienteWatcher, which
        // setupUI creates. The screen starts empty with the button disabled.
        resetarFluxoIdle();
    }

    private void configurarVisibilidadeScanner() {
        if ("1".equals(sistemaColetor)) {
            binding.btnCameraSetor.setVisibility(View.GONE);
            binding.btnCameraPaciente.setVisibility(View.GONE);
        } else {
            binding.btnCameraSetor.setVisibility(View.VISIBLE);
            binding.btnCameraPaciente.setVisibility(View.VISIBLE);
        }
    }

    private void setupUI() {
        setorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state is refreshed on every keystroke, before the scan check, so hand
                // typing also enables validation.
                verificarBotoes();
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    // Inside the anonymous class, this is setorWatcher itself.
                    UiUtils.atualizarCampoSemDispararListener(binding.editSetor, this, limpo);
                    binding.editPaciente.requestFocus();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };

        pacienteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificarBotoes();
                if (UiUtils.verificarGatilhoScanner(s.toString())) {
                    String limpo = UiUtils.tratarCodigoBarras(s.toString());
                    UiUtils.atualizarCampoSemDispararListener(binding.editPaciente, this, limpo);
                    // A finished patient scan validates at once only if the sector already holds
                    // text, as in the camera path.
                    if (binding.btnValidar.isEnabled()) {
                        dispararValidacao();
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };

        binding.editSetor.addTextChangedListener(setorWatcher);
        binding.editPaciente.addTextChangedListener(pacienteWatcher);

        binding.btnCameraSetor.setOnClickListener(v -> {
            campoCameraAtual = 1;
            cameraLauncher.launch(new Intent(this, ViewCamera.class));
        });

        binding.btnCameraPaciente.setOnClickListener(v -> {
            campoCameraAtual = 2;
            cameraLauncher.launch(new Intent(this, ViewCamera.class));
        });

        binding.btnValidar.setOnClickListener(v -> dispararValidacao());
    }

    /**
     * Validation is enabled only when both fields are non-empty after trimming. For example, a
     * sector of "  " keeps the button disabled.
     */
    private void verificarBotoes() {
        String s = binding.editSetor.getText().toString().trim();
        String p = binding.editPaciente.getText().toString().trim();
        binding.btnValidar.setEnabled(!s.isEmpty() && !p.isEmpty());
    }

    /**
     * Both fields are checked again here because the scanner and camera paths call this directly.
     * An empty field shows an error and clears both fields.
     */
    private void dispararValidacao() {
        String s = Objects.requireNonNull(binding.editSetor.getText()).toString().trim();
        if (s.isEmpty()) {
            UiUtils.showError(this, "Setor não informado!");
            resetarFluxoIdle();
            return;
        }
        String p = Objects.requireNonNull(binding.editPaciente.getText()).toString().trim();
        if (p.isEmpty()) {
            UiUtils.showError(this, "Paciente não informado!");
            resetarFluxoIdle();
            return;
        }
        // Both codes are sent trimmed.
        viewModel.validarInformacoes(s, p);
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The button is disabled during a request. Afterwards it is enabled again only when
            // both fields hold text.
            binding.btnValidar.setEnabled(!isLoading && !binding.editSetor.getText().toString().isEmpty() && !binding.editPaciente.getText().toString().isEmpty());
        });

        // Any reported error wipes both fields, so the user starts again from the sector.
        viewModel.getErrorMessage().observe(this, error -> {
            UiUtils.showError(this, error);
            resetarFluxoIdle();
        });

        viewModel.getValidacaoSuccess().observe(this, data -> {
            // A null payload is ignored. Confirming creates the order from the current field
            // texts, and declining (the last argument) resets the screen.
            if (data != null) {
                String msg = String.format("%s\nPaciente: %s\n\nDeseja criar uma saída para esse paciente?", 
                        data.setorDescricao, data.pacienteNome);
                UiUtils.showQuestion(this, "Confirmação", msg, () -> {
                    viewModel.criarPedido(binding.editSetor.getText().toString(), binding.editPaciente.getText().toString());
                }, this::resetarFluxoIdle);
            }
        });

        viewModel.getPedidoCriadoSuccess().observe(this, codPedido -> {
            // SaidaRapida02 is started without waiting for a result, and this screen clears itself
            // so it is ready when the user comes back.
            Intent intent = new Intent(this, SaidaRapida02.class);
            intent.putExtra("codigo_pedido", codPedido);
            startActivity(intent);
            resetarFluxoIdle();
        });
    }

    private void resetarFluxoIdle() {
        // Clears both fields through the same helper the scan paths use, disables validation and
        // puts focus on the sector field, where the flow begins.
        UiUtils.atualizarCampoSemDispararListener(binding.editSetor, setorWatcher, "");
        UiUtils.atualizarCampoSemDispararListener(binding.editPaciente, pacienteWatcher, "");
        binding.btnValidar.setEnabled(false);
        binding.editSetor.requestFocus();
    }
}

package br.com.pelroro.coletor.adapters;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelroro.coletor.databinding.ActivityViewCameraBinding;

/**
 * Stand-in for the camera reader: the camera device can't be had here, so the read code is typed
 * in a field and confirmed with a button. Returns result code 1 with the code in the extra
 * "codigo"; an empty field returns nothing and the screen stays open (back cancels).
 */
public class ViewCamera extends AppCompatActivity {

    private ActivityViewCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Leitura de Código");

        binding.btnConfirmar.setOnClickListener(v -> {
            String codigo = binding.editCodigo.getText() == null ? "" : binding.editCodigo.getText().toString().trim();
            if (codigo.isEmpty()) return;
            Intent data = new Intent();
            data.putExtra("codigo", codigo);
            setResult(1, data);
            finish();
        });
    }
}

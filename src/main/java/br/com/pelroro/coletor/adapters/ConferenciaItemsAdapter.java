/*
 * Shows PaleteItem rows in a RecyclerView and keeps at most one of them selected, tracked by
 * position. Each bind fills in the item code, the destination and a checked/total volume count,
 * and colours the row by whether its position is the selected one. Clicks change the selection and
 * call the listener with the chosen item, or with null when the selection is dropped. Every change
 * redraws the whole list so the old highlight disappears.
 */
package br.com.pelroro.coletor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelroro.coletor.R;
import br.com.pelroro.coletor.model.PaleteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the expedition check (item, destination, checked/total volumes). Tapping a row selects
 * it and reports it; tapping the selected row again clears the selection and reports null.
 */
public class ConferenciaItemsAdapter extends RecyclerView.Adapter<ConferenciaItemsAdapter.ViewHolder> {

    /**
     * Called after the selection changes. The item is null when a row is deselected or the
     * selection is cleared, and position is then the deselected row or NO_POSITION.
     */
    public interface OnItemClickListener {
        void onItemClick(PaleteItem item, int position);
    }

    /**
     * Never null, because the constructor and updateList put an empty list in place of null. The
     * caller's list is held as given, so changes the caller makes to it show on the next redraw.
     */
    private List<PaleteItem> itens;
    private final OnItemClickListener listener;
    /**
     * Adapter position of the highlighted row, or NO_POSITION for none. Because it is an index and
     * not an item, updateList leaves it alone and a new list keeps the highlight on the same index
     * unless clearSelection is called.
     */
    private int posicaoSelecionada = RecyclerView.NO_POSITION;

    public ConferenciaItemsAdapter(List<PaleteItem> itens, OnItemClickListener listener) {
        this.itens = itens != null ? itens : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Redraws every row but keeps the selection index as it was.
     */
    public void updateList(List<PaleteItem> novaLista) {
        itens = novaLista != null ? novaLista : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Clears the highlight and reports null, so the screen drops an item that no longer belongs
     * to the list just published.
     */
    public void clearSelection() {
        posicaoSelecionada = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
        listener.onItemClick(null, RecyclerView.NO_POSITION);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conferencia_expedicao, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaleteItem item = itens.get(position);
        holder.tvCodWe.setText("Item: " + item.getCodWe());
        holder.tvDestinatario.setText(item.getDestinatario());
        holder.tvVolumes.setText(item.getVolumesConferidos() + "/" + item.getQtdVolumes());
        // Complete when checked volumes reach or pass the total. For example, 3/3 and 4/3 show
        // green and 2/3 shows red.
        boolean completo = item.getVolumesConferidos() >= item.getQtdVolumes();
        holder.tvVolumes.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                completo ? R.color.verde : R.color.vermelho));
        // The background compares the bound position with the selection, so every row must be
        // rebound whenever the selection moves. That is why each click calls notifyDataSetChanged.
        holder.layoutLinha.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == posicaoSelecionada ? R.color.selecionado : R.color.branco));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than taken from the bind, since
            // rows can move after binding. NO_POSITION means the holder no longer stands for a
            // row, so the click is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (pos == posicaoSelecionada) {
                posicaoSelecionada = RecyclerView.NO_POSITION;
                notifyDataSetChanged();
                // The listener gets the row position together with a null item, whereas
                // clearSelection passes NO_POSITION.
                listener.onItemClick(null, pos);
            } else {
                posicaoSelecionada = pos;
                notifyDataSetChanged();
                listener.onItemClick(itens.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itens.size();
    }

    /**
     * Holds the four row views, found once per inflated layout so that binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View layoutLinha;
        final TextView tvCodWe, tvDestinatario, tvVolumes;

        ViewHolder(View v) {
            super(v);
            layoutLinha = v.findViewById(R.id.layoutLinha);
            tvCodWe = v.findViewById(R.id.tvCodWe);
            tvDestinatario = v.findViewById(R.id.tvDestinatario);
            tvVolumes = v.findViewById(R.id.tvVolumesItem);
        }
    }
}

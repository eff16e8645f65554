package br.com.pelroro.coletor.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One item (cod_we) of an expedition document: its destination and how many of its labelled
 * volumes have been checked.
 */
public class PaleteItem {

    private final String codWe;
    private final String destinatario;
    private final int qtdVolumes;
    private final int volumesConferidos;

    private PaleteItem(String codWe, String destinatario, int qtdVolumes, int volumesConferidos) {
        this.codWe = codWe;
        this.destinatario = destinatario;
        this.qtdVolumes = qtdVolumes;
        this.volumesConferidos = volumesConferidos;
    }

    public String getCodWe() { return codWe; }
    public String getDestinatario() { return destinatario; }
    public int getQtdVolumes() { return qtdVolumes; }
    public int getVolumesConferidos() { return volumesConferidos; }

    /**
     * The items of a server answer ("detalhe" or any later answer): its "data" array of
     * cod_we, destinatario, qtd_volumes, volumes_conferidos. Returns null when the JSON has no
     * "data" array or can't be read, so the caller keeps its current list.
     */
    public static List<PaleteItem> daResposta(String json) {
        try {
            JSONArray data = new JSONObject(json).optJSONArray("data");
            if (data == null) return null;
            List<PaleteItem> itens = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                itens.add(new PaleteItem(o.optString("cod_we"), o.optString("destinatario"),
                        o.optInt("qtd_volumes"), o.optInt("volumes_conferidos")));
            }
            return itens;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

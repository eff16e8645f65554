package br.com.pelroro.coletor.operacoes.conferir.conferirexpedicao.volume;

import br.com.pelroro.coletor.operacoes.consultas.consultarvolumes.volume01.ConsultaConsultarVolume01;

import org.json.JSONObject;

/**
 * Volumes of one expedition item: lists the "data" rows of the "detalhe" extra (the
 * confexp_volumes answer), each label with its product and whether it is checked.
 */
public class ConferirExpedicaoVolume02 extends ConsultaConsultarVolume01 {

    @Override
    protected String titulo() {
        return "Volumes";
    }

    @Override
    protected String linha(JSONObject v) {
        return "Etiqueta " + v.optString("etiqueta") + " - "
                + ("SIM".equals(v.optString("conferido")) ? "Conferido" : "Não conferido")
                + "\n" + v.optString("codigo_produto") + " - " + v.optString("nome_produto")
                + " - Qtd: " + v.optString("quantidade");
    }
}

#!/usr/bin/env python3
"""Stub do servidor do armazém: o servidor real não pode ser tido aqui, então este é um pequeno
substituto que funciona de verdade, só com a biblioteca padrão do Python 3.

    python3 stubs/servidor.py --port 8080

Escuta só em 127.0.0.1. Cada POST /coletors/<endpoint>.json recebe campos de formulário (mais
login e senha) e responde um objeto JSON com success e message, mais data e os campos do endpoint.
Os dados iniciais vêm de stubs/dados.json; o estado fica em memória (look-ups, gravações,
exclusões e contadores de verdade sobre esses dados)."""
import argparse
import copy
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

ARQUIVO_DADOS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "dados.json")
with open(ARQUIVO_DADOS, encoding="utf-8") as f:
    DADOS_INICIAIS = json.load(f)
DADOS = copy.deepcopy(DADOS_INICIAIS)
TRAVA = threading.Lock()
ROTAS = {}


class Erro(Exception):
    """Erro de negócio: vira {success: false, message}."""


def rota(nome):
    def registrar(funcao):
        ROTAS[nome] = funcao
        return funcao
    return registrar


def usuario(p):
    for u in DADOS["usuarios"]:
        if u["login"] == p.get("login") and u["senha"] == p.get("senha"):
            return u
    raise Erro("Usuário ou senha inválidos.")


def obrigatorio(p, campo, mensagem):
    valor = p.get(campo, "").strip()
    if not valor:
        raise Erro(mensagem)
    return valor


# === Login e menus ===

@rota("login")
def login(p, u):
    return {"message": "Bem-vindo, " + u["nome"] + ".", "nome": u["nome"], "acls": u["acls"],
            "sistema_coletor": u["sistema_coletor"], "tem_impressora": u["tem_impressora"],
            "nome_conexao": DADOS["nome_conexao"]}


@rota("verificar_pendencias")
def verificar_pendencias(p, u):
    pendencia = DADOS["pendencias"].get(u["login"])
    if not pendencia:
        return {"acao": 0, "message": "Nenhuma pendência.", "data": []}
    return copy.deepcopy(pendencia)


# === Conferir entrada ===

def _ent_entrada(cod_we, aberta=True):
    entrada = DADOS["entrada"]["entradas"].get((cod_we or "").strip())
    if entrada is None:
        raise Erro("Entrada %s não encontrada." % cod_we)
    if aberta and entrada["finalizada"]:
        raise Erro("A conferência da entrada %s já foi finalizada." % cod_we)
    return entrada


def _ent_produto_da_entrada(entrada, cod_we, scod):
    if not any(i["scod_for_prod"] == scod for i in entrada["itens"]):
        raise Erro("O produto %s não pertence à entrada %s." % (scod, cod_we))
    return DADOS["entrada"]["produtos"][scod]


def _ent_fabricante(cod):
    return next((f for f in DADOS["entrada"]["fabricantes"] if f["cod_prodfab"] == cod), None)


def _ent_lancamento(cod_wepdc):
    for lanc in DADOS["entrada"]["lancamentos"]:
        if lanc["cod_wepdc"] == (cod_wepdc or "").strip():
            return lanc
    raise Erro("Lançamento %s não encontrado." % cod_wepdc)


def _ent_data(texto, campo):
    from datetime import datetime
    try:
        return datetime.strptime(texto.strip(), "%d/%m/%Y")
    except ValueError:
        raise Erro("Data de %s inválida: '%s' (use dd/mm/aaaa)." % (campo, texto))


@rota("confent_detalhe")
def confent_detalhe(p, u):
    cod_we = obrigatorio(p, "cod_we", "Informe o número da entrada.")
    entrada = _ent_entrada(cod_we)
    itens = []
    for item in entrada["itens"]:
        prod = DADOS["entrada"]["produtos"][item["scod_for_prod"]]
        linha = {k: v for k, v in prod.items() if k != "embalagens"}
        linha.update(item)
        itens.append(linha)
    return {"tipo_conferencia": entrada["tipo_conferencia"], "nemb_sec": entrada["nemb_sec"],
            "conferir_palete": entrada["conferir_palete"], "data": itens}


@rota("lista_embalagens")
def lista_embalagens(p, u):
    cod_we = p.get("cod_we", "")
    prod = _ent_produto_da_entrada(_ent_entrada(cod_we, False), cod_we, p.get("scod_for_prod", "").strip())
    return {"data": copy.deepcopy(prod["embalagens"])}


@rota("confent_valida_ean")
def confent_valida_ean(p, u):
    _ent_entrada(p.get("cod_we"))
    ean = obrigatorio(p, "ean_gtin", "Informe o EAN/GTIN.")
    registro = DADOS["entrada"]["eans"].get(ean)
    if registro is None:
        raise Erro("EAN/GTIN %s não cadastrado." % ean)
    resposta = dict(registro)
    fab = _ent_fabricante(registro["cod_prodfab"])
    resposta["snome_prodfab"] = fab["snome_prodfab"] if fab else ""
    return {"data": [resposta]}


@rota("confent_gravar_conferencia")
def confent_gravar_conferencia(p, u):
    cod_we = p.get("cod_we", "").strip()
    entrada = _ent_entrada(cod_we)
    scod = p.get("scod_for_prod", "").strip()
    prod = _ent_produto_da_entrada(entrada, cod_we, scod)
    try:
        quantidade = float(p.get("dquant_wepd", ""))
    except ValueError:
        quantidade = 0
    if quantidade <= 0:
        raise Erro("Quantidade inválida.")
    if entrada["conferir_palete"] != "N":
        obrigatorio(p, "cod_wpal", "Informe o palete.")
    if not any(e["cod_prodemb"] == p.get("cod_prodemb_ORIGINAL", "").strip() for e in prod["embalagens"]):
        raise Erro("Embalagem inválida para o produto %s." % scod)
    if prod["blote_prod"] == "1":
        obrigatorio(p, "slote_wepd", "Informe o lote do produto.")
    if prod["bserie_prod"] == "1":
        obrigatorio(p, "sserie_wapd", "Informe a série do produto.")
    if prod["bvalidade_prod"] == "1":
        fab = _ent_data(p.get("dtfabricacao_wapd", ""), "fabricação")
        if fab > _ent_data(p.get("dtvalidade_wapd", ""), "validade"):
            raise Erro("A data de fabricação é posterior à validade.")
    if p.get("cod_prodfab", "").strip() and not _ent_fabricante(p["cod_prodfab"].strip()):
        raise Erro("Fabricante %s não encontrado." % p["cod_prodfab"])
    campos = ["cod_wpal", "scod_for_prod", "dquant_wepd", "cod_prodemb_ORIGINAL", "demb_sec", "dentrada_wappd",
              "slote_wepd", "sserie_wapd", "cod_prodfab", "dtfabricacao_wapd", "dtvalidade_wapd",
              "spatrimonio_wepd", "ean_gtin"]
    valores = {c: p.get(c, "").strip() for c in campos}
    if p.get("cod_wepdc", "").strip():
        lanc = _ent_lancamento(p["cod_wepdc"])
        if lanc["cod_we"] != cod_we:
            raise Erro("O lançamento %s não pertence à entrada %s." % (lanc["cod_wepdc"], cod_we))
        lanc.update(valores)
        mensagem = "Lançamento %s alterado." % lanc["cod_wepdc"]
    else:
        lanc = dict(valores, cod_we=cod_we, cod_wepdc=str(DADOS["entrada"]["proximo_lancamento"]))
        DADOS["entrada"]["proximo_lancamento"] += 1
        DADOS["entrada"]["lancamentos"].append(lanc)
        mensagem = "Lançamento %s gravado." % lanc["cod_wepdc"]
    conferido = sum(float(l["dquant_wepd"]) for l in DADOS["entrada"]["lancamentos"]
                    if l["cod_we"] == cod_we and l["scod_for_prod"] == scod)
    previsto = sum(i["dquant_prevista"] for i in entrada["itens"] if i["scod_for_prod"] == scod)
    resposta = {"message": mensagem}
    if conferido > previsto:
        resposta["aviso"] = "Quantidade conferida (%g) acima da prevista (%g) para o produto %s." % (
            conferido, previsto, scod)
    return resposta


@rota("confent_finalizar_conferencia")
def confent_finalizar_conferencia(p, u):
    cod_we = p.get("cod_we", "").strip()
    entrada = _ent_entrada(cod_we)
    if not any(l["cod_we"] == cod_we for l in DADOS["entrada"]["lancamentos"]):
        raise Erro("Nenhum lançamento foi conferido na entrada %s." % cod_we)
    entrada["finalizada"] = True
    return {"message": "Conferência da entrada %s finalizada." % cod_we}


@rota("confent_lancamentos")
def confent_lancamentos(p, u):
    cod_we = p.get("cod_we", "").strip()
    _ent_entrada(cod_we, False)
    linhas = []
    for lanc in DADOS["entrada"]["lancamentos"]:
        if lanc["cod_we"] == cod_we:
            prod = DADOS["entrada"]["produtos"][lanc["scod_for_prod"]]
            linhas.append({"cod_wepdc": lanc["cod_wepdc"], "scod_for_prod": lanc["scod_for_prod"],
                           "snome_prod": prod["snome_prod"], "dquant_wepd": lanc["dquant_wepd"],
                           "dentrada_wappd": lanc["dentrada_wappd"], "snome_um": prod["snome_um"],
                           "sdescshort_prod": prod["sdescshort_prod"]})
    return {"data": linhas}


@rota("confent_lancamento")
def confent_lancamento(p, u):
    lanc = dict(_ent_lancamento(obrigatorio(p, "cod_wepdc", "Informe o lançamento.")))
    prod = DADOS["entrada"]["produtos"][lanc["scod_for_prod"]]
    fab = _ent_fabricante(lanc["cod_prodfab"])
    lanc["snome_prod"] = prod["snome_prod"]
    lanc["snome_prodfab"] = fab["snome_prodfab"] if fab else ""
    lanc["snome_prodemb"] = next((e["snome_prodemb"] for e in prod["embalagens"]
                                  if e["cod_prodemb"] == lanc["cod_prodemb_ORIGINAL"]), "")
    return {"data": [lanc]}


@rota("confent_excluir_lancamento")
def confent_excluir_lancamento(p, u):
    lanc = _ent_lancamento(obrigatorio(p, "cod_wepdc", "Informe o lançamento."))
    _ent_entrada(lanc["cod_we"])
    DADOS["entrada"]["lancamentos"].remove(lanc)
    return {"message": "Lançamento %s excluído." % lanc["cod_wepdc"]}


@rota("pesquisar_fabricantes")
def pesquisar_fabricantes(p, u):
    texto = obrigatorio(p, "pesquisa", "Informe o texto da pesquisa.").casefold()
    achados = [dict(f) for f in DADOS["entrada"]["fabricantes"]
               if texto in f["snome_prodfab"].casefold() or texto == f["cod_prodfab"]]
    achados.sort(key=lambda f: f["snome_prodfab"])
    return {"message": "" if achados else "Nenhum fabricante encontrado.", "data": achados}

# === Conferir expedição e montar palete ===

TIPOS_EXP = {"ciclica": "palete", "pre_conferencia": "manifesto", "embarque": "manifesto"}


def _exp():
    return DADOS["expedicao"]


def _exp_tipo(p):
    tipo = p.get("tipo", "").strip() or "ciclica"
    if tipo not in TIPOS_EXP:
        raise Erro("Tipo de conferência inválido: " + tipo)
    return tipo


def _exp_documento(p, tipo):
    """O palete (conferência cíclica) ou o manifesto (pré-conferência e embarque) informado."""
    numero = obrigatorio(p, "documento", "Documento não informado.")
    especie = TIPOS_EXP[tipo]
    doc = next((d for d in _exp()["documentos"] if d["documento"] == numero and d["tipo"] == especie), None)
    if doc is None:
        raise Erro(especie.capitalize() + " " + numero + " não encontrado.")
    return doc


def _exp_conferidos(doc, tipo):
    """Etiquetas já conferidas do documento nesta conferência (cada tipo confere à parte)."""
    return _exp()["conferidos"].setdefault(tipo + ":" + doc["documento"], [])


def _exp_itens(doc, tipo):
    conferidos = _exp_conferidos(doc, tipo)
    return [{"cod_we": i["cod_we"], "destinatario": i["destinatario"], "qtd_volumes": len(i["volumes"]),
             "volumes_conferidos": sum(1 for v in i["volumes"] if v["etiqueta"] in conferidos)}
            for i in doc["itens"]]


def _exp_item(doc, p):
    cod_we = obrigatorio(p, "cod_we", "Item não informado.")
    item = next((i for i in doc["itens"] if i["cod_we"] == cod_we), None)
    if item is None:
        raise Erro("Item " + cod_we + " não pertence ao documento " + doc["documento"] + ".")
    return item


def _exp_volume(doc, etiqueta):
    for item in doc["itens"]:
        for v in item["volumes"]:
            if v["etiqueta"] == etiqueta:
                return item, v
    return None, None


@rota("confexp_detalhe")
def confexp_detalhe(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    pode_emitir = doc["tipo"] == "manifesto" and tipo == "embarque" and not doc["emitido"]
    return {"pode_emitir_manifesto": "SIM" if pode_emitir else "NAO",
            "excluir_expedicao": doc["excluir_expedicao"], "data": _exp_itens(doc, tipo)}


@rota("confexp_verificar_etiqueta")
def confexp_verificar_etiqueta(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    etiqueta = obrigatorio(p, "etiqueta", "Etiqueta não informada.")
    item, volume = _exp_volume(doc, etiqueta)
    if volume is None:
        raise Erro("Etiqueta " + etiqueta + " não pertence ao documento " + doc["documento"] + ".")
    conferidos = _exp_conferidos(doc, tipo)
    if etiqueta in conferidos:
        return {"pergunta": "A etiqueta " + etiqueta + " já foi conferida. Deseja estornar a conferência do item "
                            + item["cod_we"] + "?", "cod_we": item["cod_we"], "data": _exp_itens(doc, tipo)}
    conferidos.append(etiqueta)
    return {"message": "Volume " + etiqueta + " conferido.", "data": _exp_itens(doc, tipo)}


@rota("confexp_produtos")
def confexp_produtos(p, u):
    tipo = _exp_tipo(p)
    item = _exp_item(_exp_documento(p, tipo), p)
    produtos = {}
    for v in item["volumes"]:
        linha = produtos.setdefault(v["produto"], {"codigo_produto": v["produto"],
                                                   "nome_produto": _exp()["produtos"][v["produto"]],
                                                   "quantidade": 0, "volumes": 0})
        linha["quantidade"] += v["quantidade"]
        linha["volumes"] += 1
    return {"cod_we": item["cod_we"], "data": list(produtos.values())}


@rota("confexp_volumes")
def confexp_volumes(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    item = _exp_item(doc, p)
    conferidos = _exp_conferidos(doc, tipo)
    return {"cod_we": item["cod_we"], "data": [
        {"etiqueta": v["etiqueta"], "codigo_produto": v["produto"], "nome_produto": _exp()["produtos"][v["produto"]],
         "quantidade": v["quantidade"], "conferido": "SIM" if v["etiqueta"] in conferidos else "NAO"}
        for v in item["volumes"]]}


@rota("confexp_excluir_item")
def confexp_excluir_item(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    if doc["excluir_expedicao"] != "SIM":
        raise Erro("Exclusão não permitida neste documento.")
    item = _exp_item(doc, p)
    conferidos = _exp_conferidos(doc, tipo)
    etiquetas = [v["etiqueta"] for v in item["volumes"]]
    conferidos[:] = [e for e in conferidos if e not in etiquetas]
    return {"message": "Conferência do item " + item["cod_we"] + " excluída.", "data": _exp_itens(doc, tipo)}


@rota("confexp_emitir_manifesto")
def confexp_emitir_manifesto(p, u):
    doc = _exp_documento(p, "embarque")
    if doc["emitido"]:
        raise Erro("Manifesto " + doc["documento"] + " já emitido.")
    conferidos = _exp_conferidos(doc, "embarque")
    if any(v["etiqueta"] not in conferidos for i in doc["itens"] for v in i["volumes"]):
        raise Erro("Confira todos os volumes no embarque antes de emitir o manifesto " + doc["documento"] + ".")
    doc["emitido"] = True
    return {"message": "Manifesto " + doc["documento"] + " emitido."}


def _palete_avulso(etiqueta):
    """Item avulso (fora de qualquer documento) e o volume com a etiqueta."""
    for item in _exp()["avulsos"]:
        for v in item["volumes"]:
            if v["etiqueta"] == etiqueta:
                return item, v
    return None, None


def _palete_adicionar(doc, tipo, avulso, volume):
    """Move o volume avulso para o palete, já conferido, no item de mesmo cod_we."""
    avulso["volumes"].remove(volume)
    if not avulso["volumes"]:
        _exp()["avulsos"].remove(avulso)
    item = next((i for i in doc["itens"] if i["cod_we"] == avulso["cod_we"]), None)
    if item is None:
        item = {"cod_we": avulso["cod_we"], "destinatario": avulso["destinatario"], "volumes": []}
        doc["itens"].append(item)
    item["volumes"].append(volume)
    _exp_conferidos(doc, tipo).append(volume["etiqueta"])
    return {"message": "Volume " + volume["etiqueta"] + " adicionado ao " + doc["tipo"] + ".",
            "data": _exp_itens(doc, tipo)}


@rota("montar_palete_verificar_mistura")
def montar_palete_verificar_mistura(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    etiqueta = obrigatorio(p, "etiqueta", "Etiqueta não informada.")
    _, volume = _exp_volume(doc, etiqueta)
    if volume is not None:
        conferidos = _exp_conferidos(doc, tipo)
        if etiqueta in conferidos:
            raise Erro("Etiqueta " + etiqueta + " já conferida neste " + doc["tipo"] + ".")
        conferidos.append(etiqueta)
        return {"message": "Volume " + etiqueta + " conferido.", "data": _exp_itens(doc, tipo)}
    avulso, volume = _palete_avulso(etiqueta)
    if volume is None:
        raise Erro("Etiqueta " + etiqueta + " não encontrada ou já em outro documento.")
    produtos = {v["produto"] for i in doc["itens"] for v in i["volumes"]}
    if produtos and volume["produto"] not in produtos:
        return {"pergunta": "O produto " + volume["produto"] + " - " + _exp()["produtos"][volume["produto"]]
                            + " não está neste " + doc["tipo"] + ". Deseja misturar?",
                "data": _exp_itens(doc, tipo)}
    return _palete_adicionar(doc, tipo, avulso, volume)


@rota("montar_palete_confirmar_mistura")
def montar_palete_confirmar_mistura(p, u):
    tipo = _exp_tipo(p)
    doc = _exp_documento(p, tipo)
    etiqueta = obrigatorio(p, "etiqueta", "Etiqueta não informada.")
    avulso, volume = _palete_avulso(etiqueta)
    if volume is None:
        raise Erro("Etiqueta " + etiqueta + " não encontrada ou já em outro documento.")
    return _palete_adicionar(doc, tipo, avulso, volume)

# === Saída rápida ===

from datetime import date, timedelta

# Datas dos lotes relativas ao dia em que o stub sobe (fabricacao_dias / validade_dias), para que
# o lote perto do vencimento continue perto em qualquer data.
HOJE_SAIDA = date.today()


def _sr():
    return DADOS["saida_rapida"]


def _sr_validar(p):
    setor = obrigatorio(p, "setor", "Setor não informado!")
    paciente = obrigatorio(p, "paciente", "Paciente não informado!")
    s = next((x for x in _sr()["setores"] if x["codigo"] == setor), None)
    if s is None:
        raise Erro("Setor não encontrado: " + setor)
    pac = next((x for x in _sr()["pacientes"] if x["codigo"] == paciente), None)
    if pac is None:
        raise Erro("Paciente não encontrado: " + paciente)
    return s, pac


def _sr_pedido(p):
    codigo = obrigatorio(p, "codigo_pedido", "Pedido não informado!")
    pedido = next((x for x in _sr()["pedidos"] if x["codigo_pedido"] == codigo), None)
    if pedido is None:
        raise Erro("Pedido não encontrado: " + codigo)
    if pedido["status"] != "aberto":
        raise Erro("O pedido " + codigo + " não está aberto (" + pedido["status"] + ").")
    return pedido


def _sr_data(dias):
    return (HOJE_SAIDA + timedelta(days=dias)).strftime("%d/%m/%Y")


def _sr_itens(pedido):
    itens = []
    for item in pedido["itens"]:
        lote = next(x for x in _sr()["lotes"] if x["etiqueta"] == item["etiqueta"])
        prod = next(x for x in _sr()["produtos"] if x["codigo"] == lote["produto"])
        itens.append({"codigo_produto": prod["codigo"], "nome_produto": prod["nome"],
                      "lote": lote["lote"], "quantidade": item["quantidade"]})
    return itens


@rota("saida_rapida_validar")
def saida_rapida_validar(p, u):
    s, pac = _sr_validar(p)
    return {"data": {"setor_descricao": s["descricao"], "paciente_nome": pac["nome"]}}


@rota("saida_rapida_criar")
def saida_rapida_criar(p, u):
    s, pac = _sr_validar(p)
    codigo = str(_sr()["proximo_pedido"])
    _sr()["proximo_pedido"] += 1
    _sr()["pedidos"].append({"codigo_pedido": codigo, "setor": s["codigo"], "paciente": pac["codigo"],
                             "login": u["login"], "status": "aberto", "itens": []})
    return {"message": "Pedido " + codigo + " criado.", "data": {"codigo_pedido": codigo}}


@rota("get_saida_rapida")
def get_saida_rapida(p, u):
    return {"data": _sr_itens(_sr_pedido(p))}


@rota("saida_rapida_produto")
def saida_rapida_produto(p, u):
    pedido = _sr_pedido(p)
    etiqueta = obrigatorio(p, "etiqueta", "Etiqueta não informada!")
    posicao = p.get("posicao", "").strip()
    if posicao and posicao not in _sr()["posicoes"]:
        raise Erro("Posição não encontrada: " + posicao)
    # Etiquetas dos lotes nas posições (todas, quando a posição não foi informada).
    no_local = _sr()["posicoes"][posicao] if posicao else [e for l in _sr()["posicoes"].values() for e in l]
    lote = next((x for x in _sr()["lotes"] if x["etiqueta"] == etiqueta), None)
    if lote is not None:
        if etiqueta not in no_local:
            raise Erro("O lote " + lote["lote"] + " não está " + ("na posição " + posicao if posicao else "em estoque") + ".")
    else:
        # Sem lote lido: EAN/GTIN do produto; o lote sai das posições.
        prod = next((x for x in _sr()["produtos"] if x["ean"] == etiqueta or x["codigo"] == etiqueta), None)
        if prod is None:
            raise Erro("Etiqueta, EAN ou GTIN não encontrado: " + etiqueta)
        candidatos = [x for x in _sr()["lotes"] if x["produto"] == prod["codigo"] and x["etiqueta"] in no_local]
        if not candidatos:
            raise Erro("O produto " + prod["nome"] + " não tem lote " +
                       ("na posição " + posicao if posicao else "em estoque") + ".")
        if len(candidatos) > 1:
            return {"message": "Selecione o lote.", "data": {"lotes": [
                {"lote": x["lote"], "fabricante": x["fabricante"], "data_fabricacao": _sr_data(x["fabricacao_dias"]),
                 "data_validade": _sr_data(x["validade_dias"]), "etiqueta": x["etiqueta"]} for x in candidatos]}}
        lote = candidatos[0]
    item = next((x for x in pedido["itens"] if x["etiqueta"] == lote["etiqueta"]), None)
    if item is None:
        pedido["itens"].append({"etiqueta": lote["etiqueta"], "quantidade": int(p.get("quantidade") or 1)})
    else:
        item["quantidade"] += int(p.get("quantidade") or 1)
    mensagem = "Produto registrado."
    if (HOJE_SAIDA + timedelta(days=lote["validade_dias"]) - date.today()).days <= _sr()["dias_validade_proxima"]:
        mensagem = ("Lote " + lote["lote"] + " com validade próxima (" + _sr_data(lote["validade_dias"]) +
                    "). Produto registrado.")
    return {"message": mensagem, "data": _sr_itens(pedido)}


@rota("saida_rapida_finalizar")
def saida_rapida_finalizar(p, u):
    pedido = _sr_pedido(p)
    if not pedido["itens"]:
        raise Erro("Nenhum produto registrado no pedido " + pedido["codigo_pedido"] + ".")
    pedido["status"] = "finalizado"
    return {"message": "Pedido " + pedido["codigo_pedido"] + " finalizado com sucesso!"}


@rota("saida_rapida_cancelar")
def saida_rapida_cancelar(p, u):
    pedido = _sr_pedido(p)
    pedido["status"] = "cancelado"
    return {"message": "Pedido " + pedido["codigo_pedido"] + " cancelado."}

# === Separar produto, derrubada, count-back e liberar ===

def sep_dados():
    return DADOS["separacao"]


def sep_achar(cod_we):
    for s in sep_dados()["separacoes"]:
        if s["cod_we"] == cod_we:
            return s
    raise Erro("Separação " + cod_we + " não encontrada.")


def sep_resposta(s, mensagem=""):
    itens = s["itens"]
    feitos = [i for i in itens if i["situacao"]]
    atual = next((i for i in itens if not i["situacao"]), None)
    return {"message": mensagem, "data": {
        "cod_we": s["cod_we"], "numero_caixa": s["numero_caixa"],
        "posicao": atual["posicao"] if atual else "", "local": atual["local"] if atual else "",
        "obs": atual["obs"] if atual else "",
        "percentual": len(feitos) * 100 // len(itens) if itens else 100,
        "concluida": atual is None}}


def sep_abrir_caixa(s, numero):
    """Liga a caixa informada à separação que ainda não tem caixa; confere a que já tem."""
    if not numero:
        return
    if s["numero_caixa"]:
        if s["numero_caixa"] != numero:
            raise Erro("A caixa " + numero + " não é a caixa aberta desta separação.")
        return
    caixa = sep_dados()["caixas"].get(numero)
    if caixa and caixa["cod_we"] != s["cod_we"]:
        raise Erro("A caixa " + numero + " já está em uso.")
    sep_dados()["caixas"][numero] = {"cod_we": s["cod_we"], "lacre": "", "obs": "", "lacrada": False}
    s["numero_caixa"] = numero


@rota("separar_produto")
def separar_produto(p, u):
    cod_we, etiqueta = p.get("cod_we", "").strip(), p.get("etiqueta", "").strip()
    if cod_we:
        s = sep_achar(cod_we)
    elif etiqueta:
        s = next((x for x in sep_dados()["separacoes"] if x["etiqueta"] == etiqueta), None)
        if s is None:
            raise Erro("Etiqueta " + etiqueta + " não corresponde a nenhuma separação.")
    else:
        s = next((x for x in sep_dados()["separacoes"]
                  if not x["finalizada"] and x["usuario"] in (u["login"], "")), None)
        if s is None:
            raise Erro("Nenhuma separação pendente para o usuário.")
    if s["finalizada"]:
        raise Erro("A separação " + s["cod_we"] + " já foi finalizada.")
    sep_abrir_caixa(s, p.get("numero_caixa", "").strip())
    return sep_resposta(s)


def sep_posicao_atual(p):
    s = sep_achar(obrigatorio(p, "cod_we", "Separação não informada."))
    numero = obrigatorio(p, "numero_caixa", "Caixa não informada.")
    if s["numero_caixa"] != numero:
        raise Erro("A caixa " + numero + " não é a caixa aberta desta separação.")
    atual = next((i for i in s["itens"] if not i["situacao"]), None)
    if atual is None:
        raise Erro("A separação " + s["cod_we"] + " já está concluída.")
    posicao = obrigatorio(p, "posicao", "Posição não informada.")
    if posicao != atual["posicao"]:
        raise Erro("Posição " + posicao + " não confere com a posição esperada " + atual["posicao"] + ".")
    return s, atual


@rota("separar_produto_confirmar")
def separar_produto_confirmar(p, u):
    s, atual = sep_posicao_atual(p)
    atual["situacao"] = "separado"
    return sep_resposta(s, "Posição " + atual["posicao"] + " confirmada.")


@rota("separar_produto_pular")
def separar_produto_pular(p, u):
    s, atual = sep_posicao_atual(p)
    atual["situacao"] = "pulado"
    return sep_resposta(s, "Posição " + atual["posicao"] + " pulada.")


@rota("separar_caixa_validar")
def separar_caixa_validar(p, u):
    numero = obrigatorio(p, "numero_caixa", "Número da caixa não informado.")
    if numero in sep_dados()["caixas"]:
        raise Erro("A caixa " + numero + " já está em uso.")
    return {"data": {"numero_caixa": numero}}


@rota("separar_caixa_gerar")
def separar_caixa_gerar(p, u):
    s = sep_achar(obrigatorio(p, "cod_we", "Separação não informada."))
    d = sep_dados()
    while str(d["proxima_caixa"]) in d["caixas"]:
        d["proxima_caixa"] += 1
    numero = str(d["proxima_caixa"])
    d["proxima_caixa"] += 1
    d["caixas"][numero] = {"cod_we": s["cod_we"], "lacre": "", "obs": "", "lacrada": False}
    return {"data": {"numero_caixa": numero}}


@rota("separar_caixa_lacrar")
def separar_caixa_lacrar(p, u):
    numero = obrigatorio(p, "numero_caixa", "Caixa não informada.")
    lacre = obrigatorio(p, "lacre", "Lacre não informado.")
    caixa = sep_dados()["caixas"].get(numero)
    if caixa is None:
        raise Erro("Caixa " + numero + " não encontrada.")
    if caixa["lacrada"]:
        raise Erro("A caixa " + numero + " já está lacrada.")
    caixa.update({"lacre": lacre, "obs": p.get("obs", ""), "lacrada": True})
    s = sep_achar(caixa["cod_we"])
    if all(i["situacao"] for i in s["itens"]):
        s["finalizada"] = True
        # A pendência de separação (acao 3) desta wSaída deixa de ser informada.
        for login, pend in list(DADOS["pendencias"].items()):
            if str(pend.get("acao")) == "3" and any(
                    str(x.get("cod_we")) == s["cod_we"] for x in pend.get("data", [])):
                del DADOS["pendencias"][login]
    return {"message": "Caixa " + numero + " lacrada."}


@rota("derrubada_lista")
def derrubada_lista(p, u):
    filtro = p.get("filtro", "").strip().lower()
    itens = [i for i in sep_dados()["derrubada"] if not i["confirmada"] and (not filtro or any(
        filtro in i[c].lower() for c in ("posicao", "scod_for_prod", "snome_prod")))]
    return {"data": itens}


@rota("derrubada_confirmar")
def derrubada_confirmar(p, u):
    cod = obrigatorio(p, "id", "Item não informado.")
    item = next((i for i in sep_dados()["derrubada"] if i["id"] == cod), None)
    if item is None:
        raise Erro("Item de derrubada " + cod + " não encontrado.")
    if item["confirmada"]:
        raise Erro("A derrubada da posição " + item["posicao"] + " já foi confirmada.")
    item["confirmada"] = True
    return {"message": "Derrubada da posição " + item["posicao"] + " confirmada."}


@rota("countback_gravar")
def countback_gravar(p, u):
    cod = obrigatorio(p, "cod_wecb", "Count-back não informado.")
    texto = obrigatorio(p, "quantidade", "Quantidade não informada.")
    try:
        quantidade = float(texto.replace(",", "."))
    except ValueError:
        raise Erro("Quantidade inválida: " + texto + ".")
    if quantidade < 0:
        raise Erro("Quantidade inválida: " + texto + ".")
    cb = next((c for c in sep_dados()["countbacks"] if c["cod_wecb"] == cod), None)
    if cb is None:
        raise Erro("Count-back " + cod + " não encontrado.")
    if cb["quantidade"] is not None:
        raise Erro("O count-back " + cod + " já foi gravado.")
    cb["quantidade"] = texto
    return {"message": "Count-back gravado."}


@rota("liberar_movimentacao")
def liberar_movimentacao(p, u):
    tipo = p.get("desbloqueio", "")
    bloqueados = sep_dados()["bloqueios"].get(tipo)
    if bloqueados is None:
        raise Erro("Tipo de desbloqueio inválido.")
    codigo = obrigatorio(p, "codigo", "Código não informado.")
    if codigo not in bloqueados:
        raise Erro("O código " + codigo + " não está bloqueado.")
    bloqueados.remove(codigo)
    return {"message": "Código " + codigo + " liberado."}

# === TMS ===

def tms_palete(codigo):
    for palete in DADOS["tms"]["paletes"]:
        if palete["palete"] == codigo.upper():
            return palete
    raise Erro("Palete " + codigo + " não encontrado.")


@rota("tms_proxima_separacao")
def tms_proxima_separacao(p, u):
    for tarefa in DADOS["tms"]["separacoes"]:
        if tarefa["login"] == u["login"] and not tarefa["concluida"]:
            return {"data": {"posicao": tarefa["posicao"], "palete": tarefa["palete"]}}
    raise Erro("Nenhuma separação TMS pendente.")


@rota("tms_confirmar_separacao")
def tms_confirmar_separacao(p, u):
    codigo = obrigatorio(p, "palete", "Palete não informado.").upper()
    for tarefa in DADOS["tms"]["separacoes"]:
        if tarefa["login"] == u["login"] and not tarefa["concluida"] and tarefa["palete"] == codigo:
            tarefa["concluida"] = True
            palete = tms_palete(codigo)
            palete["posicao"] = ""
            palete["situacao"] = "separado"
            return {"message": "Palete " + codigo + " separado."}
    raise Erro("Palete " + codigo + " não pertence a uma separação pendente.")


@rota("tms_enderecar")
def tms_enderecar(p, u):
    codigo = obrigatorio(p, "palete", "Palete não informado.")
    posicao = obrigatorio(p, "posicao", "Posição não informada.").upper()
    if posicao not in DADOS["tms"]["posicoes"]:
        raise Erro("Posição " + posicao + " não cadastrada.")
    palete = tms_palete(codigo)
    palete["posicao"] = posicao
    palete["situacao"] = "armazenado"
    return {"message": "Palete " + palete["palete"] + " endereçado na posição " + posicao + "."}



class Tratador(BaseHTTPRequestHandler):
    def do_POST(self):
        nome = self.path.strip("/")
        if nome.startswith("coletors/") and nome.endswith(".json"):
            nome = nome[len("coletors/"):-len(".json")]
        tamanho = int(self.headers.get("Content-Length") or 0)
        corpo = self.rfile.read(tamanho).decode("utf-8")
        p = {k: v[0] for k, v in parse_qs(corpo, keep_blank_values=True).items()}
        funcao = ROTAS.get(nome)
        if funcao is None:
            self.responder(404, {"success": False, "message": "Endpoint desconhecido: " + nome})
            return
        try:
            with TRAVA:
                resposta = {"success": True, "message": "", "data": []}
                resposta.update(funcao(p, usuario(p)) or {})
        except Erro as e:
            resposta = {"success": False, "message": str(e), "data": []}
        self.responder(200, resposta)

    def responder(self, status, objeto):
        dados = json.dumps(objeto, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(dados)))
        self.end_headers()
        self.wfile.write(dados)

    def log_message(self, formato, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description="Stub do servidor do armazém")
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    servidor = ThreadingHTTPServer(("127.0.0.1", args.port), Tratador)
    print("Stub do servidor em http://127.0.0.1:%d/" % args.port, flush=True)
    servidor.serve_forever()


if __name__ == "__main__":
    main()

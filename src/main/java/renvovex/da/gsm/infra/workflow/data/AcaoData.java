/*
 * Holds one workflow action: its id, description and the target states it may lead to, each target
 * naming the executor profile allowed to take it; WFWorkflow looks actions up by id within a
 * state.
 */
package renvovex.da.gsm.infra.workflow.data;

import java.io.Serializable;

public class AcaoData implements Serializable {
	private int id_acao;
	private String ds_acao;
	private EstadoAlvoData[] listaEstadoAlvo;
	
	public AcaoData() {}
	public AcaoData(int id_acao) {
		this.id_acao = id_acao;
	}
	public int getId_acao() {
		return id_acao;
	}
	public void setId_acao(int id_acao) {
		this.id_acao = id_acao;
	}
	public EstadoAlvoData[] getListaEstadoAlvo() {
		return listaEstadoAlvo;
	}
	public void setListaEstadoAlvo(EstadoAlvoData[] estados_alvo) {
		this.listaEstadoAlvo = estados_alvo;
	}
	public String getDs_acao() {
		return ds_acao;
	}
	public void setDs_acao(String ds_acao) {
		this.ds_acao = ds_acao;
	}
}

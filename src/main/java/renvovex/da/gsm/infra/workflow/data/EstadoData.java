/*
 * Describes one workflow state: its id, the actions that can be taken from it, and the profiles
 * allowed to view requests in it. WFWorkflow finds states by id and treats a null or empty action
 * or viewer list as an error.
 */
package renvovex.da.gsm.infra.workflow.data;

import java.io.Serializable;

public class EstadoData implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id_estado;
	private AcaoData[] listaAcao;
	private PerfilData[] listaPerfilConsulta;
	
	public EstadoData() {}
	public EstadoData(int id_estado) {
		this.id_estado = id_estado;
	}
	public int getId_estado() {
		return id_estado;
	}
	public void setId_estado(int id_estado) {
		this.id_estado = id_estado;
	}
	public AcaoData[] getListaAcao() {
		return listaAcao;
	}
	public void setListaAcao(AcaoData[] listaAcao) {
		this.listaAcao = listaAcao;
	}
	public PerfilData[] getListaPerfilConsulta() {
		return listaPerfilConsulta;
	}
	public void setListaPerfilConsulta(PerfilData[] listaPerfilConsulta) {
		this.listaPerfilConsulta = listaPerfilConsulta;
	}
}

/*
 * Root of a workflow map: an id plus the array of states, which WFWorkflow scans in order to find
 * states by id and to match profiles.
 */
package renvovex.da.gsm.infra.workflow.data;

import java.io.Serializable;

public class WorkflowData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id_workflow;
	private EstadoData[] listaEstados;
	
	public WorkflowData() {}
	public WorkflowData(String id_workflow) {
		this.id_workflow = id_workflow;
	}
	public String getId_workflow() {
		return id_workflow;
	}
	public void setId_workflow(String id_workflow) {
		this.id_workflow = id_workflow;
	}
	public EstadoData[] getListaEstados() {
		return listaEstados;
	}
	public void setListaEstados(EstadoData[] estados) {
		this.listaEstados = estados;
	}
}

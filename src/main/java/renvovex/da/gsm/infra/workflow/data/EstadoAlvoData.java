/*
 * Pairs a target state id with the executor profile allowed to move a request into that state.
 */
package renvovex.da.gsm.infra.workflow.data;

import java.io.Serializable;

public class EstadoAlvoData implements Serializable, Comparable {
	private static final long serialVersionUID = 1L;
	private int id_estado;
	private PerfilData executor;
	
	public EstadoAlvoData() {}
	public EstadoAlvoData(int id_estado, PerfilData executor) {
		this.id_estado = id_estado;
		this.executor = executor;
	}
	public int getId_estado() {
		return id_estado;
	}
	public void setId_estado(int id_estado) {
		this.id_estado = id_estado;
	}
	public PerfilData getExecutor() {
		return executor;
	}
	public void setExecutor(PerfilData perfilExecutor) {
		this.executor = perfilExecutor;
	}
	
	/**
	 * Sorts by executor profile id in descending order, because the argument is compared against
	 * this: this id 2 against argument id 5 gives 5.compareTo(2) > 0, so this sorts after. Both
	 * executors must be non-null.
	 */
	public int compareTo(Object estadoAlvo) {
		return new Integer( ((EstadoAlvoData)estadoAlvo).getExecutor().getId_perfil() ).compareTo(
				new Integer( getExecutor().getId_perfil() )); 
	}
}

package renvovex.da.gsm.infra.workflow.data;

import java.io.Serializable;

/**
 * A profile; the workflow matches profiles by id only.
 */
public class PerfilData implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id_perfil;
	
	/**
	 * Leaves id_perfil at 0.
	 */
	public PerfilData() {}
	public PerfilData(int id_perfil) {
		this.id_perfil = id_perfil;
	}
	public int getId_perfil() {
		return id_perfil;
	}
	public void setId_perfil(int id_perfil) {
		this.id_perfil = id_perfil;
	}
}

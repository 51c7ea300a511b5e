/*
 * Stand-in for ColaboradorVO of the maker's HR module, which cannot be had here: the library uses
 * it as a parameter type only.
 */
package renvovex.da.rh.colaborador;

import java.io.Serializable;

public class ColaboradorVO implements Serializable {
	private static final long serialVersionUID = 1L;
}

// Stand-in for the Corasa host: SAT catalogue c_Meses, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_Meses extends Catalogo {

	public c_Meses(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

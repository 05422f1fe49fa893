// Stand-in for the Corasa host: SAT catalogue c_Periodicidad, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_Periodicidad extends Catalogo {

	public c_Periodicidad(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

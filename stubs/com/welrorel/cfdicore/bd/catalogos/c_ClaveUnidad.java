// Stand-in for the Corasa host: SAT catalogue c_ClaveUnidad, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_ClaveUnidad extends Catalogo {

	public c_ClaveUnidad(String clave, String nombre, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

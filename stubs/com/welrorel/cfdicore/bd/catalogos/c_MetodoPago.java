// Stand-in for the Corasa host: SAT catalogue c_MetodoPago, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_MetodoPago extends Catalogo {

	public c_MetodoPago(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

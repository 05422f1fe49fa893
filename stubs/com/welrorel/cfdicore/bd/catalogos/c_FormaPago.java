// Stand-in for the Corasa host: SAT catalogue c_FormaPago, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_FormaPago extends Catalogo {

	public c_FormaPago(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

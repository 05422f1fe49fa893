// Stand-in for the Corasa host: SAT catalogue c_Moneda, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_Moneda extends Catalogo {

	public c_Moneda(String clave, String descripcion, String decimales, String inicio, String fin) {
		super(clave);
	}
}

// Stand-in for the Corasa host: SAT catalogue c_TipoDeComprobante, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_TipoDeComprobante extends Catalogo {

	public c_TipoDeComprobante(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}

	public String getC_TipoDeComprobante() {
		return toString();
	}
}

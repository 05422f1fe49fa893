// Stand-in for the Corasa host: SAT catalogue c_RegimenFiscal, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_RegimenFiscal extends Catalogo {

	public c_RegimenFiscal(String clave, String descripcion, boolean fisica, boolean moral, String inicio, String fin) {
		super(clave);
	}
}

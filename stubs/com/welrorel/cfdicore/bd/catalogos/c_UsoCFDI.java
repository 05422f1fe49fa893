// Stand-in for the Corasa host: SAT catalogue c_UsoCFDI, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_UsoCFDI extends Catalogo {

	public c_UsoCFDI(String clave, String descripcion, boolean fisica, boolean moral, String inicio, String fin) {
		super(clave);
	}
}

// Stand-in for the Corasa host: SAT catalogue c_ObjetoImp, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_ObjetoImp extends Catalogo {

	public c_ObjetoImp(String clave, String descripcion, String inicio, String fin) {
		super(clave);
	}
}

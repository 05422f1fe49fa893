// Stand-in for the Corasa host: SAT catalogue c_ClaveProdServ, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_ClaveProdServ extends Catalogo {

	public c_ClaveProdServ(String clave, String descripcion, String ieps, String inicio, String fin) {
		super(clave);
	}
}

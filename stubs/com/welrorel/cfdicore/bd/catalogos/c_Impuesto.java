// Stand-in for the Corasa host: SAT catalogue c_Impuesto, with no catalogue data.
package com.welrorel.cfdicore.bd.catalogos;

public class c_Impuesto extends Catalogo {

	public c_Impuesto(String clave, String descripcion, boolean retencion, boolean traslado, String localFederal) {
		super(clave);
	}
}

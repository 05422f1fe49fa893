// Stand-in for the Corasa host: a plain value holder, the invoice's local data, its serie and folio.
package com.welrorel.cfdicore.txt.comprobante;

public class DatosLocales {

	private String serieFolio;

	public String getSerieFolio() {
		return serieFolio;
	}

	public void setSerieFolio(String serieFolio) {
		this.serieFolio = serieFolio;
	}
}

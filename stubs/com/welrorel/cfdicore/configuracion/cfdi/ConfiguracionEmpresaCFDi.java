// Stand-in for the Corasa host: the company that issues a serie.
package com.welrorel.cfdicore.configuracion.cfdi;

public class ConfiguracionEmpresaCFDi {

	private final String cp;

	ConfiguracionEmpresaCFDi(String cp) {
		this.cp = cp;
	}

	public String getCp() {
		return cp;
	}
}

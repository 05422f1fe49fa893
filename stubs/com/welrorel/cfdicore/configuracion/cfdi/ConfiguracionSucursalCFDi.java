// Stand-in for the Corasa host: the pending and errors folders of a serie.
package com.welrorel.cfdicore.configuracion.cfdi;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ConfiguracionSucursalCFDi {

	private final String txtPendientes;
	private final String txtErrores;

	ConfiguracionSucursalCFDi(String txtPendientes, String txtErrores) {
		this.txtPendientes = txtPendientes;
		this.txtErrores = txtErrores;
	}

	public List<String> getTxtPendientes() {
		return Collections.singletonList(txtPendientes);
	}

	public List<String> getTxtErrores() {
		return Collections.singletonList(txtErrores);
	}

	public String getTxtPendientes(String tipo) {
		return txtPendientes + File.separator;
	}

	public String getTxtErrores(String tipo) {
		return txtErrores + File.separator;
	}
}

// Stand-in for the Corasa host: its settings, Sistema/configCFDi.xml.
package com.welrorel.cfdicore.configuracion.cfdi;

import com.welrorel.cfdicore.configuracion.Configuracion;

import java.io.File;
import java.io.IOException;

public class ConfiguracionCFDi extends Configuracion {

	private static ConfiguracionCFDi instance;

	private ConfiguracionCFDi() throws IOException {
		super(new File("Sistema" + File.separator + "configCFDi.xml"));
	}

	public static ConfiguracionCFDi getInstance() throws IOException {
		if (instance == null) {
			instance = new ConfiguracionCFDi();
		}
		return instance;
	}

	public String getConfiguracionDatabase() {
		return getConfiguracion("bd");
	}

	public ConfiguracionSucursalCFDi getSucursal(String serie) {
		return nombraSerie(serie) ? new ConfiguracionSucursalCFDi(getConfiguracion("txtPendientes." + serie),
				getConfiguracion("txtErrores." + serie)) : null;
	}

	public ConfiguracionEmpresaCFDi getEmpresaSerie(String serie) {
		return nombraSerie(serie) ? new ConfiguracionEmpresaCFDi(getConfiguracion("cp." + serie)) : null;
	}

	private boolean nombraSerie(String serie) {
		return propiedades.stringPropertyNames().stream().anyMatch(k -> k.endsWith("." + serie));
	}
}

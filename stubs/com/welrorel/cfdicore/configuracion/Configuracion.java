// Stand-in for the Corasa host: key/value settings kept in a java.util.Properties XML file.
package com.welrorel.cfdicore.configuracion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Configuracion {

	protected final Properties propiedades = new Properties();

	public Configuracion() {
	}

	public Configuracion(File xml) throws IOException {
		if (xml.exists()) {
			try (InputStream in = new FileInputStream(xml)) {
				propiedades.loadFromXML(in);
			}
		}
	}

	public String getConfiguracion(String clave) {
		return propiedades.getProperty(clave);
	}

	public void agregarConfiguracion(String clave, String valor) {
		if (valor == null) {
			propiedades.remove(clave);
		} else {
			propiedades.setProperty(clave, valor);
		}
	}

	public void escribirConfiguracion(File xml) throws IOException {
		xml.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(xml)) {
			propiedades.storeToXML(out, null);
		}
	}
}

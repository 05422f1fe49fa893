// Stand-in for the Corasa host: checks a comprobante and writes it as a TXT, one line per part, fields separated by |.
package com.welrorel.cfdicore.txt;

import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class TXT {

	private final boolean opcion; // its use is not shown by the plug-in
	private Comprobante comprobante;
	private final Respuesta respuesta = new Respuesta();

	public TXT(boolean opcion) {
		this.opcion = opcion;
	}

	public Comprobante getComprobante() {
		return comprobante;
	}

	public void setComprobante(Comprobante comprobante) {
		this.comprobante = comprobante;
	}

	public Respuesta getRespuesta() {
		return respuesta;
	}

	public Respuesta validar() {
		if (comprobante.getConceptos().isEmpty()) {
			respuesta.addErrorDetallado("El comprobante no tiene conceptos.");
		}
		if (comprobante.getLugarExpedicion() == null) {
			respuesta.addErrorDetallado("Falta el lugar de expedición.");
		}
		if (comprobante.getFormaPago() == null) {
			respuesta.addErrorDetallado("Falta la forma de pago.");
		}
		respuesta.setExito(respuesta.getErroresDetallados().isEmpty());
		if (!respuesta.isExito()) {
			respuesta.setErrorGeneral("Comprobante no válido: " + String.join(" ", respuesta.getErroresDetallados()));
		}
		return respuesta;
	}

	public void escribirTXT(String ruta) throws Exception {
		List<String> lineas = new ArrayList<>();
		escribir(comprobante, lineas);
		Files.write(Paths.get(ruta), lineas, StandardCharsets.UTF_8);
	}

	// One line with the part's values in the order they are declared, then a line for each part it holds.
	private void escribir(Object parte, List<String> lineas) throws IllegalAccessException {
		StringBuilder linea = new StringBuilder(parte.getClass().getSimpleName());
		List<Object> partes = new ArrayList<>();
		for (Field campo : parte.getClass().getDeclaredFields()) {
			campo.setAccessible(true);
			Object valor = campo.get(parte);
			if (valor instanceof List) {
				partes.addAll((List<?>) valor);
			} else if (valor != null && valor.getClass().getPackageName().startsWith(Comprobante.class.getPackageName())) {
				partes.add(valor);
			} else {
				linea.append('|').append(valor == null ? "" : valor instanceof BigDecimal ? ((BigDecimal) valor).toPlainString() : valor);
			}
		}
		lineas.add(linea.toString());
		for (Object p : partes) {
			escribir(p, lineas);
		}
	}
}

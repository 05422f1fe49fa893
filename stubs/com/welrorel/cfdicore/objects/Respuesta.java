// Stand-in for the Corasa host: the outcome of a step, with its errors.
package com.welrorel.cfdicore.objects;

import java.util.ArrayList;
import java.util.List;

public class Respuesta {

	private boolean exito;
	private String errorGeneral;
	private final List<String> erroresDetallados = new ArrayList<>();

	public boolean isExito() {
		return exito;
	}

	public void setExito(boolean exito) {
		this.exito = exito;
	}

	public String getErrorGeneral() {
		return errorGeneral;
	}

	public void setErrorGeneral(String errorGeneral) {
		this.errorGeneral = errorGeneral;
	}

	public List<String> getErroresDetallados() {
		return erroresDetallados;
	}

	public void addErrorDetallado(String error) {
		erroresDetallados.add(error);
	}
}

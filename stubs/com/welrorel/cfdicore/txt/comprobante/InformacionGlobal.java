// Stand-in for the Corasa host: a plain value holder, the period of a global invoice.
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_Meses;
import com.welrorel.cfdicore.bd.catalogos.c_Periodicidad;

public class InformacionGlobal {

	private c_Periodicidad periodicidad;
	private c_Meses meses;
	private Integer year;

	public void setPeriodicidad(c_Periodicidad periodicidad) {
		this.periodicidad = periodicidad;
	}

	public void setMeses(c_Meses meses) {
		this.meses = meses;
	}

	public void setYear(int year) {
		this.year = year;
	}
}

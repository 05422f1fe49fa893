// Stand-in for the Corasa host: a plain value holder, one transferred tax total.
package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

public class ImpuestosTrasladados {

	private BigDecimal base;
	private String tipoFactor;
	private BigDecimal tasaCuota;
	private c_Impuesto impuestoTraslado;
	private BigDecimal importeTraslado;

	public void setBase(BigDecimal base) {
		this.base = base;
	}

	public void setTipoFactor(String tipoFactor) {
		this.tipoFactor = tipoFactor;
	}

	public void setTasaCuota(BigDecimal tasaCuota) {
		this.tasaCuota = tasaCuota;
	}

	public void setImpuestoTraslado(c_Impuesto impuestoTraslado) {
		this.impuestoTraslado = impuestoTraslado;
	}

	public void setImporteTraslado(BigDecimal importeTraslado) {
		this.importeTraslado = importeTraslado;
	}
}

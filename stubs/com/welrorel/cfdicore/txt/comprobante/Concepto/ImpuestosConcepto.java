// Stand-in for the Corasa host: a plain value holder, a tax of one line.
package com.welrorel.cfdicore.txt.comprobante.Concepto;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

public class ImpuestosConcepto {

	private String tipoImpuesto;
	private BigDecimal base;
	private String tipoFactor;
	private BigDecimal tasaCuota;
	private c_Impuesto impuesto;
	private BigDecimal importe;

	public void setTipoImpuesto(String tipoImpuesto) {
		this.tipoImpuesto = tipoImpuesto;
	}

	public BigDecimal getBase() {
		return base;
	}

	public void setBase(BigDecimal base) {
		this.base = base;
	}

	public void setTipoFactor(String tipoFactor) {
		this.tipoFactor = tipoFactor;
	}

	public BigDecimal getTasaCuota() {
		return tasaCuota;
	}

	public void setTasaCuota(BigDecimal tasaCuota) {
		this.tasaCuota = tasaCuota;
	}

	public void setImpuesto(c_Impuesto impuesto) {
		this.impuesto = impuesto;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}

// Stand-in for the Corasa host: a plain value holder, the invoice's tax totals.
package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Impuestos {

	private BigDecimal totalImpuestosTrasladados;
	private final List<ImpuestosTrasladados> listaTrasladados = new ArrayList<>();

	public void setTotalImpuestosTrasladados(BigDecimal totalImpuestosTrasladados) {
		this.totalImpuestosTrasladados = totalImpuestosTrasladados;
	}

	public void addListaTrasladados(ImpuestosTrasladados impuestosTrasladados) {
		listaTrasladados.add(impuestosTrasladados);
	}
}

// Stand-in for the Corasa host: a plain value holder, one line of the invoice.
package com.welrorel.cfdicore.txt.comprobante.Concepto;

import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.bd.catalogos.c_ObjetoImp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DetalleConcepto {

	private c_ClaveProdServ claveProdServ;
	private String claveArticulo;
	private BigDecimal cantidad;
	private c_ClaveUnidad claveUnidad;
	private String descripcion;
	private BigDecimal valorUnitario;
	private BigDecimal importe;
	private c_ObjetoImp objetoImp;
	private final List<ImpuestosConcepto> impuestosConcepto = new ArrayList<>();

	public void setClaveProdServ(c_ClaveProdServ claveProdServ) {
		this.claveProdServ = claveProdServ;
	}

	public void setClaveArticulo(String claveArticulo) {
		this.claveArticulo = claveArticulo;
	}

	public void setCantidad(BigDecimal cantidad) {
		this.cantidad = cantidad;
	}

	public void setClaveUnidad(c_ClaveUnidad claveUnidad) {
		this.claveUnidad = claveUnidad;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setValorUnitario(BigDecimal valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public void setObjetoImp(c_ObjetoImp objetoImp) {
		this.objetoImp = objetoImp;
	}

	public List<ImpuestosConcepto> getImpuestosConcepto() {
		return impuestosConcepto;
	}

	public void addImpuestosConcepto(ImpuestosConcepto impuesto) {
		impuestosConcepto.add(impuesto);
	}
}

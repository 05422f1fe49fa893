// Stand-in for the Corasa host: a plain value holder, the invoice that BDMonitorDES fills.
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class Comprobante {

	private LocalDateTime fechaEmision;
	private c_FormaPago formaPago;
	private c_TipoDeComprobante claveCfdi;
	private c_MetodoPago metodoPago;
	private c_Moneda moneda;
	private String lugarExpedicion;
	private String exportacion;
	private BigDecimal subtotal;
	private BigDecimal total;
	private DatosLocales datosLocales;
	private Receptor receptor;
	private InformacionGlobal informacionGlobal;
	private final List<DetalleConcepto> conceptos = new ArrayList<>();
	private Impuestos impuestos;

	public void setFechaEmision(LocalDateTime fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public c_FormaPago getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(c_FormaPago formaPago) {
		this.formaPago = formaPago;
	}

	public c_TipoDeComprobante getClaveCfdi() {
		return claveCfdi;
	}

	public void setClaveCfdi(c_TipoDeComprobante claveCfdi) {
		this.claveCfdi = claveCfdi;
	}

	public void setMetodoPago(c_MetodoPago metodoPago) {
		this.metodoPago = metodoPago;
	}

	public void setMoneda(c_Moneda moneda) {
		this.moneda = moneda;
	}

	public String getLugarExpedicion() {
		return lugarExpedicion;
	}

	public void setLugarExpedicion(String lugarExpedicion) {
		this.lugarExpedicion = lugarExpedicion;
	}

	public void setExportacion(String exportacion) {
		this.exportacion = exportacion;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public DatosLocales getDatosLocales() {
		return datosLocales;
	}

	public void setDatosLocales(DatosLocales datosLocales) {
		this.datosLocales = datosLocales;
	}

	public void setReceptor(Receptor receptor) {
		this.receptor = receptor;
	}

	public void setInformacionGlobal(InformacionGlobal informacionGlobal) {
		this.informacionGlobal = informacionGlobal;
	}

	public void setImpuestos(Impuestos impuestos) {
		this.impuestos = impuestos;
	}

	public List<DetalleConcepto> getConceptos() {
		return conceptos;
	}

	public void addConceptos(DetalleConcepto detalleConcepto) {
		conceptos.add(detalleConcepto);
	}
}

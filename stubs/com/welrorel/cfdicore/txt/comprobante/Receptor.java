// Stand-in for the Corasa host: a plain value holder, who receives the invoice.
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_RegimenFiscal;
import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;

public class Receptor {

	private String claveCliente;
	private String rfc;
	private String nombre;
	private String codigoPostal;
	private c_RegimenFiscal regimenFiscal;
	private c_UsoCFDI usoCfdi;

	public void setClaveCliente(String claveCliente) {
		this.claveCliente = claveCliente;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public void setRegimenFiscal(c_RegimenFiscal regimenFiscal) {
		this.regimenFiscal = regimenFiscal;
	}

	public void setUsoCfdi(c_UsoCFDI usoCfdi) {
		this.usoCfdi = usoCfdi;
	}
}

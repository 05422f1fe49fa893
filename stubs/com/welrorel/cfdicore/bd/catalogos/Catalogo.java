// Stand-in for the Corasa host: what each SAT catalogue entry keeps here, its key.
package com.welrorel.cfdicore.bd.catalogos;

public abstract class Catalogo {

	private final String clave;

	protected Catalogo(String clave) {
		this.clave = clave;
	}

	@Override
	public String toString() {
		return clave;
	}
}

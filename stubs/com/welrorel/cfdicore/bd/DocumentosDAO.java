// Stand-in for the Corasa host: the folios it issued, recorded in its settings as folio.<serie>.
package com.welrorel.cfdicore.bd;

import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;

import java.io.IOException;

public class DocumentosDAO {

	public static int getNextFolio(String serie) throws IOException {
		String folio = ConfiguracionCFDi.getInstance().getConfiguracion("folio." + serie);
		return folio == null ? 1 : Integer.parseInt(folio.trim()) + 1;
	}
}

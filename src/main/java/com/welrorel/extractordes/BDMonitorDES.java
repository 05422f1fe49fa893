/*
 * Builds daily global CFDI invoices to the general public from point-of-sale closing tickets and
 * writes each one as a TXT file. monitorear finds the distinct dates of cortes within ten days of
 * today and loads that date's closing tickets. For up to three configured series it then works out
 * a folio, picks that series' tickets, turns each ticket into one concept line, adds receptor,
 * totals and taxes, validates, and writes the file into the series' pending or error folder.
 * Series run in order because the third reuses the cash tickets the first one set aside, and
 * results reach the UI table on the JavaFX thread.
 */
package com.welrorel.extractordes;

import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;
import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.bd.DocumentosDAO;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;
import com.welrorel.cfdicore.bd.catalogos.c_Meses;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_ObjetoImp;
import com.welrorel.cfdicore.bd.catalogos.c_Periodicidad;
import com.welrorel.cfdicore.bd.catalogos.c_RegimenFiscal;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionEmpresaCFDi;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionSucursalCFDi;
import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.TXT;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.txt.comprobante.DatosLocales;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.ImpuestosTrasladados;
import com.welrorel.cfdicore.txt.comprobante.InformacionGlobal;
import com.welrorel.cfdicore.txt.comprobante.Receptor;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.extractordes.bd.DESBDE;
import com.welrorel.extractordes.bd.tblcortes;
import com.welrorel.extractordes.bd.tblgralventas;
import com.welrorel.extractordes.configuracion.ConfiguracionDES;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import javafx.application.Platform;

import org.apache.log4j.Logger;

/**
 * Holds one database connection and one random source for all passes; the background task creates
 * it once and calls monitorear repeatedly.
 */
class BDMonitorDES {

	private final Logger logger = Logger.getLogger(BDMonitorDES.class);
	private ConfiguracionDES cfe;
	private DESBDE sql;
	/**
	 * Shared across passes; it picks which cash tickets move to the third series, so the split can
	 * differ from run to run.
	 */
	private Random random = new Random();

	BDMonitorDES() throws Exception {
		cfe = ConfiguracionDES.getInstance();

		String pwd = cfe.getPasswordBD();

		// A blank or whitespace-only password is passed to DESBDE as null rather than as blank
		// text.
		if (pwd != null && pwd.trim().equals("")) {
			pwd = null;
		}
		sql = new DESBDE("", cfe.getBd(), null, pwd);
	}

	void monitorear(ExtractorProperties properties) throws Exception {
		// The window spans 20 days around today, and each pass rescans it, so the same dates are
		// revisited on every call.
		LocalDate desde = LocalDate.now().minusDays(10);
		LocalDate hasta = LocalDate.now().plusDays(10);

		System.out.println("Desde: " + desde.atStartOfDay().toString());
		System.out.println("Hasta: " + hasta.atStartOfDay().toString());

		List<tblcortes> cortes = sql.getCortes(desde, hasta);
		System.out.println("Cortes: " + cortes.size());

		// Several cortes on one day collapse to a single date, so each day is handled once per
		// pass.
		List<LocalDate> cortesDistinct = cortes.stream().map(c -> c.getFecha().toLocalDate()).distinct()
				.collect(Collectors.toList());

		for (LocalDate d : cortesDistinct) {

			// The comma-separated series are read by position: index 0 is the cash invoice, 1 the
			// card invoice and 2 the set-aside cash, and any further entries are skipped below.
			String[] series = cfe.getSerie().split(",");

			List<tblgralventas> tickets = sql.getTicketsCierre(d);
			// Filled only while series 0 runs and read by series 2, so it lives outside the series
			// loop and starts empty for each date.
			List<tblgralventas> otherSide = new ArrayList<tblgralventas>();

			for (int i = 0; i < series.length; i++) {

				Respuesta respuesta = new Respuesta();
				respuesta.setExito(true);
				TXT txt = new TXT(true);
				Comprobante cr = new Comprobante();
				ConfiguracionSucursalCFDi cs = null;
				ConfiguracionEmpresaCFDi ce = null;

				respuesta.addErrorDetallado("Generando factura de cierre.");

				if (i > 2) {
					continue;
				}

				String serie = series[i];
				int folio = 0;

				try {
					cs = ConfiguracionCFDi.getInstance().getSucursal(serie);
					ce = ConfiguracionCFDi.getInstance().getEmpresaSerie(serie);

					// Folio candidates start with the next folio from the documents table, and
					// each TXT for this series already waiting in the pending or error folders
					// adds its own folio plus one; the largest candidate wins. Example: the table
					// gives 12 and a pending file A15.txt exists for series A, so the candidates
					// are 12 and 16 and the folio is 16.
					List<Integer> folios = Lists
							.newArrayList(DocumentosDAO.getNextFolio(serie));

					Lists.newArrayList(cs.getTxtPendientes(), cs.getTxtErrores()).stream().flatMap(Collection::stream)
							.distinct().forEach(f -> {

								File folder = new File(f);

								// listFiles returns null when the path is missing or is not a
								// directory, so such folders are skipped.
								if (folder.listFiles() == null) {
									return;
								}

								Lists.newArrayList(folder.listFiles()).forEach(fl -> {
									String[] serieFolio = Util.separarSerieFolio(fl.getName().replace(".txt", ""));
									Integer folioArchivo = Ints.tryParse(serieFolio[1]);
									// Each file name minus .txt is split into series and folio;
									// files of other series or with non-numeric folios add no
									// candidate.
									if (!serieFolio[0].equalsIgnoreCase(serie) || folioArchivo == null) {
										return;
									}

									folios.add(folioArchivo + 1);
								});

							});

					Optional<Integer> max = folios.stream().max(Comparator.naturalOrder());
					folio = max.orElse(1);

				} catch (Exception e) {
					logger.error("Error al calcular el folio de la serie " + serie + ".", e);
					// A failure here ends the whole monitorear call, leaving the remaining series
					// and dates for the next pass.
					return;
				}

				respuesta.addErrorDetallado("Leyendo listado de tickets.");

				List<tblgralventas> ticketsCierre = null;

				switch (i) {
				case 0:
					ticketsCierre = tickets.stream().filter(t -> t.getEfectivoPagado().compareTo(BigDecimal.ZERO) > 0)
							.collect(Collectors.toList());

					BigDecimal total = ticketsCierre.stream().map(tblgralventas::getEfectivoPagado).reduce(BigDecimal.ZERO,
							BigDecimal::add);

					// The cash share kept by series 0 is one minus the configured proportion taken
					// as a percentage and rounded to two decimals. Example: proporcional 30 gives
					// 0.70, so with 1000 in cash tickets the target is 700.
					BigDecimal factorEmpresaA = BigDecimal.ONE.subtract(
							new BigDecimal(cfe.getProporcional()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));

					BigDecimal facturaA = total.multiply(factorEmpresaA);

					// Random cash tickets are moved to the third series until the first one keeps its proportion
					while (ticketsCierre.stream().map(tblgralventas::getEfectivoPagado).reduce(BigDecimal.ZERO,
							BigDecimal::add).compareTo(facturaA) > 0) {

						// Moved tickets go to otherSide and leave series 0; the loop stops once
						// the remaining cash is at or below the target, so series 0 can end
						// somewhat under it.
						tblgralventas apartado = ticketsCierre.get(random.nextInt(ticketsCierre.size()));
						otherSide.add(apartado);
						ticketsCierre.remove(apartado);
					}
					break;
				case 1:
					// Card tickets are chosen apart from the cash split, so a ticket paid partly
					// in cash and partly by card appears in both invoices, each time with its own
					// amount.
					ticketsCierre = tickets.stream().filter(t -> t.getTarjeta().compareTo(BigDecimal.ZERO) > 0)
							.collect(Collectors.toList());
					break;
				case 2:
					ticketsCierre = otherSide;
					break;
				default:
					break;
				}

				if (ticketsCierre == null) {
					continue;
				}

				for (tblgralventas ticket : ticketsCierre) {
					// The ticket's IVA is a percentage, and dividing the paid amount by one plus
					// that rate gives the pretax value. Example: IVA 16 and 116 paid give a factor
					// of 1.16, a value of 100.000000 and tax of 16.000000.
					BigDecimal factorIVA = BigDecimal.ONE.add(
							ticket.getIva().divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP));

					DetalleConcepto con = new DetalleConcepto();
					con.setClaveProdServ(new c_ClaveProdServ("01010101", null, null, null, null));
					con.setClaveArticulo(ticket.getId().toString());
					con.setCantidad(BigDecimal.ONE);
					con.setClaveUnidad(new c_ClaveUnidad("ACT", null, null, null, null));
					con.setDescripcion("Venta");
					// The card invoice uses the card amount and the others use the cash amount, so
					// each concept carries only the part of the ticket paid that way.
					con.setValorUnitario(
							(i == 1 ? ticket.getTarjeta() : ticket.getEfectivoPagado()).divide(factorIVA, 6, RoundingMode.HALF_UP));
					con.setImporte(
							(i == 1 ? ticket.getTarjeta() : ticket.getEfectivoPagado()).divide(factorIVA, 6, RoundingMode.HALF_UP));
					// The object-of-tax code depends on whether the ticket carries IVA, and only
					// taxed tickets get the transferred tax entry below.
					con.setObjetoImp(new c_ObjetoImp(ticket.getIva().compareTo(BigDecimal.ZERO) > 0 ? "02" : "01", null, null, null));

					if (ticket.getIva().compareTo(BigDecimal.ZERO) > 0) {
						ImpuestosConcepto ic = new ImpuestosConcepto();
						ic.setTipoImpuesto("Trasladado");
						ic.setBase(con.getImporte());
						ic.setTipoFactor("Tasa");
						// The rate is taken back from the factor, so it keeps six decimals, for
						// example 0.160000 for 16.
						ic.setTasaCuota(factorIVA.subtract(BigDecimal.ONE));
						ic.setImpuesto(new c_Impuesto("002", null, true, true, null));
						ic.setImporte(ic.getBase().multiply(ic.getTasaCuota()).setScale(6, RoundingMode.HALF_UP));
						con.addImpuestosConcepto(ic);
					}

					cr.addConceptos(con);
				}

				DatosLocales dl = new DatosLocales();
				// Series and folio are joined to form the file name, so the result must match what
				// the folio scan above parses.
				dl.setSerieFolio(serie + folio);

				cr.setDatosLocales(dl);

				respuesta.addErrorDetallado("Generando datos del receptor.");

				Receptor receptor = new Receptor();

				receptor.setClaveCliente("PG");
				receptor.setRfc("XAXX010101000");
				receptor.setNombre("PUBLICO EN GENERAL");

				// The receptor's postal code and the place of issue both come from this series'
				// company, and they stay unset when there is no company or no postal code.
				if (ce != null) {
					if (ce.getCp() != null) {
						receptor.setCodigoPostal(ce.getCp());
					}
				}

				receptor.setRegimenFiscal(new c_RegimenFiscal("616", null, true, true, null, null));
				receptor.setUsoCfdi(new c_UsoCFDI("S01", null, true, true, null, null));
				cr.setReceptor(receptor);

				String maxMetodo = "";

				// The card payment form is the first two characters of the payment method of the
				// ticket with the largest card amount; with no card tickets it stays empty.
				if (i == 1 && !ticketsCierre.isEmpty()) {
					tblgralventas grl = ticketsCierre.stream().max(Comparator.comparing(tblgralventas::getTarjeta)).get();
					maxMetodo = grl.getMetodoPago().substring(0, 2);
				}

				respuesta.addErrorDetallado("Generando datos del comprobante.");

				cr.setFechaEmision(LocalDateTime.now());
				cr.setFormaPago(new c_FormaPago(i == 1 ? maxMetodo : "01", null, null, null));
				cr.setClaveCfdi(new c_TipoDeComprobante("I", null, null, null));
				cr.setMetodoPago(new c_MetodoPago("PUE", null, null, null));
				cr.setMoneda(new c_Moneda("MXN", null, null, null, null));

				if (ce != null) {
					if (ce.getCp() != null) {
						cr.setLugarExpedicion(ce.getCp());
					}
				}

				cr.setExportacion("01");

				respuesta.addErrorDetallado("Calculando totales.");

				// Subtotal, taxed base and IVA are each summed at six decimals and rounded to two
				// only at the end, so per-line rounding does not add up; the total is subtotal
				// plus IVA.
				BigDecimal subtot = cr.getConceptos().stream().map(DetalleConcepto::getImporte).reduce(BigDecimal.ZERO,
						BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
				BigDecimal base = cr.getConceptos().stream()
						.filter(concepto -> concepto.getImpuestosConcepto() != null
								&& !concepto.getImpuestosConcepto().isEmpty())
						.map(DetalleConcepto::getImpuestosConcepto).flatMap(Collection::stream).map(ImpuestosConcepto::getBase)
						.reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
				BigDecimal iva = cr.getConceptos().stream()
						.filter(concepto -> concepto.getImpuestosConcepto() != null
								&& !concepto.getImpuestosConcepto().isEmpty())
						.map(DetalleConcepto::getImpuestosConcepto).flatMap(Collection::stream)
						.map(ImpuestosConcepto::getImporte).reduce(BigDecimal.ZERO, BigDecimal::add)
						.setScale(2, RoundingMode.HALF_UP);

				cr.setSubtotal(subtot);
				cr.setTotal(iva.add(subtot));

				InformacionGlobal ig = new InformacionGlobal();

				ig.setPeriodicidad(new c_Periodicidad("01", null, null, null));
				// The month is zero-padded to two digits, for example March becomes 03.
				ig.setMeses(new c_Meses(String.valueOf(d.getMonthValue() < 10 ? "0" + d.getMonthValue() : d.getMonthValue()),
						null, null, null));
				ig.setYear(d.getYear());

				cr.setInformacionGlobal(ig);

				respuesta.addErrorDetallado("Calculando impuestos.");

				Impuestos imp = new Impuestos();
				imp.setTotalImpuestosTrasladados(iva);

				ImpuestosTrasladados it = new ImpuestosTrasladados();
				it.setBase(base);
				it.setTipoFactor("Tasa");
				// One transferred-tax summary at a fixed 0.16 rate carries the whole taxed base
				// and IVA.
				it.setTasaCuota(new BigDecimal("0.16"));
				it.setImpuestoTraslado(new c_Impuesto("002", null, true, true, null));
				it.setImporteTraslado(iva);

				imp.addListaTrasladados(it);
				cr.setImpuestos(imp);

				txt.setComprobante(cr);

				String ruta = null;

				// Validation chooses the target folder: valid comprobantes go to the pending
				// folder for their type, and invalid ones go to the error folder with the
				// validator's messages copied in. Without a branch configuration no path is set
				// and nothing is written.
				Respuesta resp = txt.validar();

				if (resp.isExito()) {
					if (cs != null) {
						ruta = cs.getTxtPendientes(cr.getClaveCfdi().getC_TipoDeComprobante()) + dl.getSerieFolio() + ".txt";

						respuesta.setErrorGeneral("El documento se ha procesado de manera correcta.");
						// The monitor runs on the task thread, not the JavaFX thread, so rows are
						// added to the table's list through Platform.runLater.
						Platform.runLater(() -> {
							properties.registrosProperty().getValue().add(new TablaExtractor(
									txt.getComprobante().getDatosLocales().getSerieFolio(), respuesta.getErrorGeneral(), respuesta));
						});

					}
				} else {
					if (cs != null) {
						ruta = cs.getTxtErrores(cr.getClaveCfdi().getC_TipoDeComprobante())
								+ txt.getComprobante().getDatosLocales().getSerieFolio() + ".txt";

						respuesta.setErrorGeneral(resp.getErrorGeneral());

						if (resp.getErroresDetallados() != null && !resp.getErroresDetallados().isEmpty()) {
							resp.getErroresDetallados().forEach(respuesta::addErrorDetallado);
						}

						Platform.runLater(() -> {
							properties.registrosProperty().getValue().add(new TablaExtractor(
									txt.getComprobante().getDatosLocales().getSerieFolio(), respuesta.getErrorGeneral(), respuesta));
						});

					}
				}

				try {
					if (ruta != null) {
						File rutaFile = new File(ruta);

						// Parent folders are created as needed, so a missing folder does not make
						// the write fail.
						if (!rutaFile.getParentFile().exists()) {
							rutaFile.getParentFile().mkdirs();
						}

						txt.escribirTXT(ruta);

						// The date is passed to guardaDocumento only for the first series, and
						// only once its file exists on disk.
						if (rutaFile.exists() && i == 0) {
							sql.guardaDocumento(d);
						}
					}
				} catch (Exception ex) {
					// Write errors are logged and shown in a dialog but do not stop the remaining
					// series.
					txt.getRespuesta().addErrorDetallado("Error al escribir archivo TXT: " + ex.getMessage());
					logger.error("Error al escribir archivo TXT.", ex);
					OpenCorasaDialogs.openStackTrace(null, "Error al escribir archivo TXT.", ex);
				}
			}
		}
	}

}

/*
 * Runs BDMonitorDES.monitorear against the Access file that Escenario builds, then checks three
 * things: the TXT files in the temp folder's pendientes and errores, the rows added to
 * ExtractorProperties.registrosProperty, and the Corte flags left in Tbl_App_Saldos. Each test
 * builds its own Escenario first, and that set-up rewrites the ConfiguracionDES and
 * ConfiguracionCFDi singletons. A test that changes those settings, like the unknown-serie one,
 * must therefore do it after the set-up. Rows are awaited with Escenario.esperar rather than read
 * once.
 */
package com.welrorel.extractordes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.extractordes.configuracion.ConfiguracionDES;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BDMonitorDESTest {

	@TempDir
	Path dir;

	/**
	 * JUnit makes a new instance for each test method by default, so every test counts rows in its
	 * own ExtractorProperties.
	 */
	private final ExtractorProperties properties = new ExtractorProperties();

	@Test
	void unPasoEscribeLasTresFacturasDelDiaYMarcaElCorte() throws Exception {
		Escenario e = new Escenario(dir, "30", false);
		// These cash sales add up to 116+232+348+116+232 = 1044; with the 116 cash of the mixed
		// sale below, cash comes to 1160.
		for (String efectivo : new String[] { "116", "232", "348", "116", "232" }) {
			e.venta(efectivo, "0", "01 - Efectivo");
		}
		e.venta("0", "116", "04 - Tarjeta de crédito");
		// Card amounts are 116 + 348 = 464, the total expected for B1.
		e.venta("116", "348", "28 - Tarjeta de débito");
		BDMonitorDES monitor = new BDMonitorDES();

		monitor.monitorear(properties);

		// One row each for A1, B1 and C1, with up to 200 × 50 ms to appear.
		Escenario.esperar(() -> properties.registrosProperty().size() == 3, "una fila por factura");
		BigDecimal a = Escenario.total(e.pendiente("A1"));
		assertEquals(0, a.add(Escenario.total(e.pendiente("C1"))).compareTo(new BigDecimal("1160")));
		// 812 is 70% of the 1160 of cash.
		assertTrue(a.compareTo(new BigDecimal("812")) <= 0, "A: hasta el 70% del efectivo, " + a);
		assertEquals(0, Escenario.total(e.pendiente("B1")).compareTo(new BigDecimal("464")));
		List<String> b1 = Files.readAllLines(e.pendiente("B1"));
		assertTrue(b1.get(0).startsWith("Comprobante|") && b1.get(0).contains("|28|I|PUE|MXN|64000|"), b1.get(0));
		assertTrue(b1.contains("Receptor|PG|XAXX010101000|PUBLICO EN GENERAL|64000|616|S01"), b1.toString());
		// The 348 card payment net of 16% IVA: 348 / 1.16 = 300, and 300 × 0.16 = 48 of tax on the
		// next line.
		assertTrue(b1.contains("DetalleConcepto|01010101|7|1|ACT|Venta|300.000000|300.000000|02"), b1.toString());
		assertTrue(b1.contains("ImpuestosConcepto|Trasladado|300.000000|Tasa|0.160000|002|48.000000"), b1.toString());
		// The card total of 464 splits into 400 of base and 64 of IVA.
		assertTrue(b1.contains("ImpuestosTrasladados|400.00|Tasa|0.16|002|64.00"), b1.toString());
		// All seven sales are expected to be marked as cut.
		assertEquals(0, e.pendientesDeCorte());

		// A second pass with nothing left uncut must add no row and no file; the fixed sleep gives
		// it time before the counts are taken.
		monitor.monitorear(properties);
		Thread.sleep(300);
		assertEquals(3, properties.registrosProperty().size());
		// Files.list keeps the directory open until the stream is closed.
		try (var archivos = Files.list(dir.resolve("pendientes"))) {
			assertEquals(3, archivos.count());
		}
	}

	@Test
	void unDiaSoloDeEfectivoEscribeLaSerieTresYUnaSerieSinCpVaAErrores() throws Exception {
		Escenario e = new Escenario(dir, "50", true);
		for (int i = 0; i < 4; i++) {
			// Four cash sales of 116: 464 of cash and no card.
			e.venta("116", "0", "01 - Efectivo");
		}
		Files.createDirectories(dir.resolve("pendientes"));
		// A file named with the serie alone and no folio digits; the test still expects A1 to be
		// written beside it.
		Files.writeString(dir.resolve("pendientes").resolve("A.txt"), "sin folio");

		new BDMonitorDES().monitorear(properties);

		Escenario.esperar(() -> properties.registrosProperty().size() == 3, "una fila por serie");
		assertTrue(Files.exists(e.pendiente("A1")));
		// With sinCp there is no cp.C, so C1 is expected in errores and not in pendientes.
		assertTrue(Files.exists(dir.resolve("errores").resolve("C1.txt")), "la serie 3 se escribe");
		String filaC = properties.registrosProperty().stream().filter(f -> f.getSerieFolio().equals("C1")).findFirst()
				.get().getMensaje();
		assertTrue(filaC.contains("Falta el lugar de expedición."), filaC);
		assertEquals(0, e.pendientesDeCorte());
	}

	@Test
	void unaSerieQueElHostNoConoceDetieneElPasoSinEscribirNada() throws Exception {
		Escenario e = new Escenario(dir, "30", false);
		e.venta("116", "116", "04 - Tarjeta de crédito");
		// Set after Escenario: ConfiguracionCFDi holds keys only for A, B and C, so serie D is
		// unknown to it.
		ConfiguracionDES.getInstance().setSerie("D,B,C");

		new BDMonitorDES().monitorear(properties);

		// Nothing is written and the single sale stays uncut.
		assertFalse(Files.exists(dir.resolve("pendientes")));
		assertEquals(1, e.pendientesDeCorte());
	}
}

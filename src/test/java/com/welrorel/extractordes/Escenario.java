/*
 * Builds the fixture the tests share: a new Access 2010 file in the temp folder, created through
 * UCanAccess, with an empty Tbl_App_Saldos. It points the ConfiguracionDES and ConfiguracionCFDi
 * singletons at that file and at the temp pendientes and errores folders, and starts the JavaFX
 * toolkit. The constructor must run before venta or pendientesDeCorte, which only open the file it
 * creates. Because the settings are singletons, the latest Escenario overwrites whatever an
 * earlier one set. The static helpers run code on the FX thread and poll for windows or conditions
 * for up to about ten seconds.
 */
package com.welrorel.extractordes;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.extractordes.configuracion.ConfiguracionDES;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Test set-up: the FX toolkit, an Access file of the POS with its sales, and the settings that point at it. */
class Escenario {

	final Path dir;
	/**
	 * Path of the .accdb file, reused in every JDBC URL below.
	 */
	final String db;

	/** Series A, B and C (C without cp when sinCp), folders under dir, and an empty Tbl_App_Saldos. */
	Escenario(Path dir, String proporcional, boolean sinCp) throws Exception {
		this.dir = dir;
		db = dir.resolve("pos.accdb").toString();
		// newdatabaseversion makes UCanAccess create the missing file in Access 2010 format; later
		// connections open it without that option.
		try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + db + ";newdatabaseversion=V2010")) {
			// Subtotal and TotalIVA are created, but venta leaves them empty.
			c.createStatement().execute("CREATE TABLE Tbl_App_Saldos (Id COUNTER PRIMARY KEY, Tipo TEXT(20), Corte YESNO,"
					+ " Fecha DATETIME, Total CURRENCY, Iva CURRENCY, Tarjeta CURRENCY, EfectivoPagado CURRENCY,"
					+ " MetodoPago TEXT(60), Subtotal CURRENCY, TotalIVA CURRENCY)");
		}
		ConfiguracionDES cfe = ConfiguracionDES.getInstance();
		cfe.setSerie("A,B,C");
		cfe.setBd(db);
		cfe.setPasswordBD("");
		cfe.setProporcional(proporcional);
		ConfiguracionCFDi cfdi = ConfiguracionCFDi.getInstance();
		for (String serie : new String[] { "A", "B", "C" }) {
			// All three series share one pendientes and one errores folder, so files are told
			// apart only by serie and folio, as in A1.txt.
			cfdi.agregarConfiguracion("txtPendientes." + serie, dir.resolve("pendientes").toString());
			cfdi.agregarConfiguracion("txtErrores." + serie, dir.resolve("errores").toString());
			// A null value removes cp.C, so serie C has no postal code, while its txtPendientes.C
			// and txtErrores.C keys keep it known.
			cfdi.agregarConfiguracion("cp." + serie, sinCp && serie.equals("C") ? null : "64000");
		}
		iniciarFx();
	}

	/** A sale of today: cash paid, card paid and its payment method, IVA at 16%. */
	void venta(String efectivo, String tarjeta, String metodo) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + db);
				PreparedStatement ps = c.prepareStatement("INSERT INTO Tbl_App_Saldos (Tipo, Corte, Fecha, Total, Iva,"
						+ " Tarjeta, EfectivoPagado, MetodoPago) VALUES ('Venta', false, ?, ?, 16, ?, ?, ?)")) {
			// Dated today at 10:30, so the sale belongs to the current day whenever the test runs;
			// Iva is fixed at 16.
			ps.setTimestamp(1, Timestamp.valueOf(LocalDate.now().atTime(10, 30)));
			// Total is cash plus card: venta("116", "348", ...) stores 464.
			ps.setBigDecimal(2, new BigDecimal(efectivo).add(new BigDecimal(tarjeta)));
			ps.setBigDecimal(3, new BigDecimal(tarjeta));
			ps.setBigDecimal(4, new BigDecimal(efectivo));
			ps.setString(5, metodo);
			ps.executeUpdate();
		}
	}

	/**
	 * Counts rows whose Corte is still false; the tests use it to see whether the monitor marked
	 * the sales as cut.
	 */
	int pendientesDeCorte() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + db);
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM Tbl_App_Saldos WHERE Corte=false")) {
			// COUNT(*) always yields one row, so next() needs no check.
			rs.next();
			return rs.getInt(1);
		}
	}

	Path pendiente(String serieFolio) {
		return dir.resolve("pendientes").resolve(serieFolio + ".txt");
	}

	/** The last field of the TXT's comprobante line: its total. */
	static BigDecimal total(Path txt) throws Exception {
		// Only the first line is read. String.split drops trailing empty fields, so a line ending
		// in | gives its last non-empty field.
		String[] campos = Files.readAllLines(txt).get(0).split("\\|");
		return new BigDecimal(campos[campos.length - 1]);
	}

	static void iniciarFx() {
		// Platform.startup throws IllegalStateException once the toolkit is running, so repeated
		// calls from several tests are harmless.
		try {
			Platform.startup(() -> {
			});
			// Keeps the toolkit alive when a test closes the last window, since it cannot be
			// started a second time.
			Platform.setImplicitExit(false);
		} catch (IllegalStateException yaIniciado) {
		}
	}

	/**
	 * Blocks the caller until the action has run on the FX thread; an exception comes back wrapped
	 * in ExecutionException. Calling it from the FX thread itself would wait forever.
	 */
	static <T> T enFx(Callable<T> accion) throws Exception {
		FutureTask<T> tarea = new FutureTask<>(accion);
		Platform.runLater(tarea);
		return tarea.get();
	}

	/** The showing window with that title, once it shows. */
	static Stage ventana(String titulo) throws Exception {
		// Up to 200 tries 50 ms apart, about ten seconds; Window.getWindows is read on the FX
		// thread through enFx.
		for (int i = 0; i < 200; i++) {
			Optional<Stage> stage = enFx(() -> Window.getWindows().stream()
					.filter(w -> w instanceof Stage && titulo.equals(((Stage) w).getTitle())).map(w -> (Stage) w).findFirst());
			if (stage.isPresent()) {
				return stage.get();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No se muestra " + titulo);
	}

	static void esperar(BooleanSupplier condicion, String que) throws InterruptedException {
		// The condition is polled on the test thread, not on the FX thread.
		for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		// The condition is checked once more, so one that turned true during the last sleep still
		// passes.
		assertTrue(condicion.getAsBoolean(), que);
	}
}

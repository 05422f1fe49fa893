/*
 * Drives the extractor window that ExtractorDESPluginTest.abrirExtractor opens. It covers Play and
 * Stop against an Escenario database, the Config dialog saving to and reloading from
 * Sistema/configE.xml, and an unreadable configE.xml. That file is a relative path, so these tests
 * write into the working directory, not the temp folder. Presses whose result is read at once go
 * through Escenario.enFx, which waits. Presses that open a dialog go through Platform.runLater,
 * which does not wait, and the dialog is then found by its title with Escenario.ventana.
 */
package com.welrorel.extractordes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.extractordes.configuracion.ConfiguracionDES;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtractorDESControllerTest {

	@TempDir
	Path dir;

	/**
	 * True while any live thread has a TaskIniciarExtractorDES frame on its stack, which shows
	 * whether that task is still running.
	 */
	private static boolean tareaViva() {
		return Thread.getAllStackTraces().values().stream().anyMatch(pila -> Arrays.stream(pila)
				.anyMatch(marco -> marco.getClassName().equals(TaskIniciarExtractorDES.class.getName())));
	}

	@Test
	void playIniciaElMonitorYStopLoTermina() throws Exception {
		Escenario e = new Escenario(dir, "30", false);
		// One mixed sale, 116 in cash and 232 by card, so a B1 file is expected.
		e.venta("116", "232", "04 - Tarjeta de crédito");
		Stage stage = ExtractorDESPluginTest.abrirExtractor();
		TableView<?> tabla = (TableView<?>) stage.getScene().getRoot().lookup(".table-view");
		// Rows already shown before Play; the window is reused between tests, so the check counts
		// three new rows from here.
		int filas = tabla.getItems().size();

		// Fired through enFx so the buttons' disabled states are settled when they are read below.
		Escenario.enFx(() -> {
			ExtractorDESPluginTest.boton(stage, "Play").fire();
			return null;
		});
		assertTrue(ExtractorDESPluginTest.boton(stage, "Play").isDisabled());
		assertFalse(ExtractorDESPluginTest.boton(stage, "Stop").isDisabled());
		Escenario.esperar(() -> tabla.getItems().size() == filas + 3, "el monitor escribe las facturas del día");
		assertTrue(Files.exists(e.pendiente("B1")));

		Escenario.enFx(() -> {
			ExtractorDESPluginTest.boton(stage, "Stop").fire();
			return null;
		});
		assertFalse(ExtractorDESPluginTest.boton(stage, "Play").isDisabled());
		assertTrue(ExtractorDESPluginTest.boton(stage, "Stop").isDisabled());
		// Stop must end the task, with up to ten seconds allowed.
		Escenario.esperar(() -> !tareaViva(), "la tarea termina");
	}

	/**
	 * Finds a control by its fx id; the cast assumes a text field or text area.
	 */
	private static TextInputControl campo(Stage stage, String id) {
		return (TextInputControl) stage.getScene().lookup("#" + id);
	}

	@Test
	void configGuardaYVuelveACargarConfigE() throws Exception {
		Stage extractor = ExtractorDESPluginTest.abrirExtractor();
		// runLater returns at once, leaving the test free to find the dialog while it is open.
		Platform.runLater(() -> ExtractorDESPluginTest.boton(extractor, "Config").fire());
		Stage config = Escenario.ventana("Configurador DES para 2 RFCs");
		Escenario.enFx(() -> {
			campo(config, "serie").setText("X,Y,Z");
			campo(config, "bd").setText("/datos/pos.accdb");
			campo(config, "password").setText("");
			campo(config, "proporcional").setText("25");
			return null;
		});
		Platform.runLater(() -> ((Button) config.getScene().lookup("#guardar")).fire());
		Stage aviso = Escenario.ventana("Correcto");
		// Header text of the notice shown after saving.
		assertEquals("Se ha guardado la configuración.", ((DialogPane) aviso.getScene().getRoot()).getHeaderText());
		Escenario.enFx(() -> {
			aviso.close();
			return null;
		});
		// Closing the notice must also close the configuration dialog.
		Escenario.esperar(() -> !config.isShowing(), "el diálogo se cierra");

		Properties guardado = new Properties();
		// Read as java.util.Properties XML from the working directory, with keys serie, bd,
		// passwordBD and proporcional.
		try (InputStream in = new FileInputStream("Sistema/configE.xml")) {
			guardado.loadFromXML(in);
		}
		assertEquals("X,Y,Z", guardado.getProperty("serie"));
		assertEquals("/datos/pos.accdb", guardado.getProperty("bd"));
		assertEquals("", guardado.getProperty("passwordBD"));
		assertEquals("25", guardado.getProperty("proporcional"));

		// A newly opened dialog must show the saved values.
		Platform.runLater(() -> ExtractorDESPluginTest.boton(extractor, "Config").fire());
		Stage otra = Escenario.ventana("Configurador DES para 2 RFCs");
		assertEquals("X,Y,Z", campo(otra, "serie").getText());
		assertEquals("25", campo(otra, "proporcional").getText());
		Escenario.enFx(() -> {
			otra.close();
			return null;
		});
	}

	@Test
	void unConfigEIlegibleDaUnaConfiguracionEnBlanco() throws Exception {
		Escenario.iniciarFx();
		// Clears the private static instance so that getInstance reads configE.xml again instead
		// of returning the cached object.
		Field instance = ConfiguracionDES.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Files.createDirectories(Path.of("Sistema"));
		// Not XML, so loading it fails.
		Files.writeString(Path.of("Sistema", "configE.xml"), "no es xml");

		// A failed load is expected to give a configuration with no serie.
		assertNull(ConfiguracionDES.getInstance().getSerie());
		// Removed at once so the unreadable file is not left in Sistema.
		Files.delete(Path.of("Sistema", "configE.xml"));
		// The failure is also expected to show a window titled Error.
		Stage error = Escenario.ventana("Error");
		Escenario.enFx(() -> {
			error.close();
			return null;
		});
	}
}

/*
 * Opens the extractor as the host does, by calling ExtractorDESPlugin.inicializar on the FX
 * thread, and checks its first button states and how it hides and reopens. abrirExtractor and
 * boton also serve ExtractorDESControllerTest.
 */
package com.welrorel.extractordes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class ExtractorDESPluginTest {

	/** The plug-in's extractor window, opened as the host opens it. */
	static Stage abrirExtractor() throws Exception {
		Escenario.iniciarFx();
		Escenario.enFx(() -> {
			new ExtractorDESPlugin().inicializar();
			return null;
		});
		return Escenario.ventana("Extractor DES para 2 RFCs");
	}

	/**
	 * Returns the first button with exactly that text; get() throws NoSuchElementException when
	 * none matches.
	 */
	static Button boton(Stage stage, String texto) {
		return (Button) stage.getScene().getRoot().lookupAll(".button").stream()
				.filter(b -> texto.equals(((Button) b).getText())).findFirst().get();
	}

	@Test
	void inicializarAbreLaVentanaDelExtractorYDetenerLaOculta() throws Exception {
		Stage stage = abrirExtractor();

		assertTrue(stage.isShowing());
		assertFalse(boton(stage, "Play").isDisabled());
		assertTrue(boton(stage, "Stop").isDisabled());

		// A separate plugin instance: its detener is expected to hide the window the first one
		// opened, and reopening is expected to show that same Stage.
		ExtractorDESPlugin plugin = new ExtractorDESPlugin();
		Escenario.enFx(() -> {
			plugin.detener();
			return null;
		});
		assertFalse(stage.isShowing());
		assertSame(stage, abrirExtractor());
		assertTrue(stage.isShowing());
	}
}

/*
 * JavaFX controller for the extractor window that starts and stops the background database monitor
 * and opens its configuration dialog. play launches a TaskIniciarExtractorDES on a daemon thread
 * and stop cancels it, and each toggles the play and stop buttons through the shared properties.
 */
package com.welrorel.extractordes;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorController;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.extractordes.configuracion.ConfiguracionDES;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.TableView;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

public class ExtractorDESController extends ExtractorController {

	private final Logger logger = Logger.getLogger(ExtractorDESController.class);
	private TaskIniciarExtractorDES task;

	@Override
	public void inicializarConfiguracion() {
		try {
			// Configuration singletons are loaded up front, and failures are only logged, so the
			// window still opens.
			ConfiguracionCFDi.getInstance().getConfiguracionDatabase();
			ConfiguracionDES.getInstance();
		} catch (Exception ex) {
			logger.error("Error al traer configuración.", ex);
		}
	}

	@Override
	public void play() {
		properties.disablePlayProperty().setValue(true);
		properties.disableStopProperty().setValue(false);
		// A task already held keeps running, so repeated play calls never start a second monitor;
		// as a daemon it does not keep the application alive.
		if (task == null) {
			task = new TaskIniciarExtractorDES(properties);
			Thread t = new Thread(task);
			t.setDaemon(true);
			t.start();
		}
	}

	@Override
	public void stop() {
		properties.disablePlayProperty().setValue(false);
		properties.disableStopProperty().setValue(true);
		if (task != null) {
			task.detener();
			// Dropping the reference lets the next play create a fresh task, since a cancelled
			// Task cannot run again.
			task = null;
		}
	}

	@Override
	public void config() {
		try {
			FXMLLoader loader = new FXMLLoader();
			Parent root = loader.load(getClass().getResource("/fxml/ConfiguracionDES.fxml").openStream());

			Scene scene = new Scene(root);

			Stage stage = new Stage();
			stage.setTitle("Configurador DES para 2 RFCs");
			stage.getIcons().add(Util.getLogoCorasa());
			stage.setScene(scene);

			// The dialog is owned by the table's window and is application modal, so showAndWait
			// blocks the main window until the dialog closes.
			stage.initOwner(tabla.getScene().getWindow());
			stage.initModality(Modality.APPLICATION_MODAL);

			stage.showAndWait();

		} catch (IOException e) {
			logger.error("Error al abrir la configuración del extractor.", e);
			OpenCorasaDialogs.openStackTrace("Error al abrir la configuración del extractor.", e);
		}
	}

	@Override
	public void secondaryAction(TableView<TablaExtractor> tabla) {
	}
}

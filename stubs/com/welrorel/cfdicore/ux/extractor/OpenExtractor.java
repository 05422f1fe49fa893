// Stand-in for the Corasa host: the extractor window (a table of rows, Play, Stop and Config).
package com.welrorel.cfdicore.ux.extractor;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

public class OpenExtractor {

	public Stage openExtractor(ExtractorController controller, String title) {
		ExtractorProperties properties = new ExtractorProperties();
		TableView<TablaExtractor> tabla = new TableView<>();
		tabla.itemsProperty().bind(properties.registrosProperty());
		TableColumn<TablaExtractor, String> serieFolio = new TableColumn<>("Serie-Folio");
		serieFolio.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getSerieFolio()));
		TableColumn<TablaExtractor, String> mensaje = new TableColumn<>("Mensaje");
		mensaje.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getMensaje()));
		mensaje.setPrefWidth(460);
		tabla.getColumns().add(serieFolio);
		tabla.getColumns().add(mensaje);

		Button play = new Button("Play");
		play.setOnAction(ev -> controller.play());
		play.disableProperty().bind(properties.disablePlayProperty());
		Button stop = new Button("Stop");
		stop.setOnAction(ev -> controller.stop());
		stop.disableProperty().bind(properties.disableStopProperty());
		Button config = new Button("Config");
		config.setOnAction(ev -> controller.config());

		controller.properties = properties;
		controller.tabla = tabla;
		controller.inicializarConfiguracion();

		Stage stage = new Stage();
		stage.setTitle(title);
		stage.setScene(new Scene(new BorderPane(tabla, new HBox(8, play, stop, config), null, null, null), 600, 400));
		return stage;
	}
}

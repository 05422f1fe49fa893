// Stand-in for the Corasa host program: one window whose menu item opens the plug-in.
package com.welrorel.cfdicore;

import com.welrorel.cfdicore.plugins.CorasaPlugin;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.extractordes.ExtractorDESPlugin;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class Corasa extends Application {

	@Override
	public void start(Stage stage) throws Exception {
		CorasaPlugin plugin = new ExtractorDESPlugin();
		MenuItem item = new MenuItem(plugin.getNombrePlugin(), new ImageView(plugin.getIcono()));
		item.setAccelerator(plugin.getAccelerator());
		item.setOnAction(ev -> {
			try {
				plugin.inicializar();
			} catch (Exception ex) {
				OpenCorasaDialogs.openStackTrace(stage, "Error al iniciar el plugin.", ex);
			}
		});
		stage.setTitle("Corasa");
		stage.setScene(new Scene(new BorderPane(null, new MenuBar(new Menu("Plugins", null, item)), null, null, null), 640, 400));
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}

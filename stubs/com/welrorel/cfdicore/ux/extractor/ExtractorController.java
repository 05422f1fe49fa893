// Stand-in for the Corasa host: the controller that an extractor window calls.
package com.welrorel.cfdicore.ux.extractor;

import javafx.scene.control.TableView;

public abstract class ExtractorController {

	protected ExtractorProperties properties;
	protected TableView<TablaExtractor> tabla;

	public abstract void inicializarConfiguracion();

	public abstract void play();

	public abstract void stop();

	public abstract void config();

	public abstract void secondaryAction(TableView<TablaExtractor> tabla);
}

// Stand-in for the Corasa host: the state of an extractor window.
package com.welrorel.cfdicore.ux.extractor;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;

public class ExtractorProperties {

	private final BooleanProperty disablePlay = new SimpleBooleanProperty(false);
	private final BooleanProperty disableStop = new SimpleBooleanProperty(true);
	private final ListProperty<TablaExtractor> registros = new SimpleListProperty<>(FXCollections.observableArrayList());

	public BooleanProperty disablePlayProperty() {
		return disablePlay;
	}

	public BooleanProperty disableStopProperty() {
		return disableStop;
	}

	public ListProperty<TablaExtractor> registrosProperty() {
		return registros;
	}
}

// Stand-in for the Corasa host: a message dialog, shown and waited for.
package com.welrorel.cfdicore.ux;

import javafx.scene.control.Alert;
import javafx.stage.Window;

public class FxDialogs {

	public static void messageDialog(Window owner, String title, String header, String content, Alert.AlertType tipo) {
		Alert alert = new Alert(tipo, content);
		alert.initOwner(owner);
		alert.setTitle(title);
		alert.setHeaderText(header);
		alert.showAndWait();
	}
}

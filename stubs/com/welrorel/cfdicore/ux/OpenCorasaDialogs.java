// Stand-in for the Corasa host: the error dialog with the stack trace.
package com.welrorel.cfdicore.ux;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

public class OpenCorasaDialogs {

	public static void openStackTrace(String mensaje, Exception ex) {
		openStackTrace(null, mensaje, ex);
	}

	public static void openStackTrace(Window owner, String mensaje, Exception ex) {
		StringWriter traza = new StringWriter();
		ex.printStackTrace(new PrintWriter(traza));
		Platform.runLater(() -> {
			Alert alert = new Alert(Alert.AlertType.ERROR, mensaje);
			alert.initOwner(owner);
			alert.getDialogPane().setExpandableContent(new TextArea(traza.toString()));
			alert.show();
		});
	}
}

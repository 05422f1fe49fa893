/*
 * Background task that keeps the database monitor running until cancelled, calling monitorear
 * every two seconds. Errors in one pass are logged and the loop goes on; only a failure to build
 * the monitor ends the task, and that shows a dialog.
 */
package com.welrorel.extractordes;

import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;

import javafx.concurrent.Task;

import org.apache.log4j.Logger;

public class TaskIniciarExtractorDES extends Task<Void> {

	private final Logger logger = Logger.getLogger(TaskIniciarExtractorDES.class);

    private final ExtractorProperties properties;
    private BDMonitorDES mon;

    public TaskIniciarExtractorDES(ExtractorProperties properties) {
        super();
        this.properties = properties;

    }

    @Override
    public Void call() {
    	try {
			if (mon == null) {
				mon = new BDMonitorDES();
				
				// Cancelling interrupts the sleep; that exception is caught and logged like any
				// other, and then the loop condition sees the cancellation and exits.
				while (!super.isCancelled()) {
					try {
						mon.monitorear(properties);

						Thread.sleep(2000);
					} catch (Exception e) {
						logger.error("Error al monitorear base de datos.", e);
					}
				}
			}
		} catch (Exception ex) {
			OpenCorasaDialogs.openStackTrace("Error al iniciar monitor de carpetas.", ex);
			logger.error("Error al iniciar monitor de carpetas.", ex);
		}
    	return null;
    }

    
    public void detener() {
    	this.cancel();
    	mon = null;
    }

}

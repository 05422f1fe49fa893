/*
 * Runs the extractor settings form, binding its inputs both ways to a ConfiguracionDESProperties
 * instance, filling them from the ConfiguracionDES singleton, and writing them back on save. The
 * button's label and disabled state change only through the bound properties, never on the button
 * itself.
 */
package com.welrorel.extractordes.configuracion;

import com.welrorel.cfdicore.ux.FxDialogs;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

import org.apache.log4j.Logger;

public class ConfiguracionDESController implements Initializable {

    private final Logger logger = Logger.getLogger(ConfiguracionDESController.class);
    private ConfiguracionDESProperties properties;
    private ConfiguracionDES c;

    @FXML
    private TextField serie;
    @FXML
    private TextField bd;
    @FXML
    private PasswordField password;
    @FXML
    private TextField proporcional;
    @FXML
    private Button guardar;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Bindings must come first: bindBidirectional copies the properties' current null values
        // into the fields, which would wipe text loaded before it.
        bindings();
        cargarConfiguracion();
        
        // Save handler: disables the button, copies the bound values into the configuration,
        // persists them, then confirms and closes the window.
        guardar.setOnAction(ev->{
            properties.guardarProperty().setValue("Guardando . . .");
            properties.disableGuardarProperty().setValue(true);
            
            try{
                // Reads from the properties, which mirror the fields through the bindings, so the
                // latest typed text is used.
                c.setSerie(properties.stringSerieProperty().getValue());
                c.setBd(properties.stringBdProperty().getValue());
                c.setPasswordBD(properties.stringPasswordProperty().getValue());
                c.setProporcional(properties.stringProporcionalProperty().getValue());
                // The dialog and hide below run only if writeConfig returns without throwing.
                c.writeConfig();
                FxDialogs.messageDialog(guardar.getScene().getWindow(), "Correcto", "Se ha guardado la configuración.", "Configuración guardada de manera correcta.", Alert.AlertType.INFORMATION);
                // Hiding closes the form only after a successful save; on failure the window stays
                // open.
                guardar.getScene().getWindow().hide();
            }catch (Exception ex){
                logger.error ("Error al guardar configuración del extractor.", ex);
                OpenCorasaDialogs.openStackTrace("Error al guardar configuración del extractor.", ex);
            }finally{
                // The finally block restores the label and re-enables the button on both success
                // and failure.
                properties.guardarProperty().setValue("Guardar");
                properties.disableGuardarProperty().setValue(false);
            }
        });
    }

    private void bindings(){
        properties = new ConfiguracionDESProperties();
        serie.textProperty().bindBidirectional(properties.stringSerieProperty());
        bd.textProperty().bindBidirectional(properties.stringBdProperty());
        password.textProperty().bindBidirectional(properties.stringPasswordProperty());
        proporcional.textProperty().bindBidirectional(properties.stringProporcionalProperty());  
        guardar.textProperty().bindBidirectional(properties.guardarProperty());
        guardar.disableProperty().bindBidirectional(properties.disableGuardarProperty());
    }
    
    private void cargarConfiguracion(){
        try {
            c = ConfiguracionDES.getInstance();
            serie.setText(c.getSerie());
            bd.setText(c.getBd());
            password.setText(c.getPasswordBD());
            proporcional.setText(c.getProporcional());
        } catch (Exception e) {  
            logger.error("Error al cargar configuración", e);
        }

    }
    
}

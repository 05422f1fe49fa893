/*
 * Holds the observable JavaFX properties behind the configuration form: four strings for the
 * entered values, one for the save button's label and a boolean for its disabled state. Each value
 * has a getter and setter plus an accessor returning the property object itself, which is what
 * gets bound, so changes through either side reach the other.
 */
package com.welrorel.extractordes.configuracion;

import java.math.BigDecimal;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ConfiguracionDESProperties {

    /**
     * Each field is created once and handed out by reference from its accessor, so bindings and
     * setters act on the same instance.
     */
    private StringProperty stringSerie;
   
    private StringProperty stringBd;
    
    private StringProperty stringPassword;
    
    private StringProperty stringProporcional;

    private StringProperty guardar;
    
    private BooleanProperty disableGuardar;
    
     /**
      * The four value properties start null, the label starts as "Guardar" and the button starts
      * enabled.
      */
     public ConfiguracionDESProperties() {
        this.stringSerie = new SimpleStringProperty();
        this.stringBd = new SimpleStringProperty();
        this.stringPassword = new SimpleStringProperty();
        this.stringProporcional = new SimpleStringProperty();
        this.guardar = new SimpleStringProperty("Guardar");
        this.disableGuardar = new SimpleBooleanProperty(false);
    }

    public String getStringSerie() {
        return stringSerie.get();
    }

    public void setStringSerie(String stringSerie) {
        this.stringSerie.set(stringSerie);
    }

    public StringProperty stringSerieProperty() {
        return stringSerie;
    }

    public String getStringBd() {
        return stringBd.get();
    }

    public void setStringBd(String stringBd) {
        this.stringBd.set(stringBd);
    }

    public StringProperty stringBdProperty() {
        return stringBd;
    }

    public String getStringPassword() {
        return stringPassword.get();
    }

    public void setStringPassword(String stringPassword) {
        this.stringPassword.set(stringPassword);
    }

    public StringProperty stringPasswordProperty() {
        return stringPassword;
    }

    /**
     * Parses the stored text on each call: "0.5" gives 0.5 with scale 1, null text throws
     * NullPointerException and text such as "abc" throws NumberFormatException.
     */
    public BigDecimal getProporcional() {
        return new BigDecimal(this.stringProporcional.get());
    }

    public void setProporcional(BigDecimal proporcional) {
        // Stores BigDecimal.toString(), which can use exponent form: a value built from "1E+3" is
        // stored as "1E+3". A null argument throws NullPointerException.
        this.stringProporcional.set(proporcional.toString());
    }

    public StringProperty stringProporcionalProperty() {
        return stringProporcional;
    }

    public String getGuardar() {
        return guardar.get();
    }

    public void setGuardar(String guardar) {
        this.guardar.set(guardar);
    }

    public StringProperty guardarProperty() {
        return guardar;
    }

    public boolean isDisableGuardar() {
        return disableGuardar.get();
    }

    public void setDisableGuardar(boolean disableGuardar) {
        this.disableGuardar.set(disableGuardar);
    }

    public BooleanProperty disableGuardarProperty() {
        return disableGuardar;
    }
}

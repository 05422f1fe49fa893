/*
 * Holds the extractor's settings (serie, bd, passwordBD, proporcional) as a lazily created
 * singleton backed by Sistema/configE.xml, a path relative to the working directory. The file is
 * read on the first getInstance call, and later calls return the same object. Setters change only
 * the in-memory values, so writeConfig must be called for them to persist.
 */
package com.welrorel.extractordes.configuracion;

import com.welrorel.cfdicore.configuracion.Configuracion;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.io.File;
import java.io.IOException;

public class ConfiguracionDES extends Configuracion {

    /**
     * Stays null until the first getInstance call. After that it always refers to the same object.
     */
    private static ConfiguracionDES instance = null;
    
    private ConfiguracionDES(File xml) throws IOException {
        super(xml);
    }

    private ConfiguracionDES() {
        super();
    }
    
    public static ConfiguracionDES getInstance() {
        if (instance == null) {
            try { 
                File f = new File("Sistema" + File.separator + "configE.xml");
                instance = new ConfiguracionDES(f);
            } catch (IOException ex) {
                // On a read failure the user sees the stack trace, and the instance starts from
                // the no-argument base constructor instead of the file.
                OpenCorasaDialogs.openStackTrace(
                        "Ocurrió un error al leer el archivo de configuración."
                        + "\nSe inicializará una configuración en blanco.", ex);
                instance = new ConfiguracionDES();
            }
        }
         
        return instance;
    }
    
    /**
     * Writes to the same relative path that getInstance reads, so saved values reload on the next
     * start from the same working directory.
     */
    public void writeConfig() throws Exception{
        File f = new File("Sistema" + File.separator + "configE.xml");
        super.escribirConfiguracion(f);
    }
    
    public String getSerie(){
        return getConfiguracion("serie");
    }
    
    public void setSerie(String serie){
        super.agregarConfiguracion("serie", serie);
    }
    
    public String getBd(){
        return getConfiguracion("bd");
    }
    
    public void setBd(String bd){
        super.agregarConfiguracion("bd", bd);
    }
    
    public String getPasswordBD(){
        return getConfiguracion("passwordBD");
    }
    
    public void setPasswordBD(String password){
        super.agregarConfiguracion("passwordBD", password);
    } 
    
    /**
     * Stored and returned as a string, so any numeric parsing is left to the caller.
     */
    public String getProporcional(){
        return getConfiguracion("proporcional");
    }
    
    public void setProporcional(String proporcional){
        super.agregarConfiguracion("proporcional", proporcional);
    }
}

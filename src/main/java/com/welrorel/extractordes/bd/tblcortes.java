/*
 * Plain mutable holder pairing a Long identifier with a LocalDateTime; setters store whatever is
 * passed, null included, and getters return it unchanged.
 */
package com.welrorel.extractordes.bd;

import java.time.LocalDateTime;

public class tblcortes {
    
    private Long Id;
    private LocalDateTime Fecha;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public LocalDateTime getFecha() {
        return Fecha;
    }

    public void setFecha(LocalDateTime fecha) {
        this.Fecha = fecha;
    }
    
}

/*
 * Mutable holder for one record: a Long id, a LocalDate, a free-text string and six BigDecimal
 * amounts, each with a plain getter and setter. No setter validates or derives anything, so every
 * field starts null and keeps whatever value a caller last set.
 */
package com.welrorel.extractordes.bd;

import java.math.BigDecimal;
import java.time.LocalDate;

public class tblgralventas {
    
    private Long Id;
    /**
     * Total, Subtotal, Iva and TotalIVA are stored independently, and nothing here checks that
     * they add up, so callers must keep them consistent themselves.
     */
    private BigDecimal Total;
    /**
     * Holds a calendar date only, with no time of day.
     */
    private LocalDate Fecha;
    private BigDecimal Iva;
    private BigDecimal Tarjeta;
    private BigDecimal EfectivoPagado;
    /**
     * Stored as given; no set of allowed values is enforced.
     */
    private String MetodoPago;
    private BigDecimal Subtotal;
    private BigDecimal TotalIVA;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public BigDecimal getTotal() {
        return Total;
    }

    public void setTotal(BigDecimal total) {
        Total = total;
    }

    public LocalDate getFecha() {
        return Fecha;
    }

    public void setFecha(LocalDate fecha) {
        Fecha = fecha;
    }

    public BigDecimal getIva() {
        return Iva;
    }

    public void setIva(BigDecimal iva) {
        Iva = iva;
    }

    public BigDecimal getTarjeta() {
        return Tarjeta;
    }

    public void setTarjeta(BigDecimal tarjeta) {
        Tarjeta = tarjeta;
    }

    public BigDecimal getEfectivoPagado() {
        return EfectivoPagado;
    }

    public void setEfectivoPagado(BigDecimal efectivoPagado) {
        EfectivoPagado = efectivoPagado;
    }

    public String getMetodoPago() {
        return MetodoPago;
    }

    public void setMetodoPago(String metodoPago) {
        MetodoPago = metodoPago;
    }

    public BigDecimal getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        Subtotal = subtotal;
    }

    public BigDecimal getTotalIVA() {
        return TotalIVA;
    }

    public void setTotalIVA(BigDecimal totalIVA) {
        TotalIVA = totalIVA;
    }

}

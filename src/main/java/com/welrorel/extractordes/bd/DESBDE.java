/*
 * Reads and updates sale rows in Tbl_App_Saldos over an MS Access connection that the base class
 * sets up. getCortes lists uncut sales (Corte=false) in a date range, and getTicketsCierre fetches
 * the amount columns of one day's uncut sales. guardaDocumento then flags those rows as cut. Each
 * method opens its own connection and closes it through try-with-resources. Both queries filter on
 * Corte=false, so after guardaDocumento runs for a date, neither query returns that day's sales
 * again.
 */
package com.welrorel.extractordes.bd;

import com.welrorel.cfdicore.bd.BD;

import java.time.LocalDate;
import java.util.List;

import org.sql2o.Connection;

public class DESBDE extends BD{

    public DESBDE(String host, String db, String uss, String pwd) throws Exception {
        super(host, "MSACCESS", db, uss, pwd);
    }

    /**
     * Binds d1 and d2 unchanged as the inclusive BETWEEN bounds, and maps the Id and Fecha columns
     * onto tblcortes by name.
     */
    public List<tblcortes> getCortes(LocalDate d1 , LocalDate d2) throws Exception{
        final String mainsql = "SELECT Id, Fecha FROM Tbl_App_Saldos "
                + "WHERE Tipo='Venta' AND Corte=false AND Fecha BETWEEN :ini AND :fin";
        try (Connection con = getConnection()) {
            List<tblcortes> cortes = con.createQuery(mainsql).addParameter("ini", d1)
                                                             .addParameter("fin", d2)
                                                             .executeAndFetch(tblcortes.class);
            System.out.println("5");
            return cortes;
        }
    }

    public List<tblgralventas> getTicketsCierre(LocalDate date) throws Exception{
        final String mainsql = "SELECT Id, Total, Fecha, Iva, Tarjeta, EfectivoPagado,"
                + " MetodoPago, Subtotal, TotalIVA FROM Tbl_App_Saldos "
                + "WHERE Tipo='Venta' AND Corte=false AND Fecha BETWEEN :ini AND :fin";
        try (Connection con = getConnection()) {
            // The window runs from 00:00:00 to 23:59:59 inclusive, so a sale stamped 23:59:59.5
            // falls outside it.
            return con.createQuery(mainsql).addParameter("ini", date.atStartOfDay())
                                           .addParameter("fin", date.atTime(23, 59, 59))
                                           .executeAndFetch(tblgralventas.class);
        }
    }

    // Marks the day's pending sales as already included in a cut
    public void guardaDocumento(LocalDate date) throws Exception{
        final String mainsql = "UPDATE Tbl_App_Saldos SET Corte=true WHERE Tipo='Venta'"
                + " AND Corte=false AND Fecha BETWEEN :ini AND :fin";
        try (Connection con = getConnection()){
            // Uses the same filter and window as getTicketsCierre, so it flags the rows that query
            // would return at this moment.
            con.createQuery(mainsql).addParameter("ini", date.atStartOfDay()).addParameter("fin", date.atTime(23, 59, 59)).executeUpdate();
        }
    }
}

// Stand-in for the Corasa host: the database connection; the plug-in only opens Access files ("MSACCESS") through UCanAccess.
package com.welrorel.cfdicore.bd;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.function.Function;

import org.sql2o.Connection;
import org.sql2o.Sql2o;
import org.sql2o.converters.Converter;
import org.sql2o.quirks.NoQuirks;

public class BD {

	private final Sql2o sql2o;

	public BD(String host, String tipo, String db, String usuario, String password) throws Exception {
		// sql2o reads no java.time value from the DATETIME column's Timestamp, nor binds one as a parameter.
		Map<Class, Converter> fechas = Map.of(
				LocalDate.class, new Fecha<>(LocalDateTime::toLocalDate, LocalDate::atStartOfDay),
				LocalDateTime.class, new Fecha<LocalDateTime>(f -> f, f -> f));
		sql2o = new Sql2o("jdbc:ucanaccess://" + db, usuario, password, new NoQuirks(fechas));
	}

	public Connection getConnection() {
		return sql2o.open();
	}

	private static class Fecha<T> implements Converter<T> {

		private final Function<LocalDateTime, T> desde;
		private final Function<T, LocalDateTime> hacia;

		Fecha(Function<LocalDateTime, T> desde, Function<T, LocalDateTime> hacia) {
			this.desde = desde;
			this.hacia = hacia;
		}

		@Override
		public T convert(Object val) {
			return val == null ? null : desde.apply(((Timestamp) val).toLocalDateTime());
		}

		@Override
		public Object toDatabaseParam(T val) {
			return Timestamp.valueOf(hacia.apply(val));
		}
	}
}

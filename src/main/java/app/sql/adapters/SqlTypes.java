/*
 * Decides once, at class initialization, whether java.sql classes can be loaded, and exposes the
 * SQL date, time and timestamp factories and type holders only in that case. When they cannot be
 * loaded, each of these fields is null, so callers must check HAS_SQL_TYPES or test for null
 * before using them.
 */
package app.sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

import json.p_2;

public abstract class SqlTypes {
  /**
   * Declared before the fields that read it; static initializers run in text order, so moving this
   * below them would make them all see false.
   */
  public static final boolean HAS_SQL_TYPES = isSqlTypesSupported();

  /** Check whether java.sql classes are present. */
  private static boolean isSqlTypesSupported() {
    try {
      Class.forName("java.sql.Date");
      return true;
    } catch (ClassNotFoundException classNotFoundException) {
      return false;
    }
  }

  /**
   * SqlTypeHolder receives the class together with 0 for Date and 1 for Timestamp.
   */
  public static SqlTypeHolder DATE_TYPE =
      HAS_SQL_TYPES ? new SqlTypeHolder(Date.class, 0) : null;
  public static SqlTypeHolder TIMESTAMP_TYPE =
      HAS_SQL_TYPES ? new SqlTypeHolder(Timestamp.class, 1) : null;
  public static p_2 SQL_DATE_FACTORY =
      HAS_SQL_TYPES ? SqlDateAdapter.FACTORY : null;
  public static p_2 SQL_TIME_FACTORY =
      HAS_SQL_TYPES ? SqlTimeAdapter.FACTORY : null;
  public static TimestampFactory TIMESTAMP_FACTORY =
      HAS_SQL_TYPES ? TimestampAdapter.FACTORY : null;
}

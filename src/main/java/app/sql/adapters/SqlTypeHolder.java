package app.sql.adapters;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson's date type for the java.sql classes: kind 0 turns a parsed Date into a java.sql.Date, any
 * other kind into a java.sql.Timestamp.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SqlTypeHolder extends DefaultDateTypeAdapter.DateType {
  public final int kind;

  public SqlTypeHolder(Class<? extends Date> dateClass, int kind) {
    super((Class) dateClass);
    this.kind = kind;
  }

  @Override
  protected Date deserialize(Date date) {
    return kind == 0 ? new java.sql.Date(date.getTime()) : new Timestamp(date.getTime());
  }
}

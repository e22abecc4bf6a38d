/*
 * Builds a TimestampAdapter only when the requested class is exactly Timestamp, wrapping whatever
 * adapter gson.e returns for java.util.Date; any other type gets null.
 */
package app.sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import json.e_2;
import json.o;
import json.p_2;

public class TimestampFactory implements p_2 {
  @Override
  public final o a(e_2 gson, ed.a_2 type) {
    if (type.a != Timestamp.class) {
      return null;
    }

    o dateTypeAdapter = gson.e(new ed.a_2<>(Date.class));
    return new TimestampAdapter(dateTypeAdapter);
  }
}

/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour "hh:mm:ss a" pattern,
 * using one SimpleDateFormat per adapter. FACTORY returns a new adapter only when the requested
 * class is exactly Time, and null otherwise. read returns null when f0 reports 9, parses the
 * string while holding a lock, and wraps a parse failure in n_2 along with the reader path; write
 * emits null through M() or the formatted string through Z.
 */
package app.sql.adapters;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import json.e_2;
import json.n_2;
import json.o;
import json.p_2;

public final class SqlTimeAdapter extends o {
  public static final p_2 FACTORY =
      new p_2() {
        @Override
        public o a(e_2 gson, ed.a_2 type) {
          return type.a == Time.class ? new SqlTimeAdapter() : null;
        }
      };

  /**
   * SimpleDateFormat is not thread-safe, so both read and write use it only inside synchronized
   * (this); the AM/PM marker follows the default locale.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {}

  @Override
  public Object read(fd.a_2 reader) throws IOException {
    if (reader.f0() == 9) {
      reader.b0();
      return null;
    }
    String s = reader.d0();
    synchronized (this) {
      TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
      try {
        Date date = format.parse(s);
        // "02:30:00 PM" parses to 14:30:00 on the day SimpleDateFormat uses when no date fields
        // are present, and those milliseconds become the Time.
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new n_2(
            "Failed parsing '" + s + "' as SQL Time; at path " + reader.N(), e);
      } finally {
        format.setTimeZone(originalTimeZone); // Restore the original time zone
      }
    }
  }

  @Override
  public void write(fd.b_2 writer, Object value) throws IOException {
    // A null value goes to M() and nothing is formatted.
    if (value == null) {
      writer.M();
      return;
    }
    String timeFormatAsString;
    synchronized (this) {
      timeFormatAsString = format.format((Time) value);
    }
    writer.Z(timeFormatAsString);
  }
}

/*
 * Reads a Timestamp by letting a delegate adapter read a java.util.Date and copying its epoch
 * milliseconds, and writes by passing the value straight to the delegate.
 */
package app.sql.adapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import json.o;

public final class TimestampAdapter extends o {
  public static final TimestampFactory FACTORY = new TimestampFactory();
  public final o delegate;

  public TimestampAdapter(o delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(fd.a_2 reader) throws IOException {
    Date date = (Date) delegate.read(reader);
    // A null from the delegate stays null; the new Timestamp keeps only the milliseconds from
    // getTime.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(fd.b_2 writer, Object value) throws IOException {
    // A Timestamp is a java.util.Date, so the Date delegate can write it unchanged.
    delegate.write(writer, value);
  }
}

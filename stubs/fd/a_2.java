// Stand-in for a minified name: com.google.gson.stream.JsonReader under the name fd.a_2 (f0 = peek()
// as R8's unboxed enum, ordinal + 1; b0 = nextNull(); d0 = nextString(); N = getPreviousPath()).
// Holds the real JsonReader and hands each call on to it.
package fd;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

public final class a_2 {
    public final JsonReader real;

    public a_2(JsonReader real) {
        this.real = real;
    }

    /** peek(), as the unboxed enum value (ordinal + 1: NULL is 9). */
    public int f0() throws IOException { return real.peek().ordinal() + 1; }

    /** nextNull() */
    public void b0() throws IOException { real.nextNull(); }

    /** nextString() */
    public String d0() throws IOException { return real.nextString(); }

    /** getPreviousPath() */
    public String N() { return real.getPreviousPath(); }
}

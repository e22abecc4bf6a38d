// Stand-in for a minified name: com.google.gson.stream.JsonWriter under the name fd.b_2 (M = nullValue(),
// Z = value(String)). Holds the real JsonWriter and hands each call on to it.
package fd;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class b_2 {
    public final JsonWriter real;

    public b_2(JsonWriter real) {
        this.real = real;
    }

    /** nullValue() */
    public JsonWriter M() throws IOException { return real.nullValue(); }

    /** value(s) */
    public JsonWriter Z(String s) throws IOException { return real.value(s); }
}

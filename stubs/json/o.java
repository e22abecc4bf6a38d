// Stand-in for a minified name: com.google.gson.TypeAdapter under the name json.o. A real TypeAdapter:
// Gson's read(JsonReader) / write(JsonWriter, value) hand on to the decompiled read(fd.a_2) /
// write(fd.b_2, value); of(adapter) gives a json.o view of a real adapter.
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class o extends TypeAdapter<Object> {

    public abstract Object read(fd.a_2 reader) throws IOException;

    public abstract void write(fd.b_2 writer, Object value) throws IOException;

    @Override
    public final Object read(JsonReader in) throws IOException {
        return read(new fd.a_2(in));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        write(new fd.b_2(out), value);
    }

    /** The adapter itself when it already is a json.o, else a json.o that hands both calls on to it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static o of(TypeAdapter adapter) {
        if (adapter == null || adapter instanceof o) {
            return (o) adapter;
        }
        return new o() {
            @Override
            public Object read(fd.a_2 reader) throws IOException { return adapter.read(reader.real); }

            @Override
            public void write(fd.b_2 writer, Object value) throws IOException { adapter.write(writer.real, value); }
        };
    }
}

// Stand-in for a minified name: com.google.gson.Gson under the name json.e_2 (e = getAdapter). Holds
// the real Gson.
package json;

import com.google.gson.Gson;

public final class e_2 {
    public final Gson real;

    public e_2(Gson real) {
        this.real = real;
    }

    /** getAdapter(type) */
    public o e(ed.a_2<?> type) { return o.of(real.getAdapter(type.real)); }
}

// Stand-in for a minified name: com.google.gson.JsonObject under the name xc.k_2 (Java files name it,
// and JsonObject is final, so this holds the real JsonObject: of(object), real).
package xc;

import com.google.gson.JsonObject;

public final class k_2 {
    public final JsonObject real;

    private k_2(JsonObject real) {
        this.real = real;
    }

    public static k_2 of(JsonObject object) {
        return object == null ? null : new k_2(object);
    }

    @Override
    public boolean equals(Object other) { return other instanceof k_2 && real.equals(((k_2) other).real); }

    @Override
    public int hashCode() { return real.hashCode(); }

    @Override
    public String toString() { return real.toString(); }
}

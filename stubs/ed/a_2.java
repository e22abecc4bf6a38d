// Stand-in for a minified name: com.google.gson.reflect.TypeToken under the name ed.a_2 (a = the raw
// type). Holds the real TypeToken.
package ed;

import com.google.gson.reflect.TypeToken;

public final class a_2<T> {
    public final TypeToken<T> real;
    public final Class<? super T> a;

    public a_2(TypeToken<T> real) {
        this.real = real;
        this.a = real.getRawType();
    }

    /** TypeToken.get(type) */
    @SuppressWarnings("unchecked")
    public a_2(Class<T> type) {
        this(TypeToken.get(type));
    }
}

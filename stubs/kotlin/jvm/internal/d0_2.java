// Stand-in for a minified name: okhttp3.Headers.Builder under the name kotlin.jvm.internal.d0_2 (b =
// addLenient(name, value), e = build()). Holds the real builder.
package kotlin.jvm.internal;

import okhttp3.Headers;

public final class d0_2 {
    public final Headers.Builder real = new Headers.Builder();

    /** The decompiled constructor takes a kind (1: headers); it only makes the builder. */
    public d0_2(int kind) {
    }

    /** addLenient(name, value) */
    public d0_2 b(String name, String value) {
        real.addLenient$okhttp(name, value);
        return this;
    }

    /** build() */
    public Headers e() { return real.build(); }
}

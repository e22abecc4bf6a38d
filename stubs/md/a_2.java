// Stand-in for a minified name: ML Kit's com.google.mlkit.vision.barcode.common.Barcode under the name
// md.a_2 (a = its barcode source, whose Q is the source's barcode data, an app.support2.xc_2 with
// R = getRawValue()). It holds the real Barcode and reads the raw value through its public getter.
package md;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class a_2 {
    /** The real barcode. */
    public final Barcode real;
    /** The barcode's source. */
    public final Source a;

    public a_2(Barcode real) {
        this.real = real;
        this.a = new Source(new app.support2.xc_2(real.getRawValue()));
    }

    /** The barcode's source: Q is its data. */
    public static final class Source {
        public final Object Q;

        Source(Object data) {
            this.Q = data;
        }
    }
}

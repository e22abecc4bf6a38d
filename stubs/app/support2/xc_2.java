// Stand-in for a minified name: the barcode data that ML Kit's Barcode source holds, under the name
// app.support2.xc_2 (R = the raw value, Barcode.getRawValue()); made by md.a_2 from the real Barcode.
package app.support2;

public final class xc_2 {
    /** The raw value: the scanned text, or null. */
    public final String R;

    public xc_2(String rawValue) {
        this.R = rawValue;
    }
}

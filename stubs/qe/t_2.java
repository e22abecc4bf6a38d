// Stand-in for a minified name: com.journeyapps.barcodescanner.ScanOptions (zxing-android-embedded) under
// the name qe.t_2 (b = desiredBarcodeFormats, a(value, key) = addExtra(key, value)). The formats set in
// b are handed to the real options when the scan intent is made.
package qe;

import android.content.Context;
import android.content.Intent;

import com.journeyapps.barcodescanner.ScanOptions;

import java.util.List;

public class t_2 extends ScanOptions {
    /** desiredBarcodeFormats; null scans every format. */
    public List<String> b;

    /** addExtra(key, value), value first as the callers pass it. */
    public final t_2 a(Object value, String key) {
        addExtra(key, value);
        return this;
    }

    @Override
    public Intent createScanIntent(Context context) {
        if (b != null) {
            setDesiredBarcodeFormats(b);
        }
        return super.createScanIntent(context);
    }
}

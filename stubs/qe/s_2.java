// Stand-in for a minified name: com.journeyapps.barcodescanner.ScanIntentResult (zxing-android-embedded)
// under the name qe.s_2 (a = getContents(), g = getOriginalIntent()). The real result is final, so this
// holds it: the scanner's launcher (ScanContract) hands its result through of().
package qe;

import android.content.Intent;

import com.journeyapps.barcodescanner.ScanIntentResult;

public final class s_2 {
    /** The real result. */
    public final ScanIntentResult real;
    /** getContents(): the scanned text, null when the scan was cancelled. */
    public final String a;
    /** getOriginalIntent(): the scanner's result intent (MISSING_CAMERA_PERMISSION is an extra of it). */
    public final Intent g;

    public s_2(ScanIntentResult real) {
        this.real = real;
        this.a = real.getContents();
        this.g = real.getOriginalIntent();
    }

    public static s_2 of(ScanIntentResult real) {
        return new s_2(real);
    }
}

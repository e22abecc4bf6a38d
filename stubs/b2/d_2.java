// Stand-in for a minified name: b2.d_2, statics of androidx.compose.foundation.text.handwriting
// StylusHandwriting_androidKt (a = isStylusHandwritingSupported).
package b2;

import androidx.compose.foundation.text.handwriting.StylusHandwriting_androidKt;

public final class d_2 {
    private d_2() {}

    public static final boolean a = StylusHandwriting_androidKt.isStylusHandwritingSupported();
}

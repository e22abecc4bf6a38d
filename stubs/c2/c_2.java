// Stand-in for a minified name: androidx.compose.foundation.text.input.internal
// AndroidLegacyPlatformTextInputServiceAdapter under the name c2.c_2 (holds the real adapter; c = its
// currentRequest, private in the library, written by reflection).
package c2;

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import standin.compose.Hidden;

public final class c_2 {
    public final AndroidLegacyPlatformTextInputServiceAdapter real;
    private t_2 request;

    public c_2(AndroidLegacyPlatformTextInputServiceAdapter real) { this.real = real; }

    /** adapter.currentRequest */
    public t_2 getC() { return request; }

    public void setC(t_2 value) {
        request = value;
        Hidden.set(real, "currentRequest", value == null ? null : value.real);
    }
}

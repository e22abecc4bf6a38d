// Stand-in for a minified name: androidx.compose.foundation.gestures.BringIntoViewSpec under the name
// p1.e_2 (holds the real spec).
package p1;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class e_2 {
    public final BringIntoViewSpec real;

    public e_2(BringIntoViewSpec real) { this.real = real; }
}

// Stand-in for a minified name: androidx.compose.foundation.gestures.PressGestureScopeImpl under the name
// p1.x0_2 (an internal class of the library: this makes and holds one, on the pointer scope's density).
package p1;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import androidx.compose.ui.unit.Density;

public final class x0_2 {
    public final PressGestureScopeImpl real;

    public x0_2(Density density) { this.real = new PressGestureScopeImpl(density); }
}

// Stand-in for a minified name: androidx.compose.foundation.gestures.NestedScrollScope under the name
// p1.m1_2 (the scroll scope a ScrollingLogic.scroll block runs in; holds the real one).
package p1;

import androidx.compose.foundation.gestures.NestedScrollScope;

public final class m1_2 {
    public final NestedScrollScope real;

    public m1_2(NestedScrollScope real) { this.real = real; }
}

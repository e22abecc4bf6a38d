// Stand-in for a minified name: androidx.compose.foundation.gestures.ContentInViewNode under the name
// p1.j_2 (an internal node of the library: this holds one; N0(node, spec) = calculateScrollDelta(spec),
// private in the library, reached by reflection).
package p1;

import androidx.compose.foundation.gestures.ContentInViewNode;
import standin.compose.Hidden;

public final class j_2 {
    public final ContentInViewNode real;

    public j_2(ContentInViewNode real) { this.real = real; }

    public static float N0(j_2 node, e_2 spec) {
        return (Float) Hidden.call("androidx.compose.foundation.gestures.ContentInViewNode", "calculateScrollDelta",
                node.real, spec.real);
    }
}

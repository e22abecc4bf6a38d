// Stand-in for a minified name: androidx.compose.animation.ContentTransform under the name l1.x_2,
// made as x_2(enter, exit): holds the real ContentTransform of those transitions (z-index 0, the
// default SizeTransform).
package l1;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;

public final class x_2 {
    public final ContentTransform real;

    public x_2(k0_2 enter, l0_2 exit) {
        this.real = AnimatedContentKt.togetherWith(enter.real, exit.real);
    }
}

// Stand-in for a minified name: androidx.compose.animation.core.AnimationSpec under the name m1.j_2
// (an interface that extends the real one).
package m1;

import androidx.compose.animation.core.AnimationSpec;

public interface j_2<T> extends AnimationSpec<T> {
}

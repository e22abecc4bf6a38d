// Stand-in for a minified name: androidx.compose.animation.core.FloatAnimationSpec under the name
// m1.a0_2 (an interface that extends the real one).
package m1;

import androidx.compose.animation.core.FloatAnimationSpec;

public interface a0_2 extends FloatAnimationSpec {
}

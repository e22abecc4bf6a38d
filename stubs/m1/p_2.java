// Stand-in for a minified name: androidx.compose.animation.core.AnimationVector under the name m1.p_2 (a
// holder of the real vector: a = get(index), b = size). Every member hands on to the real vector.
package m1;

import androidx.compose.animation.core.AnimationVector;

public final class p_2 {
    public final AnimationVector real;

    public p_2(AnimationVector real) { this.real = real; }

    /** The value of one dimension. */
    public float a(int index) { return real.get$animation_core(index); }

    /** The number of dimensions. */
    public int b() { return real.getSize$animation_core(); }
}

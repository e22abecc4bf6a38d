// Stand-in for a minified name: androidx.compose.animation.core.Animations (the per-dimension float
// specs of a vectorized spec) under the name m1.q_2: get(index) gives the spec of one dimension.
package m1;

public interface q_2 {
    a0_2 get(int index);
}

// Stand-in for a minified name: Guava's Preconditions under the name kb.z8_2 (f = checkElementIndex,
// g = checkPositionIndexes), handing on to the real Guava.
package kb;

import com.google.common.base.Preconditions;

public final class z8_2 {
    private z8_2() {}

    /** Preconditions.checkElementIndex(index, size). */
    public static int f(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /** Preconditions.checkPositionIndexes(start, end, size). */
    public static void g(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}

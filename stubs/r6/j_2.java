// Stand-in for a minified name: an R8 outline in androidx.media3.common.util under the name r6.j_2
// (a = throw new IllegalStateException(), as Assertions.checkState(false) does).
package r6;

public final class j_2 {
    private j_2() {}

    public static void a() {
        throw new IllegalStateException();
    }
}

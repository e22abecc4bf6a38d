// Stand-in for a minified name: an R8-merged executor singleton class (CameraX's executors, not served
// here) under the name k0.a_2, as Bits builds it once (new a_2(0)) and keeps it in Q. The callers use
// only the constructor and the field.
package k0;

public final class a_2 {
    public static volatile a_2 Q;

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}

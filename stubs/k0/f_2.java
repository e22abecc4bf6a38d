// Stand-in for a minified name: an R8-merged executor singleton class (CameraX's executors, not served
// here) under the name k0.f_2, as Bits builds it once (new f_2(0)) and keeps it in R. The callers use
// only the constructor and the field.
package k0;

public final class f_2 {
    public static volatile f_2 R;

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}

// Stand-in for a minified name: an R8-merged singleton class under the name ci.a_2, as Bits builds it
// once (new a_2(4)) and keeps it in R. The callers use only the constructor and the field.
package ci;

public final class a_2 {
    public static volatile a_2 R;

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}

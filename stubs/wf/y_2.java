// Stand-in for a minified name: kotlin.Unit under the name wf.y_2 (a = the unit value).
// kotlin.Unit is a final object and the decompiled code declares variables of this type, so this is a
// singleton of its own that stands for Unit where the code returns or passes it (Unit values are only
// returned and discarded, or used as a constant key).
package wf;

public final class y_2 implements java.io.Serializable {
    private y_2() {}

    public static final y_2 a = new y_2();

    @Override
    public String toString() { return kotlin.Unit.INSTANCE.toString(); }
}

// Stand-in for a minified name: kotlin.Unit under the name wf.Unit (INSTANCE, and a, its minified alias).
// kotlin.Unit is a final object and the decompiled code declares variables of this type, so this is a
// singleton of its own that stands for Unit where the code returns or passes it. Files that use only
// Unit.INSTANCE import kotlin.Unit itself.
package wf;

public final class Unit implements java.io.Serializable {
    private Unit() {}

    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    @Override
    public String toString() { return kotlin.Unit.INSTANCE.toString(); }
}

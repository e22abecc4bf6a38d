// Stand-in for a minified name: the class of the composer's "nothing remembered yet" sentinel
// (Composer.Empty). Its one instance is l_2.a; the composer wrapper maps it to Composer.Empty.
// R8 also moved a Recomposer static here: a(info) = Recomposer.Companion.removeRunning(info) (private in
// the library, reached by reflection).
package o2;

public final class w0_2 {
    w0_2() {}

    @Override public String toString() { return "Empty"; }

    /** Recomposer.Companion.removeRunning(recomposerInfo) */
    public static void a(Object info) {
        standin.compose.Hidden.call("androidx.compose.runtime.Recomposer$Companion", "removeRunning",
                androidx.compose.runtime.Recomposer.Companion, info);
    }
}

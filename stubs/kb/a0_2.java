// Stand-in for a minified name: androidx.core.content.ContextCompat under the name kb.a0_2
// (c = checkSelfPermission), handing on to the real ContextCompat.
package kb;

public final class a0_2 {
    private a0_2() {}

    /** ContextCompat.checkSelfPermission(context, permission). */
    public static int c(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}

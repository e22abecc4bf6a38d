// Stand-in for a minified name: Compose's InlineClassHelper outline under the name w3.a_2
// (b = throwIllegalStateException(message)).
package w3;

public final class a_2 {
    private a_2() {}

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}

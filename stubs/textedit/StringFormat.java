// Stand-in for an R8 outline class under the name textedit.StringFormat. The member written here:
// i(a, b, c) = a + b + c (a string step of the route classes' toString, as o4.n_2.i).
package textedit;

public final class StringFormat {
    private StringFormat() {}

    public static String i(String a, Object b, String c) {
        return a + b + c;
    }

    /** prefix + value (a label and its number). */
    public static String format(String prefix, int value) {
        return prefix + value;
    }

    public static java.nio.ByteBuffer encode(java.nio.charset.CharsetEncoder encoder, java.nio.charset.CodingErrorAction action, String text) {
        encoder.onMalformedInput(action);
        try {
            return encoder.encode(java.nio.CharBuffer.wrap(text));
        } catch (java.nio.charset.CharacterCodingException e) {
            throw new RuntimeException(e);
        }
    }
}

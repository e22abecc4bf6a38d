// Stand-in for an R8 outline class under the name app.actions.k1_2: shared steps of data-class
// hashCode and toString (b = (hash + text.hashCode()) * multiplier; k = append two strings and give
// the text, as app.actions.ExceptionsKt.k).
package app.actions;

public final class k1_2 {
    private k1_2() {}

    /** (hash + text.hashCode()) * multiplier. */
    public static int b(int hash, int multiplier, String text) { return (hash + text.hashCode()) * multiplier; }

    /** sb.append(a).append(b).toString(). */
    public static String k(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
}

// Stand-in for an R8 outline class under the name app.actions.ExceptionsKt: the shared tail of
// string building its callers show (k = append two strings and give the text).
package app.actions;

public final class ExceptionsKt {
    private ExceptionsKt() {}

    /** sb.append(a).append(b).toString(). */
    public static String k(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
}

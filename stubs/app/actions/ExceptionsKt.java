// Stand-in for an R8 outline class under the name app.actions.ExceptionsKt: the shared tail of
// string building its callers show (k = append two strings and give the text), and the shared head
// and tail of material-icons path building (startPath = PathBuilder().moveTo, finishPath = two lineTo then
// close).
package app.actions;

public final class ExceptionsKt {
    private ExceptionsKt() {}

    /** sb.append(a).append(b).toString(). */
    public static String k(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }

    /** prefix + a + separator + b (a count "a de b" after its label). */
    public static String joinText(String prefix, int a, int b, String separator) { return prefix + a + separator + b; }

    /** A new androidx.compose.ui.graphics.vector.PathBuilder that starts with moveTo(x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder startPath(float x, float y) {
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(x, y);
        return path;
    }

    /** path.lineTo(x1, y1), lineTo(x2, y2), close(). */
    public static androidx.compose.ui.graphics.vector.PathBuilder finishPath(androidx.compose.ui.graphics.vector.PathBuilder path,
            float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
        return path;
    }
}

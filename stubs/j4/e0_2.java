// Stand-in for a minified name: androidx.compose.ui.text.SaversKt under the name j4.e0_2 (a = save(value,
// saver, scope); b = the library's AnnotationRangeListSaver, the saver of an AnnotatedString's ranges).
package j4;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import java.lang.reflect.Field;

public final class e0_2 {
    private e0_2() {}

    /** AnnotationRangeListSaver (private in the library; read from its field). */
    public static final Saver<?, ?> b = rangeListSaver();

    private static Saver<?, ?> rangeListSaver() {
        try {
            Field field = SaversKt.class.getDeclaredField("AnnotationRangeListSaver");
            field.setAccessible(true);
            return (Saver<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("SaversKt.AnnotationRangeListSaver not found", e);
        }
    }

    /** save(value, saver, scope): the saver's saveable form of the value (null for null). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(Object value, Saver saver, SaverScope scope) {
        return SaversKt.save(value, saver, scope);
    }
}

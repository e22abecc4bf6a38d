// Stand-in for a made-up name: entries.DefaultsHolder is Compose's text savers (androidx.compose.ui.text
// SaversKt) as FieldMapper kinds 27 and 28 read them: valueConverter is the SpanStyle saver and
// listConverter the saver of an AnnotatedString's annotation ranges, each seen through its restore
// function. The SpanStyle saver is public (SaversKt.getSpanStyleSaver()); the annotation-range list
// saver is a private field of SaversKt, read once by reflection.
package entries;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.SaversKt;
import java.lang.reflect.Field;
import kotlin.jvm.functions.Function1;

public final class DefaultsHolder {
    private DefaultsHolder() {}

    /** A saver seen through its restore function. */
    public static final class Converter {
        public final Function1<Object, Object> restore;

        Converter(Saver<?, Object> saver) {
            this.restore = saver::restore;
        }
    }

    public static final Converter valueConverter = new Converter(SaversKt.getSpanStyleSaver());

    public static final Converter listConverter = new Converter(privateSaver("AnnotationRangeListSaver"));

    @SuppressWarnings("unchecked")
    private static Saver<?, Object> privateSaver(String name) {
        try {
            Field field = SaversKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Saver<?, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

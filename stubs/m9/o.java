// Stand-in for a minified name: coil.compose AsyncImage under the name m9.o (b = AsyncImage with an
// image loader, c = AsyncImage with the singleton loader). Each calls the real composable by its JVM
// name through java.lang.invoke, with the caller's arguments, composer, changed bits and default mask
// (the parameters the caller does not pass are defaulted by that mask).
package m9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class o {
    private o() {}

    private static MethodHandle withLoader;
    private static MethodHandle singleton;

    private static MethodHandle find(String owner, String name, Class<?>... params) {
        try {
            Class<?> cls = Class.forName(owner);
            return MethodHandles.publicLookup().findStatic(cls, name, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("coil-compose " + name + " not found", e);
        }
    }

    /**
     * AsyncImage(model, contentDescription, imageLoader, modifier, transform, onState, alignment,
     * contentScale, alpha, colorFilter, filterQuality, clipToBounds, modelEqualityDelegate).
     */
    public static void b(Object model, String contentDescription, coil.ImageLoader imageLoader, Modifier modifier,
                         ContentScale contentScale, Composer composer, int changed, int changed1, int defaults) {
        if (withLoader == null) {
            withLoader = find("coil.compose.AsyncImageKt", "AsyncImage-QgsmV_s",
                    Object.class, String.class, coil.ImageLoader.class, Modifier.class,
                    kotlin.jvm.functions.Function1.class, kotlin.jvm.functions.Function1.class,
                    androidx.compose.ui.Alignment.class, ContentScale.class, float.class,
                    androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                    coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);
        }
        try {
            withLoader.invoke(model, contentDescription, imageLoader, modifier, null, null, null, contentScale,
                    0f, null, 0, false, null, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * AsyncImage(model, contentDescription, modifier, transform, onState, alignment, contentScale,
     * alpha, colorFilter, filterQuality, clipToBounds, modelEqualityDelegate) with the singleton loader.
     */
    public static void c(Object model, String contentDescription, Modifier modifier, Composer composer,
                         int changed, int defaults) {
        if (singleton == null) {
            singleton = find("coil.compose.SingletonAsyncImageKt", "AsyncImage-gl8XCv8",
                    Object.class, String.class, Modifier.class,
                    kotlin.jvm.functions.Function1.class, kotlin.jvm.functions.Function1.class,
                    androidx.compose.ui.Alignment.class, ContentScale.class, float.class,
                    androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                    coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);
        }
        try {
            singleton.invoke(model, contentDescription, modifier, null, null, null, null, 0f, null, 0, false, null,
                    composer, changed, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}

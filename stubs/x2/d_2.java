// Stand-in for a minified name: androidx.compose.runtime.saveable.SaveableStateHolderImpl under the
// name x2.d_2, built from its map of saved states. The library class is package-private, so the
// stand-in makes the real one (reflectively) and hands every call on to it, as x2.c_2 does.
package x2;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class d_2 extends c_2 {
    public d_2(Map<Object, Map<String, List<Object>>> savedStates) {
        super(newHolder(savedStates));
    }

    private static SaveableStateHolder newHolder(Map savedStates) {
        try {
            Constructor<?> constructor = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
                    .getDeclaredConstructor(Map.class);
            constructor.setAccessible(true);
            return (SaveableStateHolder) constructor.newInstance(savedStates);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

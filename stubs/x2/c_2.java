// Stand-in for a minified name: androidx.compose.runtime.saveable.SaveableStateHolder under the name
// x2.c_2 (a = SaveableStateProvider(key, content)): a wrapper that hands every call on to the real
// holder (rememberSaveableStateHolder's).
package x2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.jvm.functions.Function2;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public class c_2 implements SaveableStateHolder {
    public final SaveableStateHolder holder;

    public c_2(SaveableStateHolder holder) {
        this.holder = holder;
    }

    /** SaveableStateProvider(key, content). */
    public void a(Object key, Object content, Composer composer, int changed) {
        SaveableStateProvider(key, (Function2) Real.block(content, 2), composer, changed);
    }

    @Override
    public void SaveableStateProvider(Object key, Function2 content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }

    @Override
    public void removeState(Object key) {
        holder.removeState(key);
    }
}

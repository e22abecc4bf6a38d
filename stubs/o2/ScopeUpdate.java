// Stand-in for a minified name: what Composer.endRestartGroup() gives the decompiled code. The code
// stores its restart lambda in d; the real scope calls it with this composer's wrapper.
package o2;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ScopeUpdate {
    /** The restart lambda: (composer, changed) -> Unit. */
    public Function2 d;

    static ScopeUpdate of(ScopeUpdateScope scope) {
        if (scope == null) return null;
        ScopeUpdate update = new ScopeUpdate();
        scope.updateScope((composer, changed) -> {
            Function2 block = update.d;
            if (block != null) block.invoke(r_2.wrap(composer), changed);
            return Unit.INSTANCE;
        });
        return update;
    }
}

// Stand-in for a minified name: androidx.compose.material3.BadgeKt under the name k2.r_2 (a = Badge,
// b = BadgedBox). The callers' versions take no default mask: a slot left null is defaulted.
package k2;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r_2 {
    private r_2() {}

    private static MethodHandle badge;

    /** Badge(modifier, containerColor, contentColor, content). */
    public static void a(Object modifier, long containerColor, long contentColor, Object content, Composer composer, int changed) {
        if (badge == null) {
            badge = Real.method(BadgeKt.class, "Badge-eopBjH0", void.class, Modifier.class, long.class, long.class,
                    Function3.class, Composer.class, int.class, int.class);
        }
        Real.call(badge, Real.of(modifier, Modifier.class), containerColor, contentColor, Real.block(content, 3), composer, changed,
                modifier == null ? 1 : 0);
    }

    /** BadgedBox(badge, modifier, content). */
    public static void b(Object badgeContent, Object modifier, Object content, Composer composer, int changed) {
        BadgeKt.BadgedBox((Function3) Real.block(badgeContent, 3), Real.of(modifier, Modifier.class), (Function3) Real.block(content, 3),
                composer, changed, modifier == null ? 2 : 0);
    }
}

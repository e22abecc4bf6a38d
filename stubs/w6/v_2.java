// Stand-in for a minified name: androidx.navigation.NavHostController under the name w6.v_2 (C =
// navigate(route), p = popBackStack(), D = navigate(route) as a single top, E = navigate(route)
// clearing the back stack). It is a real NavHostController, so it passes wherever one is wanted.
// nav.AppNavigator (the app's navigator) extends it and makes C, D and E act on its own back stack.
package w6;

import android.content.Context;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public class v_2 extends NavHostController {
    public v_2(Context context) {
        super(context);
    }

    /** navigate(route) */
    public void C(Object route) {
        navigate(route);
    }

    /** popBackStack() */
    public final boolean p() {
        return popBackStack();
    }

    /** navigate(route) { launchSingleTop = true } */
    public void D(Object route) {
        navigate(route, options -> {
            options.setLaunchSingleTop(true);
            return Unit.INSTANCE;
        });
    }

    /** navigate(route) { popUpTo(graph) { inclusive = true }; launchSingleTop = true }: the route becomes the only entry. */
    public void E(Object route) {
        final int graphId = getGraph().getId();
        navigate(route, options -> {
            options.popUpTo(graphId, popUpTo -> {
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
            });
            options.setLaunchSingleTop(true);
            return Unit.INSTANCE;
        });
    }
}

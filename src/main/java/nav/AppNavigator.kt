package nav

import android.content.Context
import androidx.navigation.NavDirections
import snapshot.SnapshotList

/**
 * The app's navigator: a back stack of [Route]s, the last one on screen. MainActivity pushes routes
 * on it from links and notifications, and the screens get it as their NavController (it is a
 * w6.v_2, so a NavHostController): the decompiled screens' C / D / E / p and the readable screens'
 * navigate(route) and popBackStack() all act on [backStack] (a [Route] is a NavDirections, so a
 * readable screen's navigate(route) on its NavController is the navigate(NavDirections) below).
 * The back stack is snapshot state, so the composition that reads it (main.MainContent) redraws
 * when it changes.
 */
class AppNavigator(context: Context) : w6.v_2(context) {

    /** The routes, oldest first. */
    val backStack = SnapshotList()

    /** The route on screen, or null while the stack is empty. */
    val current: Route?
        get() = backStack.lastOrNull() as Route?

    /** Opens [route] on top of the current one. */
    fun navigate(route: Route) {
        backStack.add(route)
    }

    /** A readable screen's navController.navigate(route): the route is a [Route]. */
    override fun navigate(directions: NavDirections) {
        navigate(directions as Route)
    }

    /** navigate(route) */
    override fun C(route: Any) {
        navigate(route as Route)
    }

    /** navigate(route) as a single top: a route already on top is not pushed again. */
    override fun D(route: Any) {
        if (current != route) navigate(route as Route)
    }

    /** The route becomes the only entry. */
    override fun E(route: Any) {
        backStack.clear()
        navigate(route as Route)
    }

    /** Goes back one route; the last one stays, and then this returns false. */
    override fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        return true
    }
}

package nav

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.ui3.Agreement
import app.ui3.Dispute
import app.ui3.Operation
import app.ui3.TicketId
import snapshot.SnapshotList

/**
 * The app's navigator: a back stack of [Route]s, the last one on screen. MainActivity pushes routes
 * on it from links and notifications, and the screens get it as their NavController (it is a
 * w6.v_2, so a NavHostController): the decompiled screens' C / D / E / p and the readable screens'
 * navigate(route) and popBackStack() all act on [backStack] (a [Route] is a NavDirections, so a
 * readable screen's navigate(route) on its NavController is the navigate(NavDirections) below).
 * The back stack is snapshot state, so the composition that reads it (main.MainContent) redraws
 * when it changes. The readable screens' string routes ("comprobante/<uuid>" ...) land on the same
 * back stack as the [Route] each stands for (see [stringRoutes]).
 */
class AppNavigator(context: Context) : w6.v_2(context) {

    /**
     * The string routes the readable screens navigate to, and the [Route] of each. NavController's
     * navigate(String) is final and looks the route up in a graph: the graph below holds these
     * patterns as destinations of [StringRoutes], which pushes the matching Route.
     */
    private val stringRoutes: Map<String, (Bundle) -> Route> = mapOf(
        "comprobante/{uuid}" to { Operation(it.getString("uuid")!!) },
        "cuaderno/reportes" to { NotebookReports },
        "verificar_identidad" to { Kyc },
        "soporte" to { Support },
        "soporte/nueva" to { NewTicket },
        "ayuda" to { HelpCenter },
        "soporte/ticket/{uuid}" to { TicketId(it.getString("uuid")) },
        "acuerdo/{id}" to { Agreement(it.getString("id")) },
        "reclamo/{id}" to { Dispute(it.getString("id")) },
        "chat/{id}/info" to { GroupInfo(it.getString("id")!!) },
        "grupo/{id}" to { GroupInfo(it.getString("id")!!) },
        "perfil/{uuid}" to { app.ui3.Usuario(it.getString("uuid")!!) },
        "miembros/{id}" to { app.ui3.SplitConversation(it.getString("id")!!) },
        "nuevo_estado" to { NewStatus },
        "ver_estado/{uuid}" to { StatusOf(it.getString("uuid")!!) },
    )

    @Navigator.Name("route")
    private inner class StringRoutes : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)

        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
            for (entry in entries) {
                val route = stringRoutes[entry.destination.route] ?: continue
                navigate(route(entry.arguments ?: Bundle()))
            }
        }
    }

    init {
        val routes = StringRoutes()
        navigatorProvider.addNavigator(routes)
        val graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        // The start destination stands for no route: setting the graph pushes nothing.
        graph.addDestination(routes.createDestination().apply { route = "inicio" })
        stringRoutes.keys.forEach { pattern -> graph.addDestination(routes.createDestination().apply { route = pattern }) }
        graph.setStartDestination("inicio")
        setGraph(graph, null)
    }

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

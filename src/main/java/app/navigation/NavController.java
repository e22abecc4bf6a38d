package app.navigation;

/**
 * Written from its one user (ViewEventHandler): the app's navigator as that handler holds it.
 * navigate(route) opens a route (a nav.Route, such as app.ui3.Usuario, a ticket or an
 * app.ui3.Operation) on the app's navigator (nav.AppNavigator); expanded is the snapshot state that
 * the handler's screen transition reads (true = the slides run the other way).
 */
public class NavController {
    public final nav.AppNavigator navigator;
    public final o2.j1_2 expanded;

    public NavController(nav.AppNavigator navigator, o2.j1_2 expanded) {
        this.navigator = navigator;
        this.expanded = expanded;
    }

    /** Opens route on top of the current one. */
    public void navigate(Object route) {
        navigator.navigate((nav.Route) route);
    }
}

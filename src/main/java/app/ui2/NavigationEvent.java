/*
 * When invoked, turns a numeric route kind into one call on $navController, so a single class
 * serves every navigation button. Seven kinds call C with a route object: Home, Search, Profile,
 * Settings, Map, Help and About. Kind 7 calls E with ChatRoute. Kinds 2, 3, 6, 8, 10, 11, 12, 14,
 * 16 and 17 call p with no target.
 */
package app.ui2;

import w6.v_2;

import app.ui3.ChatRoute;
import app.ui3.AboutRoute;
import app.ui3.HelpRoute;
import app.ui3.HomeRoute;
import app.ui3.LoginRoute;
import app.ui3.MapRoute;
import app.ui3.ProfileRoute;
import app.ui3.SearchRoute;
import app.ui3.SettingsRoute;

import wf.y_2;

public final class NavigationEvent implements jg.a_2 {
    public final int $kind;
    public final v_2 $navController;

    /**
     * The parameters are (controller, kind), the reverse of the field order; the kind is fixed at
     * construction, so one instance always performs the same navigation.
     */
    public NavigationEvent(v_2 navController, int routeKind) {
        this.$kind = routeKind;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.$navController.C(HomeRoute.INSTANCE);
                break;
            case 1:
                this.$navController.C(SearchRoute.INSTANCE);
                break;
            case 2:
                this.$navController.p();
                break;
            case 3:
                this.$navController.p();
                break;
            case 4:
                this.$navController.C(ProfileRoute.INSTANCE);
                break;
            case 5:
                this.$navController.C(SettingsRoute.INSTANCE);
                break;
            case 6:
                this.$navController.p();
                break;
            case 7:
                this.$navController.E(ChatRoute.INSTANCE);
                break;
            case 8:
                this.$navController.p();
                break;
            case 9:
                this.$navController.C(MapRoute.INSTANCE);
                break;
            case 10:
                this.$navController.p();
                break;
            case 11:
                this.$navController.p();
                break;
            case 12:
                this.$navController.p();
                break;
            case 13:
                this.$navController.C(HelpRoute.INSTANCE);
                break;
            case 14:
                this.$navController.p();
                break;
            case 15:
                this.$navController.C(AboutRoute.INSTANCE);
                break;
            case 16:
                this.$navController.p();
                break;
            case 17:
                this.$navController.p();
                break;
            // Every kind without its own case, including negative values and anything above 17,
            // goes to LoginRoute through C.
            default:
                this.$navController.C(LoginRoute.INSTANCE);
                break;
        }

        return y_2.a;
    }
}

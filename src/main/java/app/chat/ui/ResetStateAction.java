/*
 * Navigation callback. classId 0 and 1 both set state to false and navigate to HomeRoute through
 * navController.C. Any other value sets state to null, clears the AppState session, calls
 * SessionManager.cerrarSesion and navigates to LoginRoute through navController.E.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import app.chat.AppState;
import kotlin.Unit;
import app.ui3.HomeRoute;
import app.ui3.LoginRoute;
import app.ui3.SessionManager;

public final class ResetStateAction implements Function0 {
    public final int classId;
    public final w6.v_2 navController;
    public final o2.b1_2 state;

    public ResetStateAction(w6.v_2 navController, o2.b1_2 mutableState, int i10) {
        this.classId = i10;
        this.navController = navController;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        HomeRoute homeRoute = HomeRoute.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // The state is reset before navigating, so it is already false once HomeRoute is
                // requested.
                this.state.setValue(Boolean.FALSE);
                this.navController.C(homeRoute);
                return unit;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.navController.C(homeRoute);
                return unit;
            default:
                // Here the state becomes null rather than false. Session clearing and cerrarSesion
                // both finish before navController.E is reached.
                this.state.setValue(null);
                AppState.INSTANCE.getSession().clear();
                SessionManager sessionManager = SessionManager.INSTANCE;
                sessionManager.cerrarSesion();
                this.navController.E(LoginRoute.INSTANCE);
                return unit;
        }
    }
}

package nav;

import android.os.Bundle;
import androidx.navigation.NavDirections;

/**
 * A screen of the app, as the back stack of {@link AppNavigator} holds it. Each route is an object,
 * or a small value class whose fields say what the screen shows (app.ui3's route classes:
 * Conversation, Agreement, SendRequest ...). Equal routes stand for the same screen.
 *
 * <p>A route is also a NavDirections: the readable screens hold the navigator as an androidx
 * NavController and call {@code navController.navigate(route)}; with a route that call is
 * NavController's open {@code navigate(NavDirections)}, which AppNavigator overrides to push the route
 * on its back stack (the typed {@code navigate(T)} is final and would look for a NavGraph). The action
 * id and arguments are not used: the route itself is the destination.
 */
public interface Route extends NavDirections {
    @Override
    default int getActionId() {
        return 0;
    }

    @Override
    default Bundle getArguments() {
        return new Bundle();
    }
}

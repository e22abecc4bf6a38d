package main

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import app.chat.AppState
import app.ui3.MainRoute
import nav.AppNavigator
import nav.Welcome

/** The state of MainActivity that outlives its recreation: the navigator and the app lock. */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    /** Starts on the main screen with a session, on Welcome without one. */
    val navigator = AppNavigator(application).apply {
        navigate(if (AppState.session().isLoggedIn()) MainRoute else Welcome)
    }

    /** True while the app asks to be unlocked (set on a cold start or a return from background). */
    val locked = mutableStateOf(false)
}

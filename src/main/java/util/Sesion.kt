package util

import app.chat.AppState
import app.chat.PreferenceStore

/** The signed-in session as the screens read it. */
class SesionActual(private val store: PreferenceStore) {
    /** The signed-in user's uuid; null when nobody is signed in. */
    fun uuidUsuario(): String? = store.accountId()
}

/** The current session (AppState's store). */
fun sesionActual(): SesionActual = SesionActual(AppState.session)

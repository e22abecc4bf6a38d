package app.lifecycle

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.AppState
import com.galbelia.app.GalbeLiaApp

/**
 * El ciclo de vida del proceso: al pasar a primer plano refresca; al irse a segundo plano anota
 * cuándo, para que MainActivity pida el bloqueo al volver.
 */
class AppLifecycleObserver(private val app: GalbeLiaApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        GalbeLiaApp.refresh(app, true)
    }

    override fun onStop(owner: LifecycleOwner) {
        AppState.backgroundedAt = SystemClock.elapsedRealtime()
    }
}

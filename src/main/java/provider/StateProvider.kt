package provider

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.galbelia.app.MainActivity
import fragment.HostCallbacks

/**
 * The saved-state provider MainActivity registers under "android:support:lifecycle" (kind 2): when
 * its state is saved, the fragments that were at least started go back to CREATED and the
 * fragments' lifecycle gets ON_STOP. It saves nothing of its own.
 */
class StateProvider(@JvmField val kind: Int, @JvmField val activity: MainActivity) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        while (MainActivity.moveFragmentsToCreated((activity.fragmentController.host as HostCallbacks).fragmentManager)) {
        }
        activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return Bundle()
    }
}

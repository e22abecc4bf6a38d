package fragment

import androidx.core.util.Consumer
import com.galbelia.app.MainActivity

/**
 * MainActivity's listener for configuration changes (kind 0) and new intents (kind 1): either one
 * marks the fragments' state as not saved.
 */
class HostListener(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        activity.fragmentController.dispatchPending()
    }
}

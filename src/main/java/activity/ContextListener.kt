package activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.galbelia.app.MainActivity

/** MainActivity's listener for its context (kind 1): once it is there, the fragments' host is attached. */
class ContextListener(@JvmField val activity: MainActivity, @JvmField val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.fragmentController.attachHost(null)
    }
}

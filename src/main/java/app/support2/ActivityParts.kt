package app.support2

import android.content.Context
import android.content.ContextWrapper
import com.galbelia.app.MainActivity

/** Written from FlowStarter's calls: the activity a context belongs to. */
object ActivityUtils {
    /** The MainActivity that [context] is or wraps, or null when it runs elsewhere. */
    @JvmStatic
    fun findMainActivity(context: Context): MainActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is MainActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}

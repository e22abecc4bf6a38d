package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

/**
 * Creates a [Handler] bound to the main looper.
 */
class MainHandlerProvider(arity: Int) : Lambda<Handler>(arity), () -> Handler {
    /**
     * Each call builds a new Handler, and work posted to it runs on the main thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INSTANCE = MainHandlerProvider(0)
    }
}

/*
 * Handles one value change for two kinds of source. Kind 0 stores a boolean sound setting, writes
 * it under "sonido_muuu" and plays the sound when it is switched on. Any other kind passes the
 * value to a y2.u_2 while holding the lock on its g.
 */
package verification

import android.content.Context
import app.chat.ChatSettings
import app.sounds.NotificacionesUtil

class SoundToggleHandler(
    val kind: Int,
    val source: Any
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val context = source as Context
                val show = value as Boolean
                ChatSettings.sonidoMuuu.value = show
                ChatSettings.p.edit().putBoolean("sonido_muuu", show).apply()
                // Al activarlo se reproduce el sonido como muestra
                if (show) {
                    NotificacionesUtil.playSound(context, "muuu")
                }
            }
            else -> {
                val observer = source as y2.u_2
                synchronized(observer.g) {
                    // i and b must be non-null here, or !! throws NullPointerException inside the
                    // lock.
                    val current = observer.i!!
                    val key = current.b!!
                    val index = current.d
                    var set = current.c
                    // The set is made once per current and stored both in current.c and under key
                    // through f.m, so later calls find and reuse it.
                    if (set == null) {
                        set = j1.d0_2()
                        current.c = set
                        current.f.m(key, set)
                    }
                    current.c(value, index, key, set)
                }
            }
        }
    }
}

package app.viewmodel.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.ui.StatePair
import app.effects.StopEffect
import com.galbelia.app.datos.Mensaje
import kotlin.jvm.internal.Ref

/**
 * Observador de ciclo de vida que ejecuta [effect] sobre [scope] y guarda su
 * resultado en [lifecycleHolder]. Con [kind] 0 lo hace al reanudarse y lo suelta
 * al pausarse; en otro caso lo hace al iniciarse y lo suelta al detenerse.
 */
internal class StateObserver(
    val scope: LifecycleOwner,
    val lifecycleHolder: Ref.ObjectRef<Any?>,
    val effect: (LifecycleOwner) -> Any?,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Kind 0 requires scope to be a ResumePauseScope. The cast runs on every event, so
                // another scope type throws even for events that are ignored.
                val resumeScope = scope as ResumePauseScope
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        lifecycleHolder.element = effect(resumeScope)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // Si hay un mensaje, marca la segunda bandera y suelta el resultado.
                        val tracker = lifecycleHolder.element as StatePair?
                        if (tracker != null && tracker.first.value as Mensaje? != null) {
                            tracker.second.value = true
                        }
                        // Clearing the holder means a later pause with no new resume sets no flag.
                        lifecycleHolder.element = null
                    }
                    else -> Unit
                }
            }
            else -> {
                // Every kind other than 0 requires a StartStopScope. The cast throws on any event
                // if scope is another type.
                val startScope = scope as StartStopScope
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        lifecycleHolder.element = effect(startScope)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // The held value must be a StopEffect or null. Clearing it afterwards
                        // means a second ON_STOP without a new ON_START runs nothing.
                        val stopEffect = lifecycleHolder.element as StopEffect?
                        stopEffect?.run()
                        lifecycleHolder.element = null
                    }
                    else -> Unit
                }
            }
        }
    }

}

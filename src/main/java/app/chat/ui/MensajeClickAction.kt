/*
 * Handles taps on a chat message. The constructor used sets the variant: (view, acciones, mensaje)
 * gives a click, and (mensaje, view, acciones) gives a long click.
 */
package app.chat.ui

import android.view.View
import app.ui3.UiComponents
import app.chat.ui.MessageActions as ChatActions
import com.galbelia.app.datos.Mensaje

class MensajeClickAction private constructor(
    val variant: Int,
    val view: View,
    val acciones: ChatActions,
    val mensaje: Mensaje
) : () -> Unit {
    constructor(view: View, acciones: ChatActions, mensaje: Mensaje) : this(0, view, acciones, mensaje)

    constructor(mensaje: Mensaje, view: View, acciones: ChatActions) : this(1, view, acciones, mensaje)


    public override operator fun invoke(): Unit = when (variant) {
        0 -> {
            UiComponents.performTickHaptic(view)
            acciones.onClick(mensaje)
        }
        else -> if (mensaje.eliminado != true && mensaje.localId == null) {
            UiComponents.performTickHaptic(view)
            acciones.onLongClick(mensaje)
        } else Unit
    }
}

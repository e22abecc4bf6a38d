/*
 * Wraps one message action as a no-argument callback. Mode 0 and any unlisted mode call
 * deleteMessage with false, mode 1 calls it with true, and mode 2 launches toggleFeatured with the
 * flipped destacado value, treating null as false. Every branch then invokes then.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje
import kotlin.jvm.functions.Function0

class MessageStateAction(
    val viewModel: ChatViewModel,
    val message: Mensaje,
    val then: Function0<Unit>,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> { viewModel.deleteMessage(message, false); then.invoke() }
            1 -> { viewModel.deleteMessage(message, true); then.invoke() }
            2 -> {
                // Toggles the message's "destacado" flag
                val nextPinned = !(message.destacado ?: false)
                viewModel.launchInScope { toggleFeatured(viewModel, message, nextPinned) }
                then.invoke()
            }
            else -> { viewModel.deleteMessage(message, false); then.invoke() }
        }
    }
}

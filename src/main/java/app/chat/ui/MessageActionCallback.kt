/*
 * Turns one message and a numeric action kind into a no-argument callback that calls the matching
 * MessageCallbacks entry when invoked. The kind is fixed at construction, and the secondary
 * constructor picks kind 3.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

class MessageActionCallback(private val callbacks: MessageCallbacks, private val message: Mensaje, private val kind: Int) : () -> Unit {

    constructor(message: Mensaje, callbacks: MessageCallbacks) : this (callbacks, message, 3)

    override fun invoke() {
        // Kinds 0 and 1 both retry. Kinds 7 and 8 pin and unpin. Kinds 9 and 10 star and unstar.
        // Any kind outside 0 to 10 opens the info callback.
        when (kind) {
            0 -> callbacks.onRetry.invoke(message)
            1 -> callbacks.onRetry.invoke(message)
            2 -> callbacks.onReply.invoke(message)
            // Kind 3 decides by state. A message whose localEstado is "error" is retried.
            // Otherwise images and videos open as media and documents as documents, and any other
            // tipo does nothing.
            3 -> {
                val error = message.localEstado == "error"
                if (error) callbacks.onRetry.invoke(message)
                else {
                    if (message.tipo == "imagen" || message.tipo == "video") callbacks.onOpenMedia.invoke(message)
                    else if (message.tipo == "documento") callbacks.onOpenDocument.invoke(message)
                }
            }
            4 -> callbacks.onCopy.invoke(message)
            5 -> callbacks.onForward.invoke(message)
            6 -> callbacks.onDelete.invoke(message)
            7 -> callbacks.onPinChange.invoke(message, true)
            8 -> callbacks.onPinChange.invoke(message, false)
            9 -> callbacks.onStarChange.invoke(message, true)
            10 -> callbacks.onStarChange.invoke(message, false)
            else -> callbacks.onInfo.invoke(message)
        }
    }
}

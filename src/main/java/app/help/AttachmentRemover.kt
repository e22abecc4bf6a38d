package app.help

import androidx.compose.runtime.MutableState

/**
 * The click of a chosen attachment's remove button: clears the attachment state it is given, so the
 * reply goes without it. kind numbers the form that built it (7: a ticket's reply form).
 */
class AttachmentRemover(private val attachment: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (attachment as MutableState<Any?>).value = null
    }
}

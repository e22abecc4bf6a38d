package app.chat.ui

import com.galbelia.app.datos.Mensaje

/**
 * What a message row can ask of its screen, one callback each: retry a failed send, reply, open
 * its photo or video, open its document, copy, forward, delete, pin or unpin, star or unstar, and
 * show its info. The flag of onPinChange and onStarChange is the new state.
 */
class MessageCallbacks(
    val onRetry: (Mensaje) -> Unit,
    val onReply: (Mensaje) -> Unit,
    val onOpenMedia: (Mensaje) -> Unit,
    val onOpenDocument: (Mensaje) -> Unit,
    val onCopy: (Mensaje) -> Unit,
    val onForward: (Mensaje) -> Unit,
    val onDelete: (Mensaje) -> Unit,
    val onPinChange: (Mensaje, Boolean) -> Unit,
    val onStarChange: (Mensaje, Boolean) -> Unit,
    val onInfo: (Mensaje) -> Unit,
)

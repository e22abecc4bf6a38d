/*
 * Installs the swipe gesture for a chat row by handing press and drag detection to
 * detectPressAndDrag. The drag, reset and settle handlers it passes all share the same offset,
 * threshold and scope. The private primary constructor is reached only through the two secondary
 * ones, and each of those fixes kindTag together with what first and second hold.
 */
package app.chat.ui

import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.galbelia.app.datos.Mensaje
import app.chat.ui.MessageActions as MessageSender
import app.chat.ui.SwipeAction as DragHandler
import app.chat.ui.DeferredLaunchAction as DragResetHandler
import app.chat.ui.ValueChangeAction as DragSettleHandler
import kotlinx.coroutines.CoroutineScope

// kindTag 0: swipe on a message bubble; kindTag 1: swipe with two plain callbacks.
private class MessagePressHandler private constructor(
    private val kindTag: Int,
    private val offset: m1.d_2,
    private val threshold: Float,
    private val view: View,
    private val first: Any?,
    private val second: Any?,
    private val scope: CoroutineScope
) : PointerInputEventHandler {

    constructor(
        mensaje: Mensaje,
        offset: m1.d_2,
        threshold: Float,
        view: View,
        activity: MessageSender,
        scope: CoroutineScope
    ) : this(0, offset, threshold, view, mensaje, activity, scope)

    constructor(
        offset: m1.d_2,
        threshold: Float,
        view: View,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        scope: CoroutineScope
    ) : this(1, offset, threshold, view, onAction, onSecondaryAction, scope)

    override suspend fun PointerInputScope.invoke() {
        if (kindTag == 0) {
            // The cast holds because only the message constructor sets kindTag to 0, and that
            // constructor puts the Mensaje in first.
            val mensaje = first as Mensaje
            // Deleted or not yet sent messages don't react to swipes.
            if (mensaje.eliminado == true || mensaje.localId != null) return
            // Here the action object from second goes before the message, and every handler gets
            // the kind index 0.
            detectPressAndDrag(
                DragHandler(offset, threshold, view, second, mensaje, scope, 0),
                DragResetHandler(scope, offset, 0),
                DragSettleHandler(scope, offset, threshold, 0)
            )
        } else {
            // Both callbacks are passed in constructor order, and every handler gets the kind
            // index 1.
            detectPressAndDrag(
                DragHandler(offset, threshold, view, first, second, scope, 1),
                DragResetHandler(scope, offset, 1),
                DragSettleHandler(scope, offset, threshold, 1)
            )
        }
    }
}

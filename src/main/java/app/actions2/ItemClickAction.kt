package app.actions2

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Reciente

/**
 * A recent recipient's click on the payment sheet (PaymentSheetContent's row of recents, kind 8):
 * [state] (the typed recipient, "Para") takes the recent's torokey, which re-keys the recipient
 * picker. Written from that call.
 */
class ItemClickAction(private val kind: Int, private val item: Any?, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = (item as Reciente).torokey
    }
}

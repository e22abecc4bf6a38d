package app.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.llamadas.ui.CallHistoryItem
import com.galbelia.app.datos.LlamadaHistorial

/**
 * One call-history row (LlamadasScreenKt's CallHistoryItem: a tap, a long press and the row's call
 * or join action) drawn from the composer-passing code: a composable lambda is compiled to
 * invoke(Composer, Int), so it runs with the caller's composer.
 */
object CallHistoryItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun callHistoryItem(
        historial: LlamadaHistorial,
        modifier: Modifier,
        onClick: Function0<*>?,
        onLongClick: Function0<*>?,
        onAction: Function0<*>?,
        composer: Composer,
        changed: Int,
    ) {
        val row: @Composable () -> Unit = {
            CallHistoryItem(historial, modifier, onClick as () -> Unit, onLongClick as () -> Unit, onAction as () -> Unit)
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

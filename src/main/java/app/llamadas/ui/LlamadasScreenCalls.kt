package app.llamadas.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galbelia.app.datos.LlamadaHistorial

/**
 * LlamadasScreenKt's members as the decompiled Kotlin calls them (`LlamadasScreenKt.x`, which
 * Kotlin cannot name since it is a file facade; DosfaSetupLambda imports this object under that
 * name): a call-history row in the composer-passing form, and the clear-history dialog's
 * confirm button content.
 */
object LlamadasScreenCalls {
    /** CallHistoryItem (historial, modifier, onClick, onLongClick, onAction) run with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LlamadaHistorialItem(historial: LlamadaHistorial, modifier: a3.q_2, onClick: Function0<Unit>, onLongClick: Function0<Unit>, onAction: Function0<Unit>, composer: Composer?, changed: Int) {
        val item: @Composable () -> Unit = { CallHistoryItem(historial, modifier, onClick, onLongClick, onAction) }
        (item as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** The clear-history dialog's confirm button: "Borrar", as LlamadasScreen's own dialog. */
    private val borrar: @Composable RowScope.() -> Unit = { Text("Borrar") }

    @JvmField
    val llamadaButtonContent = w2.c_2(1210020001, borrar, false)
}

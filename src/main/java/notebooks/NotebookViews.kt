package notebooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.ui.PendientesCard
import com.galbelia.app.datos.PendienteCuaderno

/**
 * The ledger's pending-entry card (CuadernoScreens' PendientesCard: the entry, the other person's
 * name, answer and withdraw) in the composer-passing form: a composable lambda is compiled to
 * invoke(Composer, Int), so it runs with the caller's composer.
 */
object NotebookViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun pendingNotebookDialog(cuaderno: PendienteCuaderno, nombre: String, onResponder: Function0<*>, onRetirar: Function0<*>, composer: Composer, changed: Int) {
        val card: @Composable () -> Unit = { PendientesCard(cuaderno, nombre, { onResponder.invoke() }, { onRetirar.invoke() }) }
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

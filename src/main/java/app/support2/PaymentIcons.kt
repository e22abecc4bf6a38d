package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Icons of the payment and suggestion rows, each under the holder name its callers read it by;
 * each hands on to the Material icon (material-icons-extended) of the same meaning.
 */

/** "Descartar", "Quitar adjunto", "Borrar", "Cancelar": the callers read it as get, icon and cancelIcon. */
object CancelIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Cancel
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Cancel
    @JvmStatic fun cancelIcon(): ImageVector = Icons.Filled.Cancel
}

/** A money suggestion (a debt or a payment to note down). */
object SendMoneyIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Payments
}

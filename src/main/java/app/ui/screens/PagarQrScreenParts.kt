package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui3.formatAmount

/*
 * Parts of PagarQrScreen written from their calls there: sharing the QR, the two buttons' labels and
 * the asset chips.
 */

/**
 * Shares the QR [bitmap] through the system share sheet (app.actions2.ShareQrAction), titled with
 * the amount asked for when there is one ([monto] in [activoState]'s asset), else with "@[torokey]".
 */
class ShareQrAction(
    private val context: Context,
    private val bitmap: Bitmap,
    private val monto: String?,
    private val torokey: String?,
    private val activoState: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val title = if (monto != null) "Cobro de " + formatAmount(monto, activoState.value) + " para @" + torokey else "Pagale a @" + torokey
        app.actions2.ShareQrAction(context, bitmap, title, kind).invoke()
    }
}

/** The labels of the QR's two buttons. */
object PagarQrButtonLabels {
    val share: @Composable RowScope.() -> Unit = { Text("Compartir") }
    val copy: @Composable RowScope.() -> Unit = { Text("Copiar usuario") }
}

/** The assets to choose from as chips (WalletScreens' FilterChips); each element's text is its code. */
@Composable
fun AssetSelector(options: List<*>, selected: String?, onSelect: (String) -> Unit) =
    FilterChips(options.map { it.toString() }, selected, onSelect)

/** Copies "@[torokey]" to [clipboard] (SwitchAction's kind 2, which [kind] names). */
fun CopyAction(kind: Int, clipboard: androidx.compose.ui.platform.ClipboardManager, torokey: String?): () -> Unit =
    { app.actions2.SwitchAction(kind, clipboard, torokey).invoke() }

/**
 * Opens the QR scanner through [launcher] (ScanLaunchAction's kind [kind]: zxing-android-embedded's
 * ScanOptions for QR codes); the caller's launcher hands the result to QrScanHandler.
 */
fun ScanAction(launcher: h.i_2, kind: Int): () -> Unit = { ScanLaunchAction(launcher, kind).invoke() }

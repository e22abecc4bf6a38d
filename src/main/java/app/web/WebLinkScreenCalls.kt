package app.web

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.ui.WebLinkConfirmContent
import app.ui3.parseInstant
import com.galbelia.app.datos.VinculacionWeb

/**
 * The web-link screens' pieces that the composer-passing code calls (WebLinkConfirmContent case 3),
 * written from that call: ConfirmWebLink is the number-matching confirmation of a browser link.
 */
object WebLinkScreens {
    /** The web-linking screen (ComposableRouter kind 7, the account tab's "Parlo Web"): WebScreen. */
    @JvmStatic
    @Composable
    fun showWebScreen(onBack: () -> Unit) = WebScreen(onBack)

    /** Sets the flag [state] (a Boolean state, such as QrScanHandler's loading) to [value]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setBoolState(state: o2.b1_2<*>, value: Boolean) {
        (state as o2.b1_2<Any?>).value = value
    }

    /** A linked web session's row (LazyListItemContent): the revoke button's text. */
    @JvmField val linkCardContent = run {
        val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Desvincular") }
        app.content.ContentSlot(1210020001, content, false)
    }

    /** The link confirmation's dismiss button (ActionLambda4's last kind, enabled while not loading): its text. */
    @JvmField val bannerContent = run {
        val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Rechazar") }
        app.content.ContentSlot(1210020002, content, false)
    }

    /**
     * A dialog over [vinculacion]: its body is WebLinkConfirmContent's case 2 (who asks, the number
     * tiles that [alElegir] receives, the time left); «No fui yo» runs [alPulsar]; the countdown
     * to the link's expiry (two minutes when it can't be read, as WebLinkConfirmDialog) runs
     * [alCerrar] when it ends. [confirmando] blocks the tiles while the choice is being sent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ConfirmWebLink(vinculacion: VinculacionWeb, alElegir: (Int) -> Unit, alPulsar: () -> Unit, alCerrar: () -> Unit,
                       confirmando: Boolean, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            val expiryMillis: Long = parseInstant(vinculacion.expiraEn)?.toEpochMilli() ?: (System.currentTimeMillis() + 120_000)
            val progress = remember { mutableFloatStateOf(1f) }
            val secondsLeft = remember { mutableStateOf(120L) }
            LaunchedEffect(vinculacion.vinculacionUuid) {
                CountdownTicker(endMillis = expiryMillis, onFinished = alCerrar, secondsLeft = secondsLeft, progress = progress).run()
            }
            val body = remember(vinculacion, confirmando, alElegir) {
                WebLinkConfirmContent(vinculacion, confirmando, alElegir, progress, secondsLeft)
            }
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {},
                dismissButton = { TextButton(onClick = alPulsar, enabled = !confirmando) { Text("No fui yo") } },
                title = { Text("Vincular navegador") },
                text = { (body as (Any?, Any?) -> Any?).invoke(o2.r_2.wrap(androidx.compose.runtime.currentComposer), 1) },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** A number tile's click: hands [option] to [choose] (WebLinkConfirmContent case 2). */
class WebLinkOptionClick(@JvmField val choose: (Int) -> Unit, @JvmField val option: Int) : () -> Unit {
    override fun invoke() = choose(option)
}

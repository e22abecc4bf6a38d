@file:JvmName("WebLinkCodeLabel")
package app.web

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The web link's code label (ResultAction kind 0), written from that call: draws the code [relay]
 * as a text with the caller's [composer]; [flags] and [changed] are the caller's bits.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun showCodeLabel(flags: Int, changed: Int, relay: String, composer: o2.r_2) {
    val label: @Composable () -> Unit = { Text(relay) }
    (label as (Composer, Int) -> Unit).invoke(composer, 0)
}

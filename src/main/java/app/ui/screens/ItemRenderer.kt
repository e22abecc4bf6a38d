/*
 * Draws one row of a lazy list from the element at the given index of items, choosing the layout
 * by kind. The list calls invoke with the row's index and composer, and invoke passes them on to
 * the composable Item. Kind 0 expects Reciente elements and kind 4 expects DisputaResumen
 * elements. Any other kind throws when the row is drawn.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.StatusChip
import app.ui3.Dispute
import app.ui3.SendRequest
import app.ui3.appColors
import com.galbelia.app.datos.DisputaResumen
import com.galbelia.app.datos.Reciente
import common.UserAvatar
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * A lazy list's row, written from its calls (QrScanHandler's list kinds): kind 0 draws a [Reciente]
 * (a recent person; a tap opens the send screen to them, as ActionLambda's kind 3), kind 4 a
 * [DisputaResumen] (a tap opens the dispute, as ActionLambda's kind 24).
 */
class ItemRenderer(
    val items: List<*>,
    val navController: w6.v_2,
    val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The scope and changed arguments go unused: Item always runs with the caller's composer and a
     * changed value of 0.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (@Composable { Item(index) } as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
    }

    @Composable
    private fun Item(index: Int) {
        when (kind) {
            0 -> {
                // items must hold Reciente values for kind 0; an element of any other type fails
                // this cast.
                val reciente = items[index] as Reciente
                // A tap passes SendRequest with the person's torokey to navController, even when
                // that torokey is null.
                Row(
                    Modifier.fillMaxWidth().clickable { navController.C(SendRequest(reciente.torokey)) }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A null verificado counts as not verified, the same as false.
                    UserAvatar(reciente.avatarUuid, reciente.nombreMostrar ?: reciente.torokey, 40, reciente.verificado == true)
                    Column(Modifier.weight(1f)) {
                        // The name falls back to the torokey, then to an empty string, so the row
                        // never shows "null".
                        Text(reciente.nombreMostrar ?: reciente.torokey.orEmpty(), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // The handle line is left out entirely when there is no torokey.
                        if (reciente.torokey != null) Text("@" + reciente.torokey, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            4 -> {
                val disputa = items[index] as DisputaResumen
                // A dispute with a null uuid gives a row that ignores taps.
                Row(
                    Modifier.fillMaxWidth().clickable { disputa.uuid?.let { navController.C(Dispute(it)) } }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(disputa.acuerdoTitulo ?: disputa.motivo.orEmpty(), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // Null parts are dropped before joining: radicado "R-12" with motivo null
                        // gives "R-12", and with motivo "cobro" it gives "R-12 · cobro".
                        Text(listOfNotNull(disputa.radicado, disputa.motivo).joinToString(" · "), color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
                    }
                    StatusChip(statusLabel(disputa.estado), statusColor(disputa.estado))
                }
            }
            else -> throw IllegalStateException("ItemRenderer kind $kind is not known")
        }
    }
}

/*
 * Draws one cell of a lazy list or grid, using an integer kind fixed at construction to pick both
 * the type each element of the untyped item list is cast to and the layout used to draw it. Kind 0
 * is a reaction entry, 1 a month ledger card, 2 a category with two amounts, 3 a viewer row with
 * avatar and optional reaction badge, and 4 a call participant tile. Any other value draws a
 * notification row followed by a divider. Every branch casts items[index] directly, so the list
 * and kind must agree: a mismatched element throws ClassCastException and an out-of-range index
 * throws before anything is drawn.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbelia.app.datos.CategoriaCuaderno
import com.galbelia.app.datos.MesCuaderno
import com.galbelia.app.datos.Notificacion
import com.galbelia.app.datos.ReaccionDetalle
import com.galbelia.app.datos.VistaEstado
import app.ledger.ui.CuadernoScreens
import app.ledger.ui.MonthLedgerContent
import app.ui3.ItemComposables as StateComposables
import app.support2.AppIcons
import app.call.Participant as Participant2
import app.ui3.ItemComposables
import app.ui3.PaletteColors as PaletteHolder
import app.ui3.UiComponents

/**
 * Content of one lazy list or grid cell; [kind] selects which item type [items] holds
 * and how the item at the given index is drawn.
 */
class ListItemContent2(
    val kind: Int,
    val items: List<*>,
) {

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // The branch depends only on kind and never on the runtime type of the element, so one
        // instance always draws every index with the same layout.
        when (kind) {
            0 -> {
                val r = items[index] as ReaccionDetalle
                TitledItem(null, r.nombreMostrar, null, r.reaccion)
            }
            1 -> {
                val mes = items[index] as MesCuaderno
                UiComponents.showIconButton(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), 14) {
                    MonthLedgerContent(mes)
                }
            }
            2 -> {
                val cat = items[index] as CategoriaCuaderno
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                    // The label is the second value of the first pair whose first value equals the
                    // category. With no match the raw category is shown, and a null category with
                    // no match gives an empty string.
                    val nombre = CuadernoScreens.categoryLabels.firstOrNull { it.first == cat.categoria }?.second ?: cat.categoria ?: ""
                    Text(nombre, Modifier.weight(1f))
                    // Both amounts are stacked and right-aligned: the in-my-favour amount uses the
                    // palette's state colour and the against-me amount below it uses the negative
                    // colour.
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            "A mi favor " + CuadernoScreens.formatAmount(cat.aMiFavor),
                            color = PaletteHolder.palette().paletteState,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            "En mi contra " + CuadernoScreens.formatAmount(cat.enMiContra),
                            color = PaletteHolder.palette().negative,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            3 -> {
                val s = items[index] as VistaEstado
                // Without a display name, the given names and surnames are joined with a space and
                // nulls are skipped. For example, "Ana" with a null surname gives "Ana", and both
                // null give an empty string.
                val nombre = s.nombreMostrar ?: listOfNotNull(s.nombres, s.apellidos).joinToString(" ")
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Box lets the reaction badge be drawn on top of the avatar instead of
                    // beside it.
                    Box {
                        ItemComposables.VerifiedAvatar(s.avatarUuid, nombre, 46f)
                        val reaccion = s.reaccion
                        if (reaccion != null) {
                            // The badge sits at the avatar's bottom-end corner, shifted 4dp
                            // outward so it overlaps the edge, on a circular surface-coloured
                            // patch so it stays readable over the image.
                            Text(
                                reaccion,
                                Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(4.dp, 4.dp)
                                    .clip(CircleShape)
                                    .background(PaletteHolder.palette().surface)
                                    .padding(2.dp),
                                fontSize = 14.sp,
                            )
                        }
                    }
                    Spacer(Modifier.width(14.dp))
                    // Weight 1 gives the text column the leftover width, so a long name is cut to
                    // one line with an ellipsis instead of pushing the row wider.
                    Column(Modifier.weight(1f)) {
                        Text(nombre, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Text(
                            StateComposables.timeAgo(s.vistoEn),
                            color = PaletteHolder.palette().textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            4 -> {
                val p = items[index] as Participant2
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val nombre = p.name
                    // The border is only visible for highlighted participants
                    Box(
                        Modifier
                            .border(3.dp, if (p.speaking) PaletteHolder.palette().paletteState else Color.Transparent, CircleShape)
                            .padding(4.dp)
                    ) {
                        // Only the name is passed here, with no avatar id, unlike the viewer row.
                        ItemComposables.VerifiedAvatar(null, nombre, 56f)
                    }
                    Text(
                        nombre,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // The mute icon is added only for muted participants, so unmuted tiles end
                    // right after the name.
                    if (p.muted) {
                        Icon(AppIcons.muted(), "Silenciado", Modifier.size(14.dp), PaletteHolder.palette().textMuted)
                    }
                }
            }
            else -> {
                // This branch handles every kind other than 0 to 4, including negative values.
                val notificacion = items[index] as Notificacion
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null title is shown as empty text, so the date still lines up at the
                        // end of the row.
                        val titulo = notificacion.titulo ?: ""
                        // Unread notifications are shown in bold
                        val peso = if (notificacion.leidaEn == null) FontWeight.Bold else FontWeight.Normal
                        Text(titulo, Modifier.weight(1f), fontWeight = peso)
                        Text(
                            ItemComposables.formatRelativeDate(notificacion.creadoEn),
                            color = PaletteHolder.palette().textMuted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // A null body becomes empty text, which keeps the row height predictable.
                    Text(
                        notificacion.cuerpo ?: "",
                        color = PaletteHolder.palette().textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The divider follows each notification cell, so consecutive cells are separated
                // without a separate divider item.
                HorizontalDivider(color = PaletteHolder.palette().divider)
            }
        }
    }
}

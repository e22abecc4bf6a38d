package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui3.PaletteColors as PaletteHolder
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.StatusChip
import app.ui.components.VerifiedAvatar
import app.ui3.formatExpiry
import app.ui3.formatDateTime as formatFecha
import app.ui3.formatAmount as formatMonto
import app.ui3.formatExpiry as formatPreparedExpiry
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.SolicitudPago
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list item content: kind 0 renders a [SolicitudPago], any other kind a [PagoPreparado].
 */
class PagoItemContent(
    val items: List<*>,
    val viewModel: NavController,
    val scope: CoroutineScope,
    val loadingState: MutableState<*>,
    val dialogState: MutableState<*>,
    val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Entry point for each row: it receives the item's position plus the composer and change
     * flags. Only the index and composer are used; the LazyItemScope and the incoming change flags
     * are ignored.
     */
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Passes the composer to runPagoItem, which calls the composable body as a two-argument
        // function with a change value of 0. Every row is therefore composed without any skip
        // information from its caller.
        runPagoItem(composer) { Item(index) }
    }

    /**
     * Chooses a layout from kind, which is fixed when the object is built, so one instance renders
     * a single item type. Index is used only to look up items, so it must be in range for that
     * list.
     */
    @Composable
    private fun Item(index: Int) {
        when (kind) {
            0 -> {
                // With kind 0, every element must be a SolicitudPago; any other element makes this
                // cast throw a ClassCastException while the row is being composed.
                val pago = items[index] as SolicitudPago
                // A request counts as received only when sentido is exactly "recibida". Any other
                // value is treated as a request this user sent, which changes both the heading
                // text and which buttons appear.
                val recibida = pago.sentido == "recibida"
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(PaletteHolder.palette().cardBackground)
                        .padding(14.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        // The avatar is keyed by the display name when there is one, and by the
                        // torokey otherwise. It gets no photo, a fixed size of 42 and an offline
                        // indicator.
                        VerifiedAvatar(
                            torokey = pago.otroNombre ?: pago.otroTorokey,
                            fotoBase64 = null,
                            tamano = 42f,
                            online = false,
                        )
                        Spacer(Modifier.width(12.dp))

                        // Weight 1 gives this column all the width left after the avatar and chip.
                        // Together with maxLines 1 and the ellipsis, a long name is cut short
                        // instead of pushing the chip out of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = if (recibida) {
                                    "${pago.otroNombre ?: pago.otroTorokey} le pide"
                                } else {
                                    "Le pidio a ${pago.otroNombre ?: pago.otroTorokey}"
                                },
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Text(
                                formatMonto(pago.monto, pago.activo),
                                fontWeight = FontWeight.ExtraBold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }

                        // The chip's label and its color both come from the same estado value, so
                        // the text and the color change together.
                        val statusLabel =
                            statusLabel(pago.estado)
                        val statusColor =
                            statusColor(pago.estado)
                        StatusChip(statusLabel, statusColor)
                    }

                    // The note line appears only for a non-null message that holds more than
                    // whitespace; a message of "   " is skipped.
                    pago.mensaje?.takeIf { it.isNotBlank() }?.let { texto ->
                        Text(
                            text = texto,
                            color = PaletteHolder.palette().textSecondary,
                            modifier = Modifier.padding(top = 6.dp),
                        )
                    }

                    // The created date always appears. A separator and "vence" with the expiry
                    // date are added only when expiraEn is non-null, so a request without an
                    // expiry shows just its date.
                    Text(
                        text = buildString {
                            append(formatFecha(pago.creadoEn))
                            pago.expiraEn?.let { append(" \u00b7 vence ${formatExpiry(it)}") }
                        },
                        style = MaterialTheme.typography.labelSmall,
                        color = PaletteHolder.palette().textMuted,
                        modifier = Modifier.padding(top = 4.dp),
                    )

                    // Action buttons appear only for estado "pendiente". Other states show no
                    // actions here, although the receipt link below can still appear.
                    val esPendiente = pago.estado == "pendiente"
                    if (esPendiente) {
                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // For a received request, the user can pay it or reject it. Paying
                            // goes through ViewActions with the NavController, while rejecting
                            // goes through FlowActions with the coroutine scope and both shared
                            // states.
                            if (recibida) {
                                PrimaryButton(
                                    texto = "Pagar",
                                    modifier = Modifier.weight(1f),
                                    onClick = { ViewActions.payment(viewModel, pago) },
                                )
                                SecondaryButton(
                                    texto = "Rechazar",
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        FlowActions.reject(
                                            scope,
                                            pago,
                                            loadingState,
                                            dialogState,
                                        )
                                    },
                                )
                            } else {
                                // For a request this user sent, the only action is to cancel it.
                                // It uses the same scope, loading state and dialog state as
                                // rejecting.
                                TextButton(
                                    onClick = {
                                        FlowActions.cancel(
                                            scope,
                                            pago,
                                            loadingState,
                                            dialogState,
                                        )
                                    },
                                ) {
                                    Text("Cancelar pedido")
                                }
                            }
                        }
                    }

                    // The receipt link depends only on operacionUuid being non-null, not on
                    // estado. The uuid itself is not read here; the whole request is passed on.
                    pago.operacionUuid?.let {
                        TextButton(
                            onClick = { ViewActions.receipt(viewModel, pago) },
                        ) {
                            Text("Ver comprobante")
                        }
                    }
                }
            }

            else -> {
                // Any kind other than 0 expects PagoPreparado elements, and the cast fails for
                // anything else.
                val preparado = items[index] as PagoPreparado
                // Only estado "preparado" counts as pending. This single flag controls both the
                // expiry text and the action row below.
                val pendiente = preparado.estado == "preparado"
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // As in the request layout, weight 1 reserves the rest of the row for the
                        // status chip on the right.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "Para ${preparado.destinatarioNombre ?: preparado.destinatarioTorokey}",
                            )

                            Text(
                                text = formatMonto(preparado.monto, preparado.activo),
                                style = MaterialTheme.typography.titleMedium,
                            )

                            // The note line appears only when the note is non-null and not blank.
                            preparado.nota?.takeIf { it.isNotBlank() }?.let { nota ->
                                Text(
                                    text = nota,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = PaletteHolder.palette().textSecondary,
                                )
                            }

                            // The date line always starts with "Preparado" and the creation date.
                            // The expiry is added only while the item is pending.
                            // formatPreparedExpiry and formatExpiry are two import names for the
                            // same app.ui3.formatExpiry.
                            Text(
                                text = buildString {
                                    append("Preparado ")
                                    append(formatFecha(preparado.creadoEn))
                                    if (pendiente) {
                                        append(" \u00b7 vence ")
                                        append(formatPreparedExpiry(preparado.expiraEn))
                                    }
                                },
                                style = MaterialTheme.typography.labelSmall,
                                color = PaletteHolder.palette().textMuted,
                            )
                        }

                        // Known states map to fixed labels. An unlisted estado is shown as its raw
                        // text, and a null estado is shown as "-".
                        val etiqueta = when (preparado.estado) {
                            "preparado" -> "Por confirmar"
                            "pagado" -> "Pagado"
                            "vencido" -> "Vencido"
                            "cancelado" -> "Cancelado"
                            else -> preparado.estado ?: "-"
                        }
                        // "pagado" uses the accent color and "vencido" or "cancelado" use the
                        // danger color. Everything else, including "preparado" and null, falls
                        // back to neutral, so the color can stay neutral while the label shows an
                        // unlisted raw state.
                        val color = when (preparado.estado) {
                            "pagado" -> PaletteHolder.palette().accent
                            "vencido", "cancelado" -> PaletteHolder.palette().danger
                            else -> PaletteHolder.palette().neutral
                        }
                        StatusChip(etiqueta, color)
                    }

                    // Pending prepared payments offer two actions: cancel and share link.
                    if (pendiente) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Cancel goes through ViewActions with the NavController only, unlike
                            // the request actions, which pass the scope and the shared states.
                            TextButton(
                                onClick = { ViewActions.cancel(viewModel, preparado) },
                            ) {
                                Text("Cancelar pago preparado")
                            }
                            // Sharing uses the coroutine scope together with the loading state and
                            // dialog state, the same set used by the request actions.
                            TextButton(
                                onClick = {
                                    ViewActions.share(
                                        scope,
                                        preparado,
                                        loadingState,
                                        dialogState,
                                    )
                                },
                            ) {
                                Text("Compartir enlace")
                            }
                        }
                    }
                }
                // The divider sits outside the item's Column and only in this branch. Prepared
                // payments are therefore separated by lines, while requests rely on the padding
                // around their rounded cards.
                HorizontalDivider(color = PaletteHolder.palette().divider)
            }
        }
    }
}

/** Runs a readable composable body with the composer the lazy list hands over. */
@Suppress("UNCHECKED_CAST")
private fun runPagoItem(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

package app.chat.ui

import app.actions2.SwitchAction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.CuentaChat
import icons.BackIcon
import app.support2.CallAnswerIcon
import app.support2.CancelIcon
import icons.KeyIcon
import app.support2.SendMoneyIcon
import app.support2.VideoIcon
import app.ledger.ui.CuadernoScreens
import options.ShortcutRepository
import status.BlockedIcon
import app.chat.KeyAction
import app.chat.Suggestion
import app.ui3.DateFormats
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun CallOptionsRow(
    title: String,
    subtitle: String?,
    highlighted: Boolean,
    label: String,
    onBack: () -> Unit,
    onTitleClick: () -> Unit,
    showVideoCall: Boolean,
    onCallAction: (Int) -> Unit,
    onMoreOptions: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PaletteHolder.palette().topBarBackground, RectangleShape)
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = BackIcon.get(),
            contentDescription = "Volver",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onBack)
                .padding(10.dp),
        )
        Row(
            modifier = Modifier
                .weight(1.0f)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onTitleClick)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ItemComposables.VerifiedAvatar(label, title, 40)
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = if (highlighted) {
                            PaletteHolder.palette().accent
                        } else {
                            PaletteHolder.palette().textSecondary
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        if (showVideoCall) {
            Icon(
                imageVector = VideoIcon.get(),
                contentDescription = "Videollamada",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember(onCallAction) { BooleanCallbackAction(onCallAction, 0) })
                    .padding(10.dp),
            )
            Icon(
                imageVector = CallAnswerIcon.get(),
                contentDescription = "Llamar",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember(onCallAction) { BooleanCallbackAction(onCallAction, 1) })
                    .padding(10.dp),
            )
        }
        Icon(
            imageVector = ShortcutRepository.get(),
            contentDescription = "Mas opciones",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onMoreOptions)
                .padding(10.dp),
        )
    }
}

/**
 * Only accepts an instant string with a UTC or offset designator. Anything else yields null
 * instead of throwing. The calendar day depends on the device zone, so an instant just after
 * midnight UTC lands on the previous day in a zone behind UTC.
 */
fun parseIsoDate(value: String): LocalDate? {
    return runCatching {
        Instant.parse(value).atZone(ZoneId.systemDefault()).toLocalDate()
    }.getOrNull()
}

@Composable
fun ChatItemRow(sticker: Sticker, onSelect: (Int) -> Unit) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = remember(sticker, onSelect) { SwitchAction(16, onSelect, sticker) }),
        contentAlignment = Alignment.Center,
    ) {
        MessageRenderer.renderSticker(sticker, 84)
    }
}

/**
 * Returns true only when cuentasEnChat is true, habilitado is exactly "OK", otroPuede is true and
 * the chat is not blocked, and then at least one of these holds: saldo parses to a nonzero number,
 * or porResponder, esperando or pagosPorRevisar is above zero. Null counts are treated as zero.
 */
fun hasPendingActions(chat: CuentaChat): Boolean {
    val cuentasEnChat = chat.cuentasEnChat
    if (cuentasEnChat != true) return false
    if (chat.habilitado != "OK" || chat.otroPuede != true) return false
    val bloqueado = chat.bloqueado
    if (bloqueado != true) {
        val saldo = chat.saldo
        // A null or non-numeric saldo counts as no balance, so it never raises the flag on its
        // own.
        val saldoBD = saldo?.let { it.toBigDecimalOrNull() }
        val debeSaldo = saldoBD != null && saldoBD.signum() != 0
        if (!debeSaldo) {
            val por = chat.porResponder
            val porResponder = por != null && por > 0
            if (!porResponder) {
                val esp = chat.esperando
                val esperando = esp != null && esp > 0
                if (!esperando) {
                    val pp = chat.pagosPorRevisar
                    val pagosPorRevisar = pp != null && pp > 0
                    return pagosPorRevisar
                }
            }
        }
        return true
    }
    return false
}

@Composable
fun BlockedChatRow(sticker: Sticker, title: String) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = remember(context, title) { ToastOrOpenLinkAction(0, context, title) }),
        contentAlignment = Alignment.Center,
    ) {
        // Only the sticker is faded. The blocked icon drawn after it stays fully opaque and
        // centred on top.
        Box(
            modifier = Modifier.alpha(0.35f),
            contentAlignment = Alignment.TopStart,
        ) {
            MessageRenderer.renderSticker(sticker, 84)
        }
        Icon(
            imageVector = BlockedIcon.get(),
            contentDescription = "Bloqueado",
            modifier = Modifier.size(26.dp),
            tint = PaletteHolder.palette().textSecondary,
        )
    }
}

/**
 * A null input is treated as 0 and reads as "desactivados".
 */
fun formatRetentionPeriod(seconds: Int?): String {
    val value = seconds ?: 0
    return when (value) {
        0 -> "desactivados"
        // The fixed labels match whole-day multiples: 86400 = 24 × 3600, 604800 = 7 × 86400,
        // 7776000 = 90 × 86400. Any other value, such as 3600, falls through as "3600 segundos".
        86400 -> "24 horas"
        604800 -> "7 dias"
        7776000 -> "90 dias"
        else -> "$seconds segundos"
    }
}

@Composable
fun SuggestionCard(
    suggestion: Suggestion,
    contactName: String,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only the first word of the contact name is shown. A blank name falls back to a generic
    // phrase.
    var other = contactName.substringBefore(' ')
    if (other.isBlank()) other = "la otra persona"
    val amount = suggestion.amount?.toLong()
    val montoTxt = if (amount != null) CuadernoScreens.formatearMoneda(amount.toString()) else null
    // Branches follow the declaration order of KeyAction; the last one is MANDAR_LLAVE.
    val text = when (suggestion.type.ordinal) {
        0 ->
            "Anotar: $other le debe ${montoTxt}"
        1 ->
            "Anotar: usted le debe $montoTxt a $other"
        2 ->
            "Anotar: $other le pagó ${montoTxt}"
        3 ->
            "Anotar: usted le pagó $montoTxt a $other"
        4 ->
            "Mandar mi llave Bre-B" + (if (montoTxt != null) " por $montoTxt" else "")
        else -> throw NoWhenBranchMatchedException()
    }
    val fecha = suggestion.dueDate?.toString()
    // Stays empty when there is no due date, so the text carries no trailing separator.
    val fechaTxt = if (fecha != null) " \u00b7 para el ${DateFormats.formatShortDate(fecha)}" else ""
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(PaletteHolder.palette().cardBackground, RectangleShape)
            .border(
                width = Dp(value = 1.0f),
                color = PaletteHolder.palette().accent.copy(alpha = 0.5f),
                shape = RoundedCornerShape(20.dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1.0f, fill = false)
                .clickable(onClick = onAccept)
                .padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = if (suggestion.type == KeyAction.MANDAR_LLAVE) KeyIcon.get() else SendMoneyIcon.get(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = PaletteHolder.palette().accent,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = text + fechaTxt,
                color = PaletteHolder.palette().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Icon(
            imageVector = CancelIcon.get(),
            contentDescription = "Descartar sugerencia",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onDismiss)
                .padding(8.dp)
                .size(16.dp),
            tint = PaletteHolder.palette().textSecondary,
        )
    }
}

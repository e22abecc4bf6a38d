package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.ScreenSection
import app.common.appColors
import com.galbelia.app.datos.DatoRevisado
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Mensaje
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

@Composable
fun showReactions(mensaje: Mensaje, chatSender: ChatSender, onDone: () -> Unit) {
    val info = remember { mutableStateOf<InfoMensaje?>(null) }
    // Keyed on the uuid, so the info is fetched again if the message changes. Until it arrives,
    // the list is empty.
    LaunchedEffect(mensaje.uuid) {
        info.value = chatSender.getMessageInfo(mensaje.uuid)
    }
    val reacciones = info.value?.reacciones ?: emptyList()
    val selected = remember { mutableStateOf<String?>(null) }
    ScreenSection(onDone, "Reacciones") {
        ReactionList(reacciones, chatSender, mensaje, onDone, selected, info)
    }
}

// Formats a duration in milliseconds as m:ss
fun formatDuration(millis: Int): String {
    // Integer division drops the sub-second part, so 61999 ms gives 61 s and shows "1:01".
    var seconds = millis / 1000
    // A negative input shows as "0:00" rather than as a negative time.
    if (seconds < 0) {
        seconds = 0
    }
    // Minutes never wrap into hours, so 3725000 ms gives "62:05".
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

@Composable
fun showForwardMessage(mensaje: Mensaje, chatSender: ChatSender, onDone: () -> Unit) {
    val chats = remember { mutableStateListOf<String>() }
    val targets = remember { mutableStateListOf<String>() }
    val query = remember { mutableStateOf("") }
    // Keyed on Unit, so the targets load once each time this screen enters the composition.
    LaunchedEffect(Unit) {
        loadForwardTargets(chats)
    }

    ScreenSection(onDone, "Reenviar a...", messagePreview(mensaje)) {
        ForwardList(targets, chatSender, mensaje, onDone, query, chats)
    }
}

@Composable
fun showMatchWarnings(revisiones: List<DatoRevisado>, chatTitle: String) {
    // Only the first word of the chat title is used to name the sender
    val nombre = chatTitle.substringBefore(' ')
    // A blank title, or one that starts with a space, falls back to a generic reference to the
    // sender.
    val refNombre = if (nombre.isBlank()) "quien escribió" else nombre
    // Only the exact strings "no_coincide" and "coincide" count. Any other resultado is ignored.
    val dispares = revisiones.filter { it.resultado == "no_coincide" }
    val alFrente = revisiones.filter { it.resultado == "coincide" }
    when {
        // Any mismatch takes priority, and the warning hides any confirmations. If neither list
        // has entries, nothing is drawn.
        dispares.isNotEmpty() -> {
            Row(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .widthIn(max = 290.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors().warning.copy(alpha = 0.14f))
                    .padding(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = appColors().warning
                )
                Spacer(Modifier.width(6.dp))
                // The verb agrees with the number of mismatched items listed.
                val que = if (dispares.size == 1) " no es" else " no son"
                Text(
                    text = "Ojo: " + dispares.joinToString(", ") { it.tipo } + que + " de " + refNombre +
                        " en GalbeLia. Antes de pagar, llame a " + refNombre +
                        " y confirme. Así empiezan muchas estafas.",
                    color = appColors().textPrimary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        alFrente.isNotEmpty() -> {
            // Only an explicit true marks the identity as verified.
            val verificado = alFrente.any { it.verificado == true }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = appColors().accent
                )
                Spacer(Modifier.width(4.dp))
                val extra = if (verificado) " (identidad verificada)" else ""
                val texto = if (alFrente.size == 1) {
                    "Ese dato es de $refNombre$extra"
                } else {
                    "Esos datos son de $refNombre$extra"
                }
                Text(
                    text = texto,
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
fun showDateHeader(iso: String) {
    // An unparseable date renders no header at all.
    val fecha = parseIsoDate(iso) ?: return
    // "Today" is taken in the device's time zone, so the label can change if the zone changes.
    val zone = ZoneId.systemDefault()
    val hoy = LocalDate.now(zone)
    val texto = when {
        fecha == hoy -> "Hoy"
        fecha == hoy.minusDays(1) -> "Ayer"
        // This runs only after the "Hoy" and "Ayer" checks, so it covers two to six days back. A
        // future date gives a negative count and also lands here, showing a weekday.
        ChronoUnit.DAYS.between(fecha, hoy) < 7 ->
            fecha.format(DateTimeFormatter.ofPattern("EEEE", Locale("es")))
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        fecha.year == hoy.year ->
            fecha.format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es")))
        else ->
            fecha.format(DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", Locale("es")))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = texto,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(appColors().surfaceAlt.copy(alpha = 0.92f))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = appColors().textSecondary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun showSearchBar(
    query: String,
    total: Int,
    index: Int,
    onQueryChange: (String) -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().barBackground)
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.Close,
            contentDescription = "Cerrar busqueda",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onClose)
                .padding(10.dp)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .background(appColors().surfaceAlt)
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            // The placeholder sits in the same Box under the text field and is drawn only while
            // the query is empty.
            if (query.isEmpty()) {
                Text(text = "Buscar en este chat", color = appColors().textHint)
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = appColors().textPrimary),
                singleLine = true,
                cursorBrush = SolidColor(appColors().accent)
            )
        }
        Text(
            text = if (total == 0) "0" else "${index + 1}/$total",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = appColors().textSecondary
        )
        Icon(
            Icons.Default.KeyboardArrowUp,
            contentDescription = "Anterior",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onPrev)
                .padding(8.dp)
        )
        Icon(
            Icons.Default.KeyboardArrowDown,
            contentDescription = "Siguiente",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onNext)
                .padding(8.dp)
        )
    }
}

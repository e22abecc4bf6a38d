package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.Sticker
import java.util.Locale

/** A sticker [size] dp square: its drawing, or its emoji when it has none. */
@Composable
fun StickerImage(sticker: Sticker, size: Int) {
    val dibujo = sticker.dibujo
    if (dibujo != null) {
        Image(painterResource(dibujo), sticker.texto, Modifier.size(size.dp))
    } else {
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) { Text(sticker.emoji, fontSize = (size / 2).sp) }
    }
}

/** A byte count as people read it: "512 B", "1.5 KB", "20.3 MB". */
fun formatBytes(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.ROOT, "%.1f %s", value, units[unit])
}

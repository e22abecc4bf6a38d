package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.ui3.VisorMedia
import com.galbelia.app.datos.Mensaje

/**
 * The media row of the chat options (ChatSectionsLambda's lazy row), written from its call: the
 * first [count] media messages of chat [chatId], each a square tile with its kind's icon that
 * opens the media viewer at that message.
 */
class MediaRowContent(
    private val mensajes: List<*>,
    private val navigator: w6.v_2,
    private val chatId: String,
    private val count: Int,
    private val flag: Boolean,
) : jg.l_2 {
    override fun invoke(scope: Any?): Any {
        (scope as LazyListScope).items(mensajes.filterIsInstance<Mensaje>().take(count)) { mensaje ->
            Box(
                Modifier.size(72.dp).clip(RoundedCornerShape(10.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { mensaje.uuid?.let { navigator.C(VisorMedia(chatId, it)) } },
                contentAlignment = Alignment.Center,
            ) {
                val icon = when (mensaje.tipo) {
                    "imagen" -> Icons.Filled.Image
                    "video" -> Icons.Filled.Videocam
                    else -> Icons.Filled.Description
                }
                Icon(icon, null)
            }
        }
        return Unit
    }
}

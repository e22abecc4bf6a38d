@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A section header of the message info sheet (ChatScreenSlot 16 to 19: "Leido por", "Entregado
 * a", "Aun no le llega", "Reacciones"): [icon] and [text] in one row, both in [color] (a raw
 * Color value). Called in the composer-passing form; [changed] is not needed by the body.
 */
@Suppress("UNCHECKED_CAST")
fun showLabel(changed: Int, color: Long, text: String, icon: n3.f_2, composer: o2.r_2) {
    val content: @Composable () -> Unit = { MessageInfoLabel(color, text, icon) }
    (content as (Composer, Int) -> Unit).invoke(composer.delegate, 0)
}

@Composable
private fun MessageInfoLabel(color: Long, text: String, icon: n3.f_2) {
    val tint = Color(color.toULong())
    Row(
        Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 14.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon.toImageVector(), contentDescription = null, tint = tint, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(text, color = tint, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
    }
}

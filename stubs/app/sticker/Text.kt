// Stand-in for a made-up name: material3's Text under the name app.sticker.Text (the text, its colour in
// the raw long form of Color, a j4.o0 style and a FontWeight), handed on to the real Text.
package app.sticker

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun Text(text: String?, color: Long = Color.Unspecified.value.toLong(), style: j4.o0? = null, fontWeight: FontWeight? = null) {
    androidx.compose.material3.Text(
        text.orEmpty(),
        color = Color(color.toULong()),
        style = style?.real ?: LocalTextStyle.current,
        fontWeight = fontWeight,
    )
}

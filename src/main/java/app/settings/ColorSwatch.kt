package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui3.PaletteColors

/**
 * A colour choice (app.web.ActionButtonsContent cases 23 and 25): a 40 dp circle of [color] (the
 * raw value Accent.color gives) named [name], with the thick highlight border when [selected], as
 * the «A» option beside it; a tap runs [onClick]. [modifier] is added to the circle's.
 */
@Composable
fun ColorSwatch(color: Long, selected: Boolean, name: String, modifier: Modifier?, onClick: () -> Unit) {
    val palette = PaletteColors.palette()
    androidx.compose.foundation.layout.Box(
        (modifier ?: Modifier).size(40.dp)
            .clip(CircleShape)
            .background(Color(color.toULong()))
            .border(if (selected) 3.dp else 1.dp, if (selected) palette.highlightColor else palette.outlineColor, CircleShape)
            .clickable(onClick = onClick)
            .semantics { contentDescription = name }
    )
}

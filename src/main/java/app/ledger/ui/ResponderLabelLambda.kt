/*
 * Returns a composable lambda that draws a title with an optional subtitle in one of three layouts
 * picked by modo. The default of 2 gives the plain column.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui3.PaletteColors.palette
import app.ui2.TitleAndSubtitle

// modo 0 and 1 delegate to other composables; any other value draws the label column
fun ResponderLabelLambda(
    texto: String,
    subtitulo: String?,
    modo: Int = 2,
): @Composable () -> Unit = {
    when (modo) {
        // FilaTotal takes the subtitle as its amount, so a null subtitle becomes an empty string
        // there.
        0 -> FilaTotal(titulo = texto, monto = subtitulo.orEmpty(), color = palette().text, ancho = Modifier)
        1 -> TitleAndSubtitle(texto = texto, subtitulo = subtitulo)
        else -> Column {
            // The title is cut to one line with an ellipsis, while the subtitle below has no line
            // limit.
            Text(text = texto, overflow = TextOverflow.Ellipsis, maxLines = 1)
            if (subtitulo != null) {
                Text(
                    text = subtitulo,
                    color = palette().secondaryText,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui3.PaletteColors

/**
 * A title over an optional subtitle, as ResponderLabelLambda's mode 1 draws it
 * (`TitleAndSubtitle(texto = ..., subtitulo = ...)`); written from that call. A null subtitle
 * draws no second line.
 */
@Composable
fun TitleAndSubtitle(texto: String, subtitulo: String?) {
    Column {
        Text(text = texto, style = MaterialTheme.typography.titleMedium)
        if (subtitulo != null) {
            Text(text = subtitulo, color = PaletteColors.palette().secondaryText, style = MaterialTheme.typography.bodySmall)
        }
    }
}

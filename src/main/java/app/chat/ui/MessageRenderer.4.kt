package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sticker.FormText
import app.sticker.Icon
import app.sticker.LocalAppTypography
import app.support2.AppIcons
import com.galbelia.app.datos.Mensaje

object MessageRenderer {

    // Detector de URLs y menciones en plain text.
    val URL_PATTERN = Regex(
        """(https?://[^\s<>"]+)|(@[\p{L}0-9_.]{2,40})"""
    )

    private var pictureAsPdfCache: ImageVector? = null

    // Icono PDF relleno; se construye la primera vez y queda en caché.
    private val PictureAsPdfIcon: ImageVector
        get() {
            // The first read builds the vector and stores it here; every later read, including
            // each recomposition, returns that same instance instead of rebuilding the path.
            pictureAsPdfCache?.let { return it }
            // The path is drawn on the standard 24x24 Material viewport. Each close() ends one
            // subpath of the glyph.
            val icon = materialIcon(name = "Filled.PictureAsPdf") {
                materialPath {
                    moveTo(20f, 2f); lineTo(8f, 2f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(12f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(12f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); lineTo(22f, 4f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(11.5f, 9.5f)
                    curveToRelative(0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f); lineTo(9f, 11f)
                    verticalLineToRelative(2f); lineTo(7.5f, 13f); lineTo(7.5f, 7f); lineTo(10f, 7f)
                    curveToRelative(0.83f, 0f, 1.5f, 0.67f, 1.5f, 1.5f); verticalLineToRelative(1f)
                    close()
                    moveTo(16.5f, 11.5f)
                    curveToRelative(0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f); horizontalLineToRelative(-2.5f)
                    lineTo(12.5f, 7f); lineTo(15f, 7f)
                    curveToRelative(0.83f, 0f, 1.5f, 0.67f, 1.5f, 1.5f); verticalLineToRelative(3f)
                    close()
                    moveTo(20.5f, 8.5f); lineTo(19f, 8.5f)
                    verticalLineToRelative(1f); horizontalLineToRelative(1.5f)
                    lineTo(20.5f, 11f); lineTo(19f, 11f)
                    verticalLineToRelative(2f); horizontalLineToRelative(-1.5f)
                    lineTo(17.5f, 7f); horizontalLineToRelative(3f); verticalLineToRelative(1.5f)
                    close()
                    moveTo(9f, 9.5f); horizontalLineToRelative(1f); verticalLineToRelative(-1f)
                    lineTo(9f, 8.5f); verticalLineToRelative(1f)
                    close()
                    moveTo(4f, 6f); lineTo(2f, 6f); verticalLineToRelative(14f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f); lineTo(4f, 20f); lineTo(4f, 6f)
                    close()
                    moveTo(14f, 11.5f); horizontalLineToRelative(1f); verticalLineToRelative(-3f)
                    horizontalLineToRelative(-1f); verticalLineToRelative(3f)
                    close()
                }
            }
            pictureAsPdfCache = icon
            return icon
        }

    private var tableChartCache: ImageVector? = null

    // Icono de tabla relleno; se construye la primera vez y queda en caché.
    private val TableChartIcon: ImageVector
        get() {
            // This uses the same lazy cache as the PDF icon, so the table path is built once.
            tableChartCache?.let { return it }
            val icon = materialIcon(name = "Filled.TableChart") {
                materialPath {
                    moveTo(10f, 10.02f); horizontalLineToRelative(5f)
                    lineTo(15f, 21f); horizontalLineToRelative(-5f)
                    close()
                    moveTo(17f, 21f); horizontalLineToRelative(3f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineToRelative(-9f)
                    horizontalLineToRelative(-5f); verticalLineToRelative(11f)
                    close()
                    moveTo(20f, 3f); lineTo(5f, 3f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(3f)
                    horizontalLineToRelative(19f); lineTo(22f, 5f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(3f, 19f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(3f)
                    lineTo(8f, 10f); lineTo(3f, 10f); verticalLineToRelative(9f)
                    close()
                }
            }
            tableChartCache = icon
            return icon
        }

/**
 * Archivo genérico (PDF/Doc/CSV/etc.). Card horizontal con icono según extensión,
 * nombre truncado, tamaño.
 */
@Composable
fun FileMessageView(mensaje: Mensaje) {
    // The display name falls back from the attachment name to the message content, then to
    // "Documento", so the card always shows a non-null title.
    val nombre = mensaje.archivoNombre ?: mensaje.contenido ?: "Documento"
    // Extensión en minúscula; vacía si el archivo no la lleva.
    val ext = nombre.substringAfterLast('.', "").lowercase()

    // Según formato.
    val (icon, color) = when (ext) {
        "pdf" -> PictureAsPdfIcon to Color(0xFFE53935)
        "csv", "xls", "xlsx" -> TableChartIcon to Color(0xFF2E7D32)
        else -> AppIcons.FileIcon to Color(0xFF1E88E5)
    }

    // The minimum width keeps the card from shrinking around very short names.
    Row(
        modifier = Modifier
            .widthIn(min = 220.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(PaletteHolder.palette().f.copy(alpha = 0.25f))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative because the file name is shown next to it, so it has no
            // content description.
            Icon(imageVector = icon, contentDescription = null, tint = color)
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Using fill = false lets the text column take only the width it needs. A long name still
        // cannot push the upload indicator out of the row.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            FormText(
                text = nombre,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
            )
            // Blank parts are dropped before joining, so no separator is left dangling. For
            // example, "a.PDF" with a size gives "PDF · <size>", a size-only file shows just the
            // size, and a file with neither shows an empty line.
            FormText(
                text = listOfNotNull(
                    ext.uppercase().takeIf { it.isNotBlank() },
                    mensaje.archivoTamano?.toLong()?.let { formatFileSize(it) },
                ).joinToString(" \u00B7 "),
                style = LocalAppTypography.current.bodySmall,
                color = PaletteHolder.palette().k,
            )
        }
        // Indicador de subida pequeño mientras localId != null
        if (mensaje.localId != null) {
            Spacer(modifier = Modifier.width(8.dp))
            MessageRenderer.renderSmallUploadIndicator(mensaje)
        }
    }
}

}

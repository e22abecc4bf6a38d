/*
 * Draws icons in Compose. PainterIcon paints a Painter onto a childless Layout whose size comes
 * from the modifiers and the measure policy n1.l0_2.a, and adds a content description only when
 * one is given. BitmapIcon wraps an ImageBitmap in a remembered painter and forwards it to
 * PainterIcon at full opacity. contentCopyIcon builds its ImageVector on first read and caches it
 * in a public field.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Draws [painter] inside [modifier], clipped to its bounds; a non-null
 * [contentDescription] is exposed to accessibility services.
 */
@Composable
fun PainterIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment = a3.d_2.T,
    contentScale: ContentScale = x3.i_2.b,
    alpha: Float = DefaultAlpha
) {
    // A null description leaves the plain Modifier, so accessibility services get no description;
    // mergeDescendants = false keeps this node's semantics separate.
    val semantics = if (contentDescription != null) {
        Modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        }
    } else {
        Modifier
    }
    // The caller's modifier comes first, then the semantics. ModifierClips.clip is applied to that
    // chain before paint is appended, and colorFilter stays null, so no tint is applied.
    Layout(
        modifier = ModifierClips.clip(modifier.then(semantics))
            .paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = null),
        measurePolicy = n1.l0_2.a
    )
}

/**
 * Shows [bitmap] through a remembered painter with an optional
 * [contentDescription] and a [modifier].
 */
@Composable
fun BitmapIcon(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier
) {
    // remember(bitmap) creates the painter once per bitmap instance, and passing a different
    // bitmap creates a new painter. The alignment and content scale repeat PainterIcon's defaults.
    PainterIcon(
        painter = remember(bitmap) { BitmapPainters.create(bitmap, 1) },
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = a3.d_2.T,
        contentScale = x3.i_2.b,
        alpha = 1.0f
    )
}

/** Local cache for the lazily defined Icon. */
@JvmField
var contentCopyCache: ImageVector? = null

/** Resolves the Icon. */
val contentCopyIcon: ImageVector
    get() = run {
        // A cached icon is returned at once, so a new one is built only on the first read or after
        // the field is reset to null.
        contentCopyCache?.apply { return@run this }

        val icon = ImageVector.Builder(
            name = "Filled.ContentCopy", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // One black-filled path holds three closed subpaths, each begun by moveTo and ended by
            // close().
            path(fill = SolidColor(Color.Black)) {
                moveTo(16f, 1f)
                lineTo(4f, 1f)
                curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f)
                verticalLineToRelative(14f)
                horizontalLineToRelative(2f)
                lineTo(4f, 3f)
                horizontalLineToRelative(12f)
                lineTo(16f, 1f)
                close()
                moveTo(19f, 5f)
                lineTo(8f, 5f)
                curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f)
                verticalLineToRelative(14f)
                curveToRelative(0f, 1.1f, .9f, 2f, 2f, 2f)
                horizontalLineToRelative(11f)
                curveToRelative(1.1f, 0f, 2f, -.9f, 2f, -2f)
                lineTo(21f, 7f)
                curveToRelative(0f, -1.1f, -.9f, -2f, -2f, -2f)
                close()
                moveTo(19f, 21f)
                lineTo(8f, 21f)
                lineTo(8f, 7f)
                horizontalLineToRelative(11f)
                verticalLineToRelative(14f)
                close()
            }
        }.build()
        // Stored before returning so later reads reuse this instance.
        contentCopyCache = icon
        icon
    }

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galbelia.app.datos.Mensaje

/**
 * The media file's members (ChatMediaComposables.kt, whose facade is ChatMediaComposablesKt) as
 * the decompiled code calls them: `ChatMediaComposables.x`, with Java reading the crop presets as a
 * static field, and the composables in the composer-passing form (a composable lambda is compiled
 * to invoke(Composer, Int), so it runs with the caller's composer). Written from those calls
 * (ChatMessageLambda, ItemLabelLambda).
 */
object ChatMediaComposables {
    /** The crop presets offered before sending (label to width/height ratio, null keeps the original). */
    @JvmField
    val aspectRatios: List<Pair<String, Float?>> = app.chat.ui.aspectRatios

    /** A video page of the media viewer: its player, playing only while isCurrent (mediaMessage). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun videoMessage(mensaje: Mensaje, isCurrent: Boolean, composer: Composer?, changed: Int) {
        val page: @Composable () -> Unit = { mediaMessage(mensaje, isCurrent) }
        (page as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** A photo page of the media viewer, zoomable, running onTap on a tap (ZoomablePhoto). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun mediaMessage(mensaje: Mensaje, onTap: () -> Unit, composer: Composer?, changed: Int) {
        val page: @Composable () -> Unit = { ZoomablePhoto(mensaje, onTap) }
        (page as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }
}

// Stand-in for a made-up name: androidx.compose.ui.draw.ClipKt under the name app.support2.ModifierClips
// (clip = Modifier.clipToBounds, as foundation Image applies it).
package app.support2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

object ModifierClips {
    @JvmStatic fun clip(modifier: Modifier): Modifier = modifier.clipToBounds()
}

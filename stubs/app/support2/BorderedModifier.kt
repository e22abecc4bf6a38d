// Stand-in for a made-up name: androidx.compose.ui.draw.ClipKt under the name app.support2.BorderedModifier
// (clip = Modifier.clip(shape)), as app.support2.c7_2.b.
package app.support2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object BorderedModifier {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): a3.q_2 = c7_2.b(modifier, shape)
}

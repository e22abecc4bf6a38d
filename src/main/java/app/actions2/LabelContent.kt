package app.actions2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.sticker.FormText

/**
 * The label slot of a chip or option: shows [label] as a material3 Text in the theme's style. The
 * callers tell their merged lambdas apart by [kind]; every kind they use draws the plain label.
 */
class LabelContent(private val label: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Every Text parameter after the text keeps its default (mask bits 1 to 16).
            FormText.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

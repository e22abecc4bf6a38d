/*
 * Produces composable content for clipboard menu entries, chosen by kind. Kind 0 returns the
 * localized label for entries 1 to 4 (cut, copy, paste, select all). Other kinds render the text
 * from LabelFormat.label through FormText.
 */
package app.actions

import app.coroutines.AndroidLocals
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.sticker.FormText
import app.sticker.LabelFormat
import app.drawing.TextAlignment

class ClipboardMenuLambda(
    private val index: Int,
    private val kind: Int
) : Function2<Composer, Int, Any?> {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composer: Composer, changed: Int): Any? {
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(-1451087197)
                // Any index outside 1 to 4 throws a NullPointerException before the replaceable
                // group is closed.
                val resId = when (index) {
                    1 -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                val label = (composer.consume(AndroidLocals.resources) as Resources).getString(resId)
                composer.endReplaceableGroup()
                return label
            }
            else -> {
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // previous output is kept and nothing is rendered.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch uses index + 1, so index 0 formats label 1, while kind 0 maps
                    // index directly.
                    val res = LabelFormat.label(index + 1)
                    // Semantics are cleared on the modifier, so accessibility services do not read
                    // this text node.
                    FormText.render(
                        res,
                        Modifier.clearAndSetSemantics { },
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        130556
                    )
                }
                return Unit
            }
        }
    }
}

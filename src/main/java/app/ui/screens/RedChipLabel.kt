package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.sticker.FormText
import com.galbelia.app.datos.ActivoRed

/**
 * A network chip's label (ChatScreenLambda3's variant 1): the network's name, as LabelContent draws
 * a chip's label. Written from that call; [kind] is the merged lambda's number.
 */
class RedChipLabel(private val red: ActivoRed, private val kind: Int) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            FormText.b(red.redNombre ?: red.red ?: "", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

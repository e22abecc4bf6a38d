package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.sticker.FormText
import com.galbelia.app.datos.Categoria

/**
 * A reason chip's label (ChatScreenLambda3's last variant): the reason's name, as LabelContent draws
 * a chip's label. Written from that call; [kind] is the merged lambda's number.
 */
class InputStateSetter(private val kind: Int, private val razon: Categoria) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            FormText.b(razon.nombre ?: "", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

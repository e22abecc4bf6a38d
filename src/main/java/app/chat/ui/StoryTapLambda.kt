package app.chat.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.advanceStory
import com.galbelia.app.datos.Estado

/**
 * The story page's onTap (app.ui.PointerHandler's detectTapGestures), written from that call: the
 * focus leaves the reply field ([focusManager]); unless that field is focused ([inputFocused]), a
 * tap on the left third of the page ([scope]'s size) goes back (within the person's [estados] by
 * [index], restarting [progress], and before the first one through [onPrevious]), any other tap
 * advances ([advanceStory], [onFinished] past the last one), as the readable story viewer does.
 */
class ChatScreenLambda2(
    private val focusManager: f3.i_2,
    private val scope: PointerInputScope,
    private val inputFocused: MutableState<*>,
    private val onPrevious: () -> Unit,
    private val index: MutableIntState,
    private val progress: MutableFloatState,
    private val estados: List<*>,
    private val onFinished: () -> Unit,
) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
        if (inputFocused.value != true) {
            if (offset.x < scope.size.width / 3f) {
                if (index.intValue > 0) {
                    index.intValue--
                    progress.floatValue = 0f
                } else {
                    onPrevious()
                }
            } else {
                advanceStory(estados as List<Estado>, onFinished, index, progress)
            }
        }
    }
}

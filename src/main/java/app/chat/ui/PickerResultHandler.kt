/*
 * A picker callback whose handling depends on type. Type 0 stores a new text field value. Type 1
 * clears the state and passes a GIF file on. Any other type treats the argument as a confirmation
 * and shares the Uri stored in the state.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import androidx.compose.ui.text.input.TextFieldValue

class PickerResultHandler(
    val viewModel: ChatScreenCallbacks,
    val mutableState: MutableState<Any?>,
    val type: Int
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                val neoValue = (p1 as TextFieldValue)
                // Recording is cancelled only when the text itself changes. Changes to the
                // selection or composition alone do not cancel it, but the new value is stored
                // either way.
                if(neoValue.annotatedString.text !=
                    (mutableState.value as TextFieldValue)
                        .annotatedString.text
                ) {
                    viewModel.onCancelRecording()
                }
                mutableState.value = neoValue
            }
            1 -> {
                val file = p1 as File
                // The state is cleared before onGif runs.
                mutableState.value = null
                viewModel.onGif(
                    file
                )
            }
            else -> {
                // The Uri is shared only when the Boolean is true and the state holds a Uri. The
                // state is left as it is afterwards.
                val file: Uri? = mutableState.value as Uri?
                if(p1 as Boolean) {
                    file?.let {
                        viewModel.onPendingShares(
                            listOf(it)
                        )
                    }

                }
            }
        }
    }
}

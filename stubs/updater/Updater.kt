// Stand-in for a made-up name: updater.Updater, whose create(value) is Compose's mutableStateOf(value)
// (the state a remember block makes), handed on to the real runtime.
package updater

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Updater {
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)
}

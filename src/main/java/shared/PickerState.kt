package shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** What a search picker (showSearchPicker) holds: the item picked last, null before a pick. */
class PickerState {
    val picked: MutableState<Any?> = mutableStateOf(null)
}

package app.agreement.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One stage of the new-agreement form, as the user is editing it. Every field starts blank.
 */
class StageDraft(
    val title: MutableState<String> = mutableStateOf(""),
    val monto: MutableState<String> = mutableStateOf(""),
    val description: MutableState<String> = mutableStateOf(""),
)

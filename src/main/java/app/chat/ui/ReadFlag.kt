@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.MutableState

/** Reads a flag state's value, so the read is tracked by the calling composable or gesture. */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

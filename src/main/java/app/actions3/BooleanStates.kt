@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import androidx.compose.runtime.MutableState

/** Stores a Boolean in a state the caller holds untyped (a flag kept in a MutableState<Any?>). */
fun writeBooleanValue(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

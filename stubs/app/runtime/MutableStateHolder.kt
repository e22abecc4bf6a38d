// Stand-in for a made-up name: androidx.compose.runtime.MutableState (of any value) under the name
// app.runtime.MutableStateHolder.
package app.runtime

typealias MutableStateHolder = androidx.compose.runtime.MutableState<*>

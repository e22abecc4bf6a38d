// Stand-in for a minified name: androidx.compose.ui.text.input.TextInputService under the name o4.y_2.
package o4

typealias y_2 = androidx.compose.ui.text.input.TextInputService

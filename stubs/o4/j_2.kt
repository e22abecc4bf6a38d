// Stand-in for a minified name: androidx.compose.ui.text.input.ImeOptions under the name o4.j_2.
package o4

typealias j_2 = androidx.compose.ui.text.input.ImeOptions

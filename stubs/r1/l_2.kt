// Stand-in for a minified name: androidx.compose.foundation.interaction.MutableInteractionSource under the
// name r1.l_2.
package r1

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource

// Stand-in for a minified name: androidx.compose.runtime.CompositionLocalMap under the name w2.g_2
// (what o2.r_2.l() gives, currentCompositionLocalMap; handed to o2.y_2.D with z3.j_2.e). Only Kotlin
// files name it, so a typealias.
package w2

typealias g_2 = androidx.compose.runtime.CompositionLocalMap

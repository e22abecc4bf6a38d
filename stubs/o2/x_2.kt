// Stand-in for a minified name: androidx.compose.runtime.ControlledComposition under the name o2.x_2
// (its s = invalidateAll is an extension beside the decompiled code that calls it).
package o2

typealias x_2 = androidx.compose.runtime.ControlledComposition

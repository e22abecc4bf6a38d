// Stand-in for a minified name: androidx.compose.ui.res.ImageVectorCache.ImageVectorEntry under the name
// e4.a_2 (a = the vector, b = the configuration flags it depends on).
package e4

class a_2(@JvmField val a: n3.ImageVector, @JvmField val b: Int)

// Stand-in for a minified name: kotlin.collections.EmptyList under the name xf.r_2 (P = EmptyList).
package xf

object r_2 {
    @JvmField
    val P: List<Nothing> = emptyList()
}

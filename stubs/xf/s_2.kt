// Stand-in for a minified name: kotlin.collections.EmptyMap under the name xf.s_2 (P = EmptyMap, typed
// for the string-keyed maps its callers pass it as).
package xf

object s_2 {
    @JvmField
    val P: Map<String, Nothing> = emptyMap()
}

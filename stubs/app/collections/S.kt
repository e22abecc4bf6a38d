// Stand-in for a minified name: kotlin.collections.toSet (of an Iterable) under the name
// app.collections.S.
package app.collections

fun <T> Iterable<T>.S(): Set<T> = toSet()

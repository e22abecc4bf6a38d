// Stand-in for a made-up name: kotlin.collections.Grouping (what groupingBy gives) under the name
// app.collections.KeyedSource; its members keep the real names sourceIterator and keyOf.
package app.collections;

public interface KeyedSource<T, K> extends kotlin.collections.Grouping<T, K> {
}

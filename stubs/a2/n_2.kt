// Stand-in for a minified name: a2.n_2, R8's class of LazyListScope.items(list, key)'s key lambdas
// (kind, key function, list): the key of an index is the key function applied to the list's item
// there. It is the app's KeyedListLambda under this name.
package a2

typealias n_2 = app.actions.KeyedListLambda

// Stand-in for a minified name: a2.i_2, R8's class of LazyListScope.items(list)'s content-type
// lambdas (kind, list) with the default content type, null for every item. It is the app's
// ListContentTypeLambda under this name.
package a2

typealias i_2 = app.actions.ListContentTypeLambda

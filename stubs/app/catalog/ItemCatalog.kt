// Stand-in for a made-up name: app.catalog.ItemCatalog, a static list whose size the lambda R8 merged
// into app.core.ProviderLambda as kind 25 reads at each call. Which list it is (a library's or the
// app's) is not identified, nothing else in the first commit names it, and nothing makes a
// ProviderLambda(25); the stand-in holds no items.
package app.catalog

object ItemCatalog {
    @JvmField
    val items: List<Any?> = emptyList()
}

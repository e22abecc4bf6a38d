// Stand-in for a made-up name: an R8 outline class under the name app.keys.ComposeCache (key = the
// string concatenation step of a lazy-list key, prefix + id, as app.util.ComposeCache.concat).
package app.keys

object ComposeCache {
    /** prefix + id, as String concatenation writes it (a null id gives "null"). */
    @JvmStatic
    fun key(prefix: String, id: Any?): String = prefix + id
}

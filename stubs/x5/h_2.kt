// Stand-in for a minified name: androidx.datastore.core.InitializerApi under the name x5.h_2 (a =
// updateData). The library interface is internal to Kotlin code outside datastore, so this is an
// interface of the same shape.
package x5

interface h_2 {
    /** updateData(transform) */
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}

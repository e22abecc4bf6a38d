// Stand-in for a minified name: the throw helper of androidx.compose (InlineClassHelper
// throwIllegalArgumentException) under the name a7.Preconditions (fail, throwIllegalArgument).
package a7

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

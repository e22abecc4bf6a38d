// Stand-in for a minified name: the throw helpers of androidx.compose.ui.util (InlineClassHelper) and
// kotlin's NoWhenBranchMatchedException, merged by R8 under the name a7.e_2 (d = throw
// IllegalArgumentException, i = throw IllegalStateException, a = throw NoWhenBranchMatchedException).
package a7

object e_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun d(message: String): Nothing = throw IllegalArgumentException(message)

    /** throwIllegalStateException(message) */
    @JvmStatic
    fun i(message: String): Nothing = throw IllegalStateException(message)

    /** the exhaustive-when failure: throw NoWhenBranchMatchedException() */
    @JvmStatic
    fun a(): Nothing = throw NoWhenBranchMatchedException()
}

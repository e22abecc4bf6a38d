package app.support2

/** Null-safe comparison of two comparable values (null first), as kotlin.comparisons.compareValues. */
object ComparisonUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}

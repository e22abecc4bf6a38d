package app.schedule

/** A value that depends on a time (ComparatorAdapter kind 0 orders times by it). */
fun interface TimeFunction {
    fun valueAt(time: Long): Comparable<*>?
}

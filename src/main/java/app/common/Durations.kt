package app.common

/** A media length in seconds as "m:ss" ("h:mm:ss" from an hour on), as [app.ui3.formatDuration]. */
fun Int?.formatDuration(): String = app.ui3.formatDuration(this)

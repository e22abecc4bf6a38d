package util

import android.util.Patterns

/** Finds web links in a text. */
object LinkDetector {
    /** The first URL in [text], or null when it holds none. */
    fun firstUrl(text: String): String? {
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }
}

package app.chat.ui

import androidx.compose.ui.text.AnnotatedString

/** Titles and previews of the chat search results. */
object ChatTitles {
    /**
     * [text] with its first match of [query] highlighted, as [highlightMatch]; with no query the text
     * is shown unstyled.
     */
    @JvmStatic
    fun highlight(text: String, query: String?): AnnotatedString =
        if (query == null) AnnotatedString(text) else highlightMatch(text, query)
}

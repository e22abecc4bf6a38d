package app.chat

/**
 * One option of a list of choices, as LazyItemContent's option rows draw it (icon and [label]).
 * Written from that call (GUIDE section 7): the rows read nothing but the label.
 */
data class AppOption(val label: String)

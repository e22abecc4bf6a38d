package app.chat.ui

/** A fixed selection value that BooleanCallbackAction hands its callback (kind 2). */
object SelectionNone

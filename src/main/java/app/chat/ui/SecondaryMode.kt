package app.chat.ui

/** A fixed mode value that FlagToggleAction writes into its state (mode 2). */
object SecondaryMode

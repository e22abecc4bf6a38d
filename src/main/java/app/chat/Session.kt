package app.chat

/** La sesión guardada, con el nombre con que la declara AppState. */
typealias Session = PreferenceStore

package app.chat

/** El almacén de la app que AppState crea; nada lo lee todavía. */
class AppStore

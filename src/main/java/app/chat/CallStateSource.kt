package app.chat

/** Lo que la app publica en AppState.events y los chats observan. */
interface CallStateSource

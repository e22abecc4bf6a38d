package app.chat

/**
 * A bank app the chat can open to pay a Bre-B key: [sessionId] is its key in the list and in the
 * preferences, [name] what the user reads, [packageName] the app to launch.
 */
data class SessionInfo(val sessionId: String, val name: String, val packageName: String)

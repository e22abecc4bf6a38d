package app.threads

/** A chat's thread, ordered by its id. */
class ChatThread(val id: String) {
    companion object {
        val comparator: Comparator<ChatThread?> = compareBy { it?.id }
    }
}

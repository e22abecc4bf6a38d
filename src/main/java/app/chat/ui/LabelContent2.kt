package app.chat.ui

/**
 * The chats tab's "Archivados" entry's tap (ScreenLambda's case 6, built as LabelContent2(state, 6)
 * with ChatListBuilder's Boolean state): written from that call, it turns the flag on, which
 * shows the archived chats. [kind] is kept as its caller gives it.
 */
class LabelContent2(private val state: o2.b1_2<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Any?>).value = true
    }
}

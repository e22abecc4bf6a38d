package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The coroutine ChatLaunchAction hands to launchInScope, built as `new ChatInfoCoroutine(chatId,
 * navController, null, kind)` or `new ChatInfoCoroutine(navController, chatId, null)`: StickerEngine
 * invokes it with its continuation, and it gives what the suspend body gives (COROUTINE_SUSPENDED
 * while the request runs). Written from those calls: every kind opens the chat (openChatInfo). The
 * continuation passed to the constructor is not kept.
 */
@SuppressWarnings("rawtypes")
public final class ChatInfoCoroutine implements Function1 {
    public final String chatId;
    public final w6.v_2 navController;
    public final int kind;

    public ChatInfoCoroutine(String chatId, w6.v_2 navController, Continuation completion, int kind) {
        this.chatId = chatId;
        this.navController = navController;
        this.kind = kind;
    }

    public ChatInfoCoroutine(w6.v_2 navController, String chatId, Continuation completion) {
        this(chatId, navController, completion, 1);
    }

    @Override
    public Object invoke(Object continuation) {
        return ChatInfoTask.openChatInfo(chatId, navController, (Continuation) continuation);
    }
}

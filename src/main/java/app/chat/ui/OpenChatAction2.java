/*
 * Navigates to the conversation for a chat summary when invoked. The chat's UUID is read at call
 * time, not at construction.
 */
package app.chat.ui;

import app.ui3.Conversation;
import com.galbelia.app.datos.ChatResumen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenChatAction2 implements Function0 {
    public final int variant;
    public final ChatResumen resumen;
    public final w6.v_2 navController;

    public OpenChatAction2(ChatResumen chatResumen, w6.v_2 navController, int variant) {
        this.variant = variant;
        this.resumen = chatResumen;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Both variants run the same code, so the variant value has no effect on behaviour.
        switch (this.variant) {
            case 0: {
                String chatUuid = this.resumen.getChatUuid();
                // A summary without a UUID makes the call a no-op: no Conversation is built and C
                // is not called.
                if (chatUuid != null) {
                    Conversation conversation = new Conversation(chatUuid);
                    this.navController.C(conversation);
                }
                return Unit.INSTANCE;
            }
            default: {
                String chatUuid2 = this.resumen.getChatUuid();
                if (chatUuid2 != null) {
                    Conversation conversation2 = new Conversation(chatUuid2);
                    this.navController.C(conversation2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * When showAll is true, passes a Group built from message to navController.C. Otherwise it passes
 * a Usuario built from chatInfo.getOtroUuid.
 */
package app.chat.ui;

import app.ui3.Group;
import app.ui3.Usuario;
import com.galbelia.app.datos.ChatInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenChatAction implements Function0 {
    public final ChatInfo chatInfo;
    public final boolean showAll;
    public final w6.v_2 navController;
    public final String message;

    public OpenChatAction(ChatInfo chatInfo, boolean z, w6.v_2 navController, String str) {
        this.chatInfo = chatInfo;
        this.showAll = z;
        this.navController = navController;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        String otroUuid;
        ChatInfo chatInfo = this.chatInfo;
        // A null chatInfo leaves the uuid null, so with showAll false nothing is passed on. With
        // showAll true, chatInfo is not read at all.
        if (chatInfo != null) {
            otroUuid = chatInfo.getOtroUuid();
        } else {
            otroUuid = null;
        }
        boolean z = this.showAll;
        w6.v_2 navController = this.navController;
        if (z) {
            navController.C(new Group(this.message));
        } else if (otroUuid != null) {
            navController.C(new Usuario(otroUuid));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the media viewer for one chat message by navigating to a VisorMedia destination built from
 * the chat id and the message uuid. The same navigation runs for every kind, and a message with no
 * uuid causes no navigation.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import app.ui3.VisorMedia;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class MessageSendAction2 implements Function0 {
    public final int kind;
    public final Mensaje mensaje;
    public final NavController navController;
    public final String chatId;

    public MessageSendAction2(Mensaje mensaje, NavController navController, String chatId, int kind) {
        this.kind = kind;
        this.mensaje = mensaje;
        this.navController = navController;
        this.chatId = chatId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A message without a uuid is skipped, so navigate() is never called with a
                // missing target.
                String uuid = mensaje.getUuid();
                if (uuid != null) {
                    VisorMedia visorMedia = new VisorMedia(chatId, uuid);
                    navController.navigate(visorMedia);
                }
                return Unit.INSTANCE;
            }
            default: {
                String uuid = mensaje.getUuid();
                if (uuid != null) {
                    VisorMedia visorMedia = new VisorMedia(chatId, uuid);
                    navController.navigate(visorMedia);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Mute option handler. It builds a one-entry map under the key silenciado_hasta and sends it for
 * chatId through ChatComposablesKt.sendMessageWithParams, using the stored scope and view model,
 * then calls onDismiss. classId picks the value: 0 is eight hours from now, 1 is null, 2 is seven
 * days from now, and any other value is a fixed timestamp string.
 */
package app.chat.ui;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MuteChatAction implements Function0 {
    public final int classId;
    public final ug.w_2 scope;
    public final ChatViewModel viewModel;
    public final String chatId;
    public final Function0 onDismiss;

    /**
     * The Function0 comes first among the parameters but is stored as onDismiss, and the branch
     * selector comes last.
     */
    public MuteChatAction(Function0 function0, ug.w_2 coroutineScope, ChatViewModel chatViewModel, String str, int i10) {
        this.classId = i10;
        this.onDismiss = function0;
        this.scope = coroutineScope;
        this.viewModel = chatViewModel;
        this.chatId = str;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Instant now = Instant.now();
                ChronoUnit chronoUnit = ChronoUnit.HOURS;
                Instant instantPlus = now.plus(8L, chronoUnit);
                // Instant.toString gives an ISO-8601 UTC text. Example: an instant at 10:00Z plus
                // 8 hours becomes 18:00:00Z on the same day.
                String string = instantPlus.toString();
                Map mapSingletonMap = Collections.singletonMap("silenciado_hasta", string);
                ChatComposablesKt.sendMessageWithParams(this.scope, this.viewModel, this.chatId, mapSingletonMap);
                // onDismiss runs after sendMessageWithParams returns, in every branch.
                this.onDismiss.invoke();
                break;
            case 1:
                // Collections.singletonMap permits a null value, so this sends the key with null
                // rather than omitting it.
                Map mapSingletonMap2 = Collections.singletonMap("silenciado_hasta", null);
                ChatComposablesKt.sendMessageWithParams(this.scope, this.viewModel, this.chatId, mapSingletonMap2);
                this.onDismiss.invoke();
                break;
            case 2:
                Instant now2 = Instant.now();
                ChronoUnit chronoUnit2 = ChronoUnit.DAYS;
                Instant instantPlus2 = now2.plus(7L, chronoUnit2);
                String string2 = instantPlus2.toString();
                Map mapSingletonMap3 = Collections.singletonMap("silenciado_hasta", string2);
                ChatComposablesKt.sendMessageWithParams(this.scope, this.viewModel, this.chatId, mapSingletonMap3);
                this.onDismiss.invoke();
                break;
            default:
                // A literal string rather than a computed Instant, so this value does not depend
                // on the current time.
                Map mapSingletonMap4 = Collections.singletonMap("silenciado_hasta", "2099-12-31T23:59:59Z");
                ChatComposablesKt.sendMessageWithParams(this.scope, this.viewModel, this.chatId, mapSingletonMap4);
                this.onDismiss.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

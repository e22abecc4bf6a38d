/*
 * Clears the loading flag, then either launches a chat-loading task in the given coroutine scope
 * when the caller is an admin, or writes a fixed refusal text into the message state. The level,
 * status and result fields are only passed on to that task.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AdminOnlyToggle implements Function0 {
    public final boolean isAdmin;
    public final MutableState loading;
    public final String status;
    public final int level;
    public final MutableState result;
    public final CoroutineScope session;
    public final MutableState message;

    public AdminOnlyToggle(int i, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, boolean z) {
        this.isAdmin = z;
        this.loading = mutableState;
        this.status = str;
        this.level = i;
        this.result = mutableState2;
        this.session = coroutineScope;
        this.message = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared before the branch, so it ends false in both the admin and the
        // non-admin path.
        this.loading.setValue(Boolean.FALSE);
        if (this.isAdmin) {
            // The message state is handed to launchInScope as well, so the launched task can
            // report through the same state the refusal text uses.
            ChatComposablesKt.launchInScope(this.session, this.message, (kotlin.jvm.functions.Function1) new CargarChatTask(this.level, null, this.status, this.result));
        } else {
            this.message.setValue("Solo los administradores pueden cambiarlo");
        }
        return Unit.INSTANCE;
    }
}

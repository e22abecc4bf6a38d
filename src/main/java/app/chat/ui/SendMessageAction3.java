/*
 * Tap handler that plays a tick haptic on the view, hands a MessageSendCoroutine for the message
 * to the view model's launchInScope, and then calls onDone. When skipText is true, null is sent
 * instead of text.
 */
package app.chat.ui;

import android.view.View;

import com.galbelia.app.datos.Mensaje;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui3.UiComponents;

public final class SendMessageAction3 implements Function0<Unit> {
    public final View view;
    public final ChatViewModel viewModel;
    public final Mensaje mensaje;
    public final boolean skipText;
    public final String text;
    public final Function0 onDone;

    public SendMessageAction3(View view, ChatViewModel chatViewModel, Mensaje mensaje, boolean z10, String str, Function0 function0) {
        this.view = view;
        this.viewModel = chatViewModel;
        this.mensaje = mensaje;
        this.skipText = z10;
        this.text = str;
        this.onDone = function0;
    }

    @Override
    public final Unit invoke() {
        UiComponents.performTickHaptic(this.view);
        String str = this.skipText ? null : this.text;
        ChatViewModel chatViewModel = this.viewModel;
        // The coroutine gets the view model, the message and the chosen text, plus null and 1.
        // onDone is called only after launchInScope returns.
        chatViewModel.launchInScope(new MessageSendCoroutine(chatViewModel, this.mensaje, str, null, 1));
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}

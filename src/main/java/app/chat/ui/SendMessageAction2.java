/*
 * Starts a send: marks the sending state true, clears the error state, runs the input text through
 * CuadernoScreensKt.normalizarMonto, and passes the result, a combined send flag and a
 * NullableStringHandler holding onDone and both states to sendMessage.
 */
package app.chat.ui;

import app.ledger.ui.CuadernoScreensKt;
import o2.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SendMessageAction2 implements Function0 {
    public final Function3 sendMessage;
    public final boolean canSend;
    public final MutableState sending;
    public final MutableState errorMessage;
    public final MutableState inputText;
    public final MutableState hasAttachment;
    public final Function0 onDone;

    public SendMessageAction2(Function3 sendMessage, boolean canSend, MutableState sending, MutableState errorMessage, MutableState inputText, MutableState hasAttachment, Function0 onDone) {
        this.sendMessage = sendMessage;
        this.canSend = canSend;
        this.sending = sending;
        this.errorMessage = errorMessage;
        this.inputText = inputText;
        this.hasAttachment = hasAttachment;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        MutableState sendingState = sending;
        sendingState.setValue(trueValue);
        MutableState errorState = errorMessage;
        errorState.setValue(null);
        String normalized = CuadernoScreensKt.normalizarMonto((String) inputText.getValue());
        // canSend is checked first, so hasAttachment is read only when it is true, and a null
        // value there then throws NullPointerException on unboxing. Example: canSend true with
        // hasAttachment true gives true; canSend false gives false.
        Boolean canSendNow = canSend && (Boolean) hasAttachment.getValue();
        NullableStringHandler handler = new NullableStringHandler(onDone, sendingState, errorState, 1);
        sendMessage.invoke(normalized, canSendNow, handler);
        return Unit.INSTANCE;
    }
}

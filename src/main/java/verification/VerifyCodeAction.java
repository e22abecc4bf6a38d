/*
 * Click handler for the verification step that chooses among three outcomes from the current
 * state. With a RetoCodigo present it calls onDone and then onFallback. With nothing typed it
 * hands a RequestCodeCoroutine to ug.y_2.v, and with typed text it hands over a SubmitCoroutine
 * carrying that text. Both go through the captured scope, wrapped in a SuspendTask that also
 * receives the sending and sent states.
 */
package verification;

import app.chat.ui.SuspendTask;

import com.galbelia.app.datos.RetoCodigo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o2.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class VerifyCodeAction implements Function0 {
    public final boolean $allowResend;
    public final Function0 $onDone;
    public final Function0 $onFallback;
    public final MutableState $retryAfter$delegate;
    public final MutableState<RetoCodigo> $reto;
    public final MutableState<Boolean> $sending$delegate;
    public final MutableState<Boolean> $sent$delegate;
    public final CoroutineScope $this_AuthActionBar;
    public final MutableState<String> $typed;
    public final MutableState $verifyError$delegate;
    public final MutableState $verifying$delegate;
    public final MutableState $submitResult;

    /**
     * The scope parameter is stored in $this_AuthActionBar, which both hand-off paths use.
     */
    public VerifyCodeAction(Function0 onDone, Function0 onFallback, MutableState typed, MutableState reto, boolean allowResend, MutableState verifying, MutableState verifyError, MutableState retryAfter, CoroutineScope scope, MutableState sent, MutableState sending, MutableState submitResult) {
        this.$onDone = onDone;
        this.$onFallback = onFallback;
        this.$typed = typed;
        this.$reto = reto;
        this.$allowResend = allowResend;
        this.$verifying$delegate = verifying;
        this.$verifyError$delegate = verifyError;
        this.$retryAfter$delegate = retryAfter;
        this.$this_AuthActionBar = scope;
        this.$sent$delegate = sent;
        this.$sending$delegate = sending;
        this.$submitResult = submitResult;
    }

    @Override // jg.Function0
    public final Object invoke() {
        String value = this.$typed.getValue();
        RetoCodigo reto = this.$reto.getValue();
        Function0 onDone = this.$onDone;
        Function0 onFallback = this.$onFallback;
        // An existing challenge skips any request or submit; onDone runs first, then onFallback.
        if (reto != null) {
            onDone.invoke();
            onFallback.invoke();
        } else if (value == null) {
            // No code typed yet: request a new one
            RequestCodeCoroutine requestCodeCoroutine = new RequestCodeCoroutine(this.$allowResend, this.$verifying$delegate, this.$verifyError$delegate, this.$reto, this.$retryAfter$delegate, this.$typed);
            MutableState<Boolean> sent = this.$sent$delegate;
            // sent and sending are updated before the task is built, so they already hold true and
            // null when SuspendTask receives them.
            sent.setValue(Boolean.TRUE);
            MutableState<Boolean> sending = this.$sending$delegate;
            sending.setValue(null);
            ug.y_2.v(this.$this_AuthActionBar, null, new SuspendTask((Function1<kotlin.coroutines.Continuation<? super Unit>, Object>) requestCodeCoroutine::run, sending, sent, 4), 3);
        } else {
            // The typed string is captured now, so later edits to $typed do not change the text
            // this submit carries.
            SubmitCoroutine verificationSubmitCoroutine = new SubmitCoroutine(onDone, onFallback, value, this.$submitResult, this.$verifying$delegate, this.$allowResend, this.$verifyError$delegate);
            MutableState<Boolean> sent = this.$sent$delegate;
            sent.setValue(Boolean.TRUE);
            MutableState<Boolean> sending = this.$sending$delegate;
            sending.setValue(null);
            ug.y_2.v(this.$this_AuthActionBar, null, new SuspendTask((Function1<kotlin.coroutines.Continuation<? super Unit>, Object>) verificationSubmitCoroutine::run, sending, sent, 4), 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders an item that passes the current timestamp value and a ClearChatCoroutine wrapper to
 * o2.y_2.h. The two variants differ in the scope type they accept and the coroutine variant they
 * build (2 for variant 0, 1 otherwise). Only variant 0 shows a one-row skeleton list afterwards.
 * The wrapper is cached in the composer and rebuilt only when a check on the selection state or
 * chat key reports true or nothing is cached yet. All seven captured values are passed into the
 * coroutine.
 */
package app.chat.ui;

import app.ui3.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChatSearchContentLambda implements Function3 {
    public final int variant;
    public final o2.b1_2 selectionState;
    public final String chatKey;
    public final o2.b1_2 timestampState;
    public final y2.p_2 items;
    public final o2.b1_2 showFooterState;
    public final o2.b1_2 pendingState;
    public final o2.b1_2 resultState;

    public ChatSearchContentLambda(o2.b1_2 selectionState, String chatKey, o2.b1_2 timestampState, y2.p_2 items, o2.b1_2 showFooterState, o2.b1_2 pendingState, o2.b1_2 resultState, int variant) {
        this.variant = variant;
        this.selectionState = selectionState;
        this.chatKey = chatKey;
        this.timestampState = timestampState;
        this.items = items;
        this.showFooterState = showFooterState;
        this.pendingState = pendingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
                o2.r_2 composer = (o2.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                itemScope.getClass();
                // Bit 0 of the changed value and a test on bits 0 and 4 form the arguments. For 17
                // they are 1 and true; for 16 they are 0 and false. When T returns false, only W
                // runs and no coroutine is built or passed on.
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    o2.b1_2 timestampState = this.timestampState;
                    Long value = (Long) timestampState.getValue();
                    o2.b1_2 selectionState = this.selectionState;
                    boolean selectionChanged = composer.f(selectionState);
                    String chatKey = this.chatKey;
                    // The non-short-circuit | makes f run for both the selection state and the
                    // chat key on every pass, so neither check is skipped.
                    boolean invalid = selectionChanged | composer.f(chatKey);
                    Object effect = composer.Q();
                    // A new coroutine is built when either check reports true or Q returns the
                    // l_2.a marker. Otherwise the Function2 returned by Q is reused as it is.
                    if (invalid || effect == o2.l_2.a) {
                        ClearChatCoroutine coroutine = new ClearChatCoroutine(2, timestampState, selectionState, chatKey, this.items, this.showFooterState, this.pendingState, this.resultState);
                        // The wrapper ignores its scope argument and forwards only the
                        // continuation, so the coroutine works from the values captured at
                        // construction.
                        effect = (Function2) (scope, continuation) -> coroutine.run((kotlin.coroutines.Continuation) continuation);
                        composer.m0(effect);
                    }
                    // The timestamp is read on every pass, even when the cached wrapper is reused.
                    // It is a boxed Long, so it may be null.
                    o2.y_2.h(value, (Function2) effect, composer);
                    // Only variant 0 adds this skeleton list after the effect.
                    UiComponents.showSkeletonList(1, false, composer, 54, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and expects a u1.k_2 scope; a different scope
            // type fails the cast with ClassCastException.
            default: {
                u1.k_2 itemScope = (u1.k_2) scopeArg;
                o2.r_2 composer = (o2.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                itemScope.getClass();
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    o2.b1_2 timestampState = this.timestampState;
                    Long value = (Long) timestampState.getValue();
                    o2.b1_2 selectionState = this.selectionState;
                    boolean selectionChanged = composer.f(selectionState);
                    String chatKey = this.chatKey;
                    boolean invalid = selectionChanged | composer.f(chatKey);
                    Object effect = composer.Q();
                    if (invalid || effect == o2.l_2.a) {
                        // Same flow as variant 0, but the coroutine is built with variant 1 and no
                        // skeleton list is shown.
                        ClearChatCoroutine coroutine = new ClearChatCoroutine(1, timestampState, selectionState, chatKey, this.items, this.showFooterState, this.pendingState, this.resultState);
                        effect = (Function2) (scope, continuation) -> coroutine.run((kotlin.coroutines.Continuation) continuation);
                        composer.m0(effect);
                    }
                    o2.y_2.h(value, (Function2) effect, composer);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

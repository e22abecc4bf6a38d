/*
 * Wraps a call to TransferScreens.validateSend as a no-argument action. It holds a label, a
 * SendRequest, a coroutine scope, a text string and eleven MutableState references. The
 * constructor chosen sets kind: the form starting with a MutableState gives kind 0, which sets
 * stateOne to null and then passes it as the fourteenth argument. The form starting with a String
 * gives kind 1, which passes every state in field order without clearing any. Both return Unit.a
 * after the call.
 */
package app.ui.screens;

import app.ui3.SendRequest;
import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlinx.coroutines.CoroutineScope;
import wf.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * In kind 0 this is the state reset to null and then passed fourteenth to validateSend. In
     * kind 1 it is the fourth argument.
     */
    public final MutableState stateOne;
    public final String label;
    public final SendRequest sendRequest;
    public final CoroutineScope source;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;
    public final MutableState stateSix;
    public final String text;
    public final MutableState stateSeven;
    public final MutableState stateEight;
    public final MutableState stateNine;
    public final MutableState stateTen;
    public final MutableState stateEleven;


    /**
     * Stores the first parameter in stateOne and the rest in order. Because kind 0 moves stateOne
     * late in the call, stateTwo through stateTen each land one argument position earlier than in
     * kind 1.
     */
    public DeferredAction(MutableState mutableState, String str, SendRequest sendRequest, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, String str2, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.kind = 0;
        this.stateOne = mutableState;
        this.label = str;
        this.sendRequest = sendRequest;
        this.source = coroutineScope;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
        this.stateSix = mutableState6;
        this.stateSeven = mutableState7;
        this.text = str2;
        this.stateEight = mutableState8;
        this.stateNine = mutableState9;
        this.stateTen = mutableState10;
        this.stateEleven = mutableState11;
    }

    /**
     * Differs from the other constructor only by starting with a String instead of a MutableState.
     * Here the fields follow validateSend's argument order directly.
     */
    public DeferredAction(String str, SendRequest sendRequest, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, String str2, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.kind = 1;
        this.label = str;
        this.sendRequest = sendRequest;
        this.source = coroutineScope;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
        this.stateSix = mutableState6;
        this.text = str2;
        this.stateSeven = mutableState7;
        this.stateEight = mutableState8;
        this.stateNine = mutableState9;
        this.stateTen = mutableState10;
        this.stateEleven = mutableState11;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Clear the first state before validating again
                this.stateOne.setValue(null);
                // The reset runs first, so any read of stateOne inside validateSend sees null
                // unless validateSend writes it itself.
                TransferScreens.validateSend(this.label, this.sendRequest, this.source, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.stateSeven, this.text, this.stateEight, this.stateNine, this.stateTen, this.stateOne, this.stateEleven);
                return Unit.a;
            default:
                // Passes the states in field order: stateOne through stateSix, then text, then
                // stateSeven through stateEleven.
                TransferScreens.validateSend(this.label, this.sendRequest, this.source, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.text, this.stateSeven, this.stateEight, this.stateNine, this.stateTen, this.stateEleven);
                return Unit.a;
        }
    }

}

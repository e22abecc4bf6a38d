/*
 * Reads a UUID string from a JSON message and forwards it to ChatActions. Variant 0 reads
 * "operacion_uuid" and calls onOperation; any other variant reads "usuario_uuid" and calls onUser.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import wf.Unit;

public final class UuidCallback implements jg.a_2 {
    public final int variant;
    public final xc.k_2 json;
    public final ChatActions actions;

    public UuidCallback(xc.k_2 json, ChatActions chatActions, int i) {
        this.variant = i;
        this.json = json;
        this.actions = chatActions;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.variant) {
            case 0:
                str = MessageFields.stringField(this.json, "operacion_uuid");
                // When stringField returns null the callback is skipped, and invoke returns Unit.a
                // in both cases.
                if (str != null) {
                    this.actions.onOperation.invoke(str);
                }
                return Unit.a;
            default:
                str = MessageFields.stringField(this.json, "usuario_uuid");
                if (str != null) {
                    this.actions.onUser.invoke(str);
                }
                return Unit.a;
        }
    }
}

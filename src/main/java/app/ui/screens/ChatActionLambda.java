/*
 * Runs one of four no-argument callbacks, chosen by kind, each built from the subject and extra
 * fields cast back to what its constructor stored. Kind 0 always hands an AppTaskCoroutine for a
 * prepared payment to ug.y_2.v along with scope. Kinds 1 to 3 first read a uuid from the subject,
 * and do nothing when it is null. When present, kind 1 schedules AsyncActions for a message's
 * file, kind 2 schedules ChatDetailLoader for a contact, and kind 3 schedules BlockedUsersLoader
 * for a blocked user. Every branch returns wf.y_2.a.
 */
package app.ui.screens;

import android.content.Context;

import app.actions.AppTaskCoroutine;
import app.actions.AsyncActions;
import app.chat.ui.ChatDetailLoader;
import app.chat.ui.ChatListKt;

import com.galbelia.app.datos.Bloqueado;
import com.galbelia.app.datos.Contacto;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.PagoPreparado;

import java.util.List;

public final class ChatActionLambda implements jg.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Cast per kind: PagoPreparado for 0, Mensaje for 1, Contacto for 2, and Bloqueado for any
     * other kind.
     */
    public final Object subject;
    public final ug.w_2 scope;
    public final o2.b1_2 state;
    /**
     * Second payload, cast per kind: o2.b1_2 for kind 0 and the default branch, Context for 1, and
     * w6.v_2 for 2.
     */
    public final Object extra;

    /**
     * Stores kind 3, which has no case of its own and so runs the default branch that schedules
     * BlockedUsersLoader.
     */
    public ChatActionLambda(Bloqueado bloqueado, ug.w_2 scope, o2.b1_2 state, o2.b1_2 loading) {
        kind = 3;
        subject = bloqueado;
        this.scope = scope;
        this.state = state;
        extra = loading;
    }

    @Override
    public final Object invoke() { switch (kind) { case 0: {
        PagoPreparado p = (PagoPreparado) subject;
        o2.b1_2 showConfirm = (o2.b1_2) extra;
        ug.y_2.v(scope, null, new AppTaskCoroutine(p, state, showConfirm, null, 6), 3);
        return wf.y_2.a; }
    case 1: {
        Mensaje msg = (Mensaje) subject;
        Context ctx = (Context) extra;
        String arch = msg.getArchivoUuid();
        // A message with no file uuid schedules nothing.
        if (arch != null) {
            ug.y_2.v(scope, null, new AsyncActions(ctx, arch, msg, state, null, 11), 3);
        }
        return wf.y_2.a; }
    case 2: {
        String contactUsername = ((Contacto) subject).getUsuarioUuid();
        if (contactUsername != null) {
            w6.v_2 nav = (w6.v_2) extra;
            // Reading the field makes sure ChatListKt is initialized.
            List chatItems = ChatListKt.items;
            ug.y_2.v(scope, null, new ChatDetailLoader(contactUsername, nav, state, null), 3);
        }
        return wf.y_2.a; }
    default: {
        String blockedUuid = ((Bloqueado) subject).getUsuarioUuid();
        if (blockedUuid != null) {
            o2.b1_2 loading = (o2.b1_2) extra;
            ug.y_2.v(scope, null, new BlockedUsersLoader(blockedUuid, state, loading, null, 2), 3);
        }
        return wf.y_2.a; } } }

    /**
     * The kind passed here must match the runtime types of subject and extra, or the casts in
     * invoke throw ClassCastException.
     */
    public ChatActionLambda(Object subject, ug.w_2 scope, Object extra, o2.b1_2 state, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.scope = scope;
        this.extra = extra;
        this.state = state;
    }

    public ChatActionLambda(ug.w_2 scope, PagoPreparado preparado, o2.b1_2 state, o2.b1_2 showConfirm) {
        kind = 0;
        this.scope = scope;
        subject = preparado;
        this.state = state;
        extra = showConfirm;
    }
}

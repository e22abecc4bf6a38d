/*
 * Builds the content of a message list. It gives the list scope one keyed entry per element of
 * items, each rendered by MessageListItem2. When showFooterState holds true, it also appends a
 * single trailing entry rendered by ChatSearchContentLambda variant 0. The rows and the trailing
 * entry receive the same selection and pending state objects.
 */
package app.chat.ui;

import android.content.Context;

import app.actions2.MappingLambda;
import app.actions.KeyedListLambda;
import app.ui.screens.ListItemLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatListContentLambda implements Function1 {
    public final y2.p_2 items;
    public final ug.w_2 scope;
    public final Context context;
    public final a4.g1_2 platformService;
    public final o2.b1_2 selectionState;
    public final o2.b1_2 pendingState;
    public final o2.b1_2 showFooterState;
    public final String chatKey;
    public final o2.b1_2 timestampState;
    public final o2.b1_2 resultState;

    public ChatListContentLambda(y2.p_2 items, ug.w_2 scope, Context context, a4.g1_2 platformService, o2.b1_2 selectionState, o2.b1_2 pendingState, o2.b1_2 showFooterState, String chatKey, o2.b1_2 timestampState, o2.b1_2 resultState) {
        this.items = items;
        this.scope = scope;
        this.context = context;
        this.platformService = platformService;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.showFooterState = showFooterState;
        this.chatKey = chatKey;
        this.timestampState = timestampState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        t1.e_2 listScope = (t1.e_2) scopeArg;
        // getClass() forces a NullPointerException here if the scope argument is null, before any
        // entry is added.
        listScope.getClass();
        MappingLambda keyLambda = new MappingLambda(9);
        y2.p_2 items = this.items;
        // The entry count is read once per call, and the same items object is also handed to the
        // key and item lambdas.
        int size = items.size();
        listScope.o(size, new KeyedListLambda(24, keyLambda, items), new ListItemLambda(8, items), new w2.c_2(-632812321, new MessageListItem2(items, this.scope, this.context, this.platformService, this.selectionState, this.pendingState), true));
        // Unboxing throws NullPointerException if the state holds null; false adds no trailing
        // entry.
        if ((Boolean) this.showFooterState.getValue()) {
            t1.e_2.n(listScope, null, new w2.c_2(1973720064, new ChatSearchContentLambda(this.selectionState, this.chatKey, this.timestampState, items, this.showFooterState, this.pendingState, this.resultState, 0), true), 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the lazy chat list from an optional placeholder item, one keyed item per message and a
 * trailing fixed item. The placeholder is added only when loading is false and the counter is
 * zero. Every captured state, the scope and the navigation controller are forwarded unchanged to
 * the per-message item composable, which reads and changes them.
 */
package app.chat.ui;

import java.util.ArrayList;

import app.actions.KeyedListLambda;
import app.actions.ListContentTypeLambda;
import app.actions2.MappingLambda;
import app.ui.screens.ScreenLambda;
import composables.ComposableLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import lazylist.LazyListBuilder;
import androidx.navigation.NavController;
import runtime.CounterHolder;
import runtime.LazyHolder;
import androidx.compose.runtime.MutableState;
import snapshots.MutableList;

public final class ChatListBuilder implements Function1 {
    public final ArrayList messages;
    public final MutableState loading;
    public final CounterHolder counter;
    public final NavController session;
    public final CoroutineScope contacts;
    public final LazyHolder repository;
    public final MutableState visible;
    public final MutableList selection;
    public final MutableState editing;
    public final MutableState draft;
    public final MutableState sending;
    public final MutableState menuOpen;

    public ChatListBuilder(ArrayList arrayList, MutableState mutableState, CounterHolder counterHolder, NavController navController, CoroutineScope coroutineScope, LazyHolder lazyHolder, MutableState mutableState2, MutableList mutableList, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.messages = arrayList;
        this.loading = mutableState;
        this.counter = counterHolder;
        this.session = navController;
        this.contacts = coroutineScope;
        this.repository = lazyHolder;
        this.visible = mutableState2;
        this.selection = mutableList;
        this.editing = mutableState3;
        this.draft = mutableState4;
        this.sending = mutableState5;
        this.menuOpen = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyList = (LazyListBuilder) obj;
        // Loading is unboxed on every build, so it must hold a non-null Boolean; with loading
        // false and a counter of 3, no placeholder is added but the messages still are.
        if (!((Boolean) this.loading.getValue()).booleanValue() && this.counter.getIntValue() == 0) {
            LazyListBuilder.itemDefault(lazyList, null, new ComposableLambda(1260464582, new ScreenLambda((o2.b1_2) this.loading, 6), true), 3);
        }
        MutableState mutableState = this.visible;
        ArrayList arrayList = this.messages;
        // Keys come from a mapping over the messages, and the same list backs the content types
        // and the item content; the navigation controller is cast to the type that item composable
        // expects.
        lazyList.items(arrayList.size(), new KeyedListLambda(25, new MappingLambda(16), arrayList), new ListContentTypeLambda(2, arrayList), new ComposableLambda(-632812321, new ChatItemLambda(arrayList, (w6.v_2) this.session, this.contacts, this.loading, this.repository, mutableState, this.selection, this.editing, this.draft, this.sending, this.menuOpen), true));
        // The trailing slot is always appended, even when there are no messages.
        LazyListBuilder.itemDefault(lazyList, null, ChatComposablesKt.getComposableSlotF(), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Holds two callbacks sharing a counter and a state, chosen by the constructor used. Case 0 fills
 * a lazy list with a header followed by one item per EmojiCatalog.all entry, all reading the same
 * counter and state. Case 1 stores a chosen string in the state and resets the counter to zero.
 */
package app.chat.ui;

import app.ui.screens.ScreenContentLambda2;
import composables.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lazylist.LazyListBuilder;
import runtime.CounterHolder;
import o2.MutableState;

public final class SelectionUpdater implements Function1 {
    public final int caseId;
    public final CounterHolder counter;
    public final MutableState state;

    /**
     * The constructors differ only in argument order, and that order alone selects the case.
     */
    public SelectionUpdater(CounterHolder counterHolder, MutableState mutableState) {
        this.caseId = 0;
        this.counter = counterHolder;
        this.state = mutableState;
    }

    public SelectionUpdater(MutableState mutableState, CounterHolder counterHolder) {
        this.caseId = 1;
        this.state = mutableState;
        this.counter = counterHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                LazyListBuilder lazyList = (LazyListBuilder) obj;
                CounterHolder counterHolder = this.counter;
                MutableState mutableState = this.state;
                LazyListBuilder.itemDefault(lazyList, null, new ComposableLambda(-1753646739, new ScreenContentLambda2(3, counterHolder, mutableState), true), 3);
                // The item count is taken from the catalog on each build, so the list follows its
                // current size.
                LazyListBuilder.itemsDefault(lazyList, EmojiCatalog.all.size(), new ComposableLambda(1340927940, new ItemLabelLambda(counterHolder, mutableState, 0), true));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                this.state.setValue(str);
                // The counter is reset after the state is set, so every new string starts the
                // counter from zero.
                this.counter.setIntValue(0);
                return Unit.INSTANCE;
        }
    }
}

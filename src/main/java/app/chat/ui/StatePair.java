package app.chat.ui;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import o2.b1_2;

public final class StatePair
{
    public final b1_2 first;
    public final b1_2 second;

    /**
     * The scope argument is not stored; only the two states are kept, in the order given.
     */
    public StatePair(LifecycleResumePauseEffectScope scope, b1_2 mutableState, b1_2 mutableState2) {
        this.first = mutableState;
        this.second = mutableState2;
    }
}

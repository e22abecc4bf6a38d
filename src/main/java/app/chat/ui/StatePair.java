package app.chat.ui;

import app.motion.Motion;

import o2.b1_2;

public final class StatePair
{
    public final b1_2 first;
    public final b1_2 second;

    /**
     * The motion argument is not stored; only the two states are kept, in the order given.
     */
    public StatePair(Motion motion, b1_2 mutableState, b1_2 mutableState2) {
        this.first = mutableState;
        this.second = mutableState2;
    }
}

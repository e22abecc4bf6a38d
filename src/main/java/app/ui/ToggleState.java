/*
 * Keeps one static boolean holder, starting false; isOn reads its current value.
 */
package app.ui;

import o2.j1_2;

public abstract class ToggleState {
    public static final j1_2 state = o2.y_2.y(Boolean.FALSE);

    public static boolean isOn() {
        return ((Boolean) state.getValue()).booleanValue();
    }
}

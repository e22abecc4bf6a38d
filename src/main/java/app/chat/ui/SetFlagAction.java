/*
 * Calls callback with the opposite of value, so an action built with true passes false.
 */
package app.chat.ui;

public final class SetFlagAction implements jg.a_2 {
    public final jg.l_2 callback;
    public final boolean value;

    public SetFlagAction(jg.l_2 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        callback.invoke(Boolean.valueOf(!this.value));
        return wf.y_2.a;
    }
}

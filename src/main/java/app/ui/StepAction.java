/*
 * Moves forward while destination is below the context list's last index, by passing a
 * PageNavigator for that index to ug.y_2.v with sendAction. Otherwise it calls source. Example:
 * with a size of 3, destination 1 navigates and destination 2 calls source. An empty list calls
 * source for any destination of -1 or more.
 */
package app.ui;

import java.util.List;

public final class StepAction implements jg.a_2 {
    public final w1.w_2 navigator;
    public final int destination;
    public final List context;
    public final ug.w_2 sendAction;
    public final jg.a_2 source;

    public StepAction(int destination, List context, ug.w_2 sendAction, jg.a_2 source, w1.w_2 navigator) {

        this.destination = destination;
        this.context = context;
        this.sendAction = sendAction;
        this.source = source;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int lastIndex = this.context.size() - 1;
        int index = this.destination;
        if (index < lastIndex) {
            ug.y_2.v(this.sendAction, null, new PageNavigator(this.navigator, index, null, 0), 3);
        } else {
            this.source.invoke();
        }
        return wf.y_2.a;
    }
}

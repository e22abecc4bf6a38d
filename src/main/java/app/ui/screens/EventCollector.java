/*
 * Flow collector that reacts to ChatRefreshEvent values by calling WalletScreensKt.loadWallet with
 * the view model's list and eight state holders. All of these are captured at construction and
 * passed in a fixed order. It follows the suspend convention: the coroutine marker is passed back
 * up, and otherwise the result is unit.
 */
package app.ui.screens;

public final class EventCollector implements xg.f_2 {
    public final o2.b1_2 stateA;
    public final o2.b1_2 stateB;
    public final o2.b1_2 stateC;
    public final o2.b1_2 stateD;
    public final o2.b1_2 stateE;
    public final o2.b1_2 stateF;
    public final o2.b1_2 stateG;
    public final o2.b1_2 stateH;
    /**
     * Only its list is read, once per refresh event.
     */
    public final y2.p_2 viewModel;

    @Override
    public final Object emit(Object obj, ag.c_2 continuation) {
        // Only ChatRefreshEvent triggers work, and other events return at once. A value that is not
        // a CallStateSource makes the cast throw.
        if (((app.chat.CallStateSource) obj) instanceof app.chat.ChatRefreshEvent) {
            // The states are passed as A through H, so reordering the fields or the constructor
            // arguments changes which state loadWallet writes.
            Object result = WalletScreensKt.loadWallet(this.viewModel.list, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, continuation);
            // If loadWallet suspended, the marker must be returned unchanged so that the collector
            // is resumed later instead of treating the event as done.
            if (result == bg.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return wf.y_2.a;
    }

    public EventCollector(y2.p_2 viewModel, o2.b1_2 stateA, o2.b1_2 stateB, o2.b1_2 stateC, o2.b1_2 stateD, o2.b1_2 stateE, o2.b1_2 stateF, o2.b1_2 stateG, o2.b1_2 stateH) {
        this.viewModel = viewModel;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
    }
}

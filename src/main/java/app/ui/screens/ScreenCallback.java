/*
 * Two-argument callback that renders one of two composables. caseIndex 0 renders TextInputField
 * with a jg.l_2 callback, and any other value renders InfoRow with a second String. Each uses the
 * stored text and flag. The first call argument is cast to o2.r_2, and the second is never read.
 */
package app.ui.screens;

public final class ScreenCallback implements jg.p_2 {
    public final int caseIndex;
    /**
     * Holds a jg.l_2 for case 0 and a String detail for case 1, cast back in the matching branch.
     */
    public final Object callback;
    public final int endIndex;
    public final boolean flag;
    public final int startIndex;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object callbackValue = this.callback;
        // Computed once before the switch. startIndex has its lowest bit set, is passed through
        // o2.y_2.G, and is given to both composables in the same position.
        int changed = o2.y_2.G(this.startIndex | 1);
        switch (this.caseIndex) {
            case 0:
                TextInputFieldPartKt.TextInputField(this.text, this.flag, (jg.l_2) callbackValue, (o2.r_2) obj, changed, this.endIndex);
                break;
            default:
                app.ui3.ItemComposables.InfoRow(this.text, (String) callbackValue, this.flag, (o2.r_2) obj, changed, this.endIndex);
                break;
        }
        return wf.y_2.a;
    }

    /**
     * Fixes caseIndex at 0, for TextInputField.
     */
    public ScreenCallback(String text, boolean flag, jg.l_2 callback, int startIndex, int endIndex) {
        this.caseIndex = 0;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Fixes caseIndex at 1, and stores detail in the callback slot for InfoRow.
     */
    public ScreenCallback(String text, String detail, boolean flag, int startIndex, int endIndex) {
        this.caseIndex = 1;
        this.text = text;
        this.callback = detail;
        this.flag = flag;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}

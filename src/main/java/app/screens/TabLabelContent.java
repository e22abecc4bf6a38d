package app.screens;

import app.sticker.ba_2;
import app.ui2.Tab;
import n4.k_2;
import o2.r_2;
import wf.y_2;

/**
 * The label of a main-screen tab in the bottom bar (kind 2, the one TabItemsContent builds): the
 * tab's title, SemiBold while the tab is selected and Normal otherwise.
 */
public final class TabLabelContent implements jg.p_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public TabLabelContent(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Tab tab = (Tab) target;
        r_2 composer = (r_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            ba_2.b(tab.title, null, 0L, 0L, null, flag ? k_2.T : k_2.R, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131038);
        } else {
            composer.W();
        }
        return y_2.a;
    }
}

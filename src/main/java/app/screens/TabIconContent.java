package app.screens;

import app.sticker.m4_2;
import app.ui2.Tab;
import n3.f_2;
import o2.r_2;
import wf.y_2;

/**
 * The icon of a main-screen tab inside its badge box (kind 12, the one TabContent builds): the
 * given icon, described by the tab's title.
 */
public final class TabIconContent implements jg.q_2 {
    public final int kind;
    public final f_2 icon;
    public final Tab tab;

    public TabIconContent(int kind, f_2 icon, Tab tab) {
        this.kind = kind;
        this.icon = icon;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        r_2 composer = (r_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.T(changed & 1, (changed & 17) != 16)) {
            m4_2.b(icon, tab.title, null, 0L, composer, 0, 12);
        } else {
            composer.W();
        }
        return y_2.a;
    }
}

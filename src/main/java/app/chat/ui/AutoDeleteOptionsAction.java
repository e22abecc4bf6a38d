/*
 * Draws the auto-delete choices as four settings rows when called with a column scope, a composer
 * and an int of flags. Each row shows a duration label. The row whose seconds equal
 * selectedSeconds gets a check mark and the accent colour. Each row is wired to an AdminOnlyToggle
 * that gets that row's seconds together with label, the three states, scope and enabled. When
 * composer.T returns false, W is called instead and no rows are drawn.
 */
package app.chat.ui;

import app.ui3.PaletteHolder;
import app.ui3.UiComponents;

import java.util.List;

public final class AutoDeleteOptionsAction implements jg.q_2 {
    public final int selectedSeconds;
    public final boolean enabled;
    public final ug.w_2 scope;
    public final String label;
    public final o2.b1_2 stateA;
    public final o2.b1_2 stateB;
    public final o2.b1_2 stateC;

    public AutoDeleteOptionsAction(int i, String str, o2.b1_2 mutableState, o2.b1_2 mutableState2, o2.b1_2 mutableState3, ug.w_2 coroutineScope, boolean z) {
        this.selectedSeconds = i;
        this.enabled = z;
        this.scope = coroutineScope;
        this.label = str;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s1.s_2 columnScope = (s1.s_2) obj;
        o2.r_2 composer = (o2.r_2) obj2;
        int iIntValue = (Integer) obj3;
        columnScope.getClass();
        if (composer.T(iIntValue & 1, (iIntValue & 17) != 16)) {
            // Durations in seconds with their labels
            wf.j_2[] options = new wf.j_2[4];
            // Worked values: 86400 is 24 × 3600, 604800 is 7 × 86400 and 7776000 is 90 × 86400. 0
            // goes with the off label.
            options[0] = new wf.j_2(Integer.valueOf(0), "Desactivados");
            options[1] = new wf.j_2(Integer.valueOf(86400), "24 horas");
            options[2] = new wf.j_2(Integer.valueOf(604800), "7 dias");
            options[3] = new wf.j_2(Integer.valueOf(7776000), "90 dias");
            for (wf.j_2 pair : (List<wf.j_2>) kb.w8.i(options)) {
                int iIntValue2 = ((Number) pair.P).intValue();
                String str = (String) pair.Q;
                n3.f_2 timerIcon = kb.f7_2.c();
                // E.g. with selectedSeconds 604800, the third row reads "7 dias" followed by two
                // spaces and ✓. The other rows get nothing added.
                String str2 = str + (iIntValue2 == this.selectedSeconds ? "  \u2713" : "");
                long j = iIntValue2 == this.selectedSeconds ? PaletteHolder.palette().accent : PaletteHolder.palette().text;
                boolean zG = composer.g(this.enabled);
                ug.w_2 coroutineScope = this.scope;
                boolean zH = zG | composer.h(coroutineScope);
                String str3 = this.label;
                // The handler is rebuilt and stored with m0 only when any of these checks is true
                // or Q returned the o2.l_2.a marker. Otherwise the stored handler is reused.
                boolean zF = zH | composer.f(str3) | composer.d(iIntValue2);
                Object objQ = composer.Q();
                if (zF || objQ == o2.l_2.a) {
                    objQ = new AdminOnlyToggle(iIntValue2, str3, this.stateA, this.stateB, this.stateC, coroutineScope, this.enabled);
                    composer.m0(objQ);
                }
                UiComponents.showSettingsRow(timerIcon, str2, null, j, (jg.a_2) objQ, composer, 0, 4);
            }
        } else {
            composer.W();
        }
        return wf.y_2.a;
    }
}

/*
 * A two-argument callback whose constructor fixes its kind. Kind 0 holds a label, a flag and a
 * one-argument callback and draws a ToggleRow. Kind 1 holds a flag and two no-argument callbacks
 * and calls showContactVerification. first and second hold different types for each kind, so the
 * casts in invoke depend on which constructor built the object.
 */
package app.chat.ui;

public final class ConfirmedAction implements jg.p_2 {
    public final boolean flag;
    public final Object first;
    public final wf.d_2 second;
    public final int kind;

    public ConfirmedAction(String str, boolean z, jg.l_2 function1, int i) {
        this.kind = 0;
        this.first = str;
        this.flag = z;
        this.second = function1;
    }

    public ConfirmedAction(boolean z, jg.a_2 function0, jg.a_2 function02, int i) {
        this.kind = 1;
        this.flag = z;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object unit = wf.y_2.a;
        Object obj3 = this.second;
        Object obj4 = this.first;
        // Kind 1, and any value other than 0, takes the default branch.
        switch (i) {
            case 0:
                String str = (String) obj4;
                jg.l_2 function1 = (jg.l_2) obj3;
                o2.r_2 composer = (o2.r_2) obj;
                ((Integer) obj2).getClass();
                int iG = o2.y_2.G(3079);
                ChatRowComposables.ToggleRow(str, this.flag, (kotlin.jvm.functions.Function1) function1, composer, iG);
                return unit;
            default:
                jg.a_2 function0 = (jg.a_2) obj4;
                jg.a_2 function02 = (jg.a_2) obj3;
                o2.r_2 composer2 = (o2.r_2) obj;
                ((Integer) obj2).getClass();
                int iG2 = o2.y_2.G(55);
                verification.SettingsScreens.showContactVerification(this.flag, (kotlin.jvm.functions.Function0) function0, (kotlin.jvm.functions.Function0) function02, composer2, iG2);
                return unit;
        }
    }
}

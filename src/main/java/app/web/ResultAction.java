/*
 * Two-argument callback whose kind picks the renderer. Kind 0 calls WebLinkCodeLabel.showCodeLabel
 * with the string payload, and kind 1 calls ItemComposables.Separator with the q_2 payload. Both
 * take the composer from the first argument, only null-check the Integer second argument, and
 * return wf.y_2.a.
 */
package app.web;

import a3.q_2;

import jg.p_2;

import o2.r_2;
import o2.y_2;

import app.ui3.ItemComposables;

public final class ResultAction implements p_2 {
    public final int kind;
    public final Object payload;
    public final int flags;
    public final int code;

    public ResultAction(int flags, int value, String payload) {
        this.kind = 0;
        this.flags = flags;
        this.payload = payload;
        this.code = value;
    }

    /**
     * Names and fields cross here: the value argument is stored in flags and the flags argument in
     * code. The kind 1 branch relies on this when it ORs 1 into flags.
     */
    public ResultAction(q_2 modifier, int value, int flags) {
        this.kind = 1;
        this.payload = modifier;
        this.flags = value;
        this.code = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String relay = (String) this.payload;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before y_2.G transforms the value, so a code of 4 becomes 5.
                int updatedFlags = y_2.G(this.code | 1);
                WebLinkCodeLabel.showCodeLabel(this.flags, updatedFlags, relay, composer);
                break;
            default:
                q_2 modifier = (q_2) this.payload;
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = y_2.G(this.flags | 1);
                // The transformed flags go first and the stored code second, matching the crossed
                // storage in the second constructor.
                ItemComposables.Separator(updatedFlags2, this.code, modifier, composer2);
                break;
        }
        return wf.y_2.a;
    }
}

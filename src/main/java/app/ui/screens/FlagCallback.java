/*
 * Provides two one-argument callbacks, chosen by the constructor used. Kind 0 writes a received
 * String into a MutableState only when enabled is true. Kind 1 pushes enabled into both members of
 * an f_2 owner and returns a d_2 built from the argument and that owner.
 */
package app.ui.screens;

import h.d_2;
import h.f_2;
import kotlin.jvm.functions.Function1;
import app.viewmodel.binding.e_2;
import o2.MutableState;
import wf.Unit;

public final class FlagCallback implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public FlagCallback(MutableState mutableState, boolean z) {
        this.kind = 0;
        this.enabled = z;
        this.target = mutableState;
    }

    public FlagCallback(f_2 owner, boolean z) {
        this.kind = 1;
        this.target = owner;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // With enabled false the string is dropped, and the state keeps its previous
                // value.
                if (this.enabled) {
                    ((MutableState) this.target).setValue(str);
                }
                return Unit.a;
            default:
                e_2 effectScope = (e_2) obj;
                final f_2 owner = (f_2) this.target;
                owner.a.h(this.enabled);
                owner.b.f(this.enabled);
                // The d_2 is built only after both owner members have received the flag.
                return new d_2(effectScope, owner);
        }
    }

}

/*
 * Builds the body of a composable toggle for one choice checked against a list of selected
 * choices. invoke receives the composer and change flags, works out whether the choice is in the
 * list, keeps a toggle callback across calls, and passes both, with a value k2.c7_2.l derives from
 * the palette state, to k2.o0.a. The three kinds differ only in the callback they build, in the
 * list type they expect and in the arguments given to k2.c7_2.l.
 */
package app.chat.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.selection.ContactToggleLambda;
import app.ui3.PaletteHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatFilterLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 cast selectionList to y2.p_2 and build
     * ToggleSetEntryAction with that same number, while any other value keeps it as a plain List
     * and builds ContactToggleLambda.
     */
    public final int kind;
    public final List selectionList;
    public final String choice;

    public ChatFilterLambda(int i, String str, List list) {
        this.kind = i;
        this.selectionList = list;
        this.choice = str;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int index = this.kind;
        List selectionList = this.selectionList;
        String choice = this.choice;
        switch (index) {
            case 0:
                o2.r_2 composer = (o2.r_2) value;
                int flags = ((Number) changed).intValue();
                y2.p_2 stateList = (y2.p_2) selectionList;
                // Only the low two bits of flags are read; for example flags 2 gives a first
                // argument of 0 and a second of false, while flags 3 gives 1 and true. When T
                // returns false the branch skips the toggle setup and only calls W.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    boolean isToggled = stateList.contains(choice);
                    boolean chosenChanged = composer.f(choice);
                    Object rememberedValue = composer.Q();
                    // Remember the toggle callback until the choice changes
                    if (chosenChanged || rememberedValue == o2.l_2.a) {
                        rememberedValue = new ToggleSetEntryAction(stateList, choice, 0);
                        composer.m0(rememberedValue);
                    }
                    // Kind 0 passes 0L and 62 to k2.c7_2.l, where kind 1 and the default pass the
                    // palette tint and 58.
                    k2.o0.a(isToggled, (Function1) rememberedValue, null, false, k2.c7_2.l(PaletteHolder.palette().paletteState, 0L, composer, 62), composer, 0, 44);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            case 1:
                o2.r_2 composer2 = (o2.r_2) value;
                int flags2 = ((Number) changed).intValue();
                y2.p_2 stateList2 = (y2.p_2) selectionList;
                if (composer2.T(flags2 & 1, (flags2 & 3) != 2)) {
                    boolean isToggled2 = stateList2.contains(choice);
                    boolean chosenChanged2 = composer2.f(choice);
                    Object rememberedValue2 = composer2.Q();
                    if (chosenChanged2 || rememberedValue2 == o2.l_2.a) {
                        rememberedValue2 = new ToggleSetEntryAction(stateList2, choice, 1);
                        composer2.m0(rememberedValue2);
                    }
                    k2.o0.a(isToggled2, (Function1) rememberedValue2, null, false, k2.c7_2.l(PaletteHolder.palette().paletteState, PaletteHolder.palette().tint, composer2, 58), composer2, 0, 44);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            default:
                o2.r_2 composer3 = (o2.r_2) value;
                int flags3 = ((Number) changed).intValue();
                if (composer3.T(flags3 & 1, (flags3 & 3) != 2)) {
                    boolean isToggled3 = selectionList.contains(choice);
                    // The plain | makes both h and f run on every pass, so the stored callback is
                    // rebuilt when either call returns true, not only on the choice check as in
                    // kinds 0 and 1.
                    boolean choiceChanged = composer3.h(selectionList) | composer3.f(choice);
                    Object rememberedValue3 = composer3.Q();
                    if (choiceChanged || rememberedValue3 == o2.l_2.a) {
                        // The leading 1 picks which ContactToggleLambda variant runs; what it does
                        // is decided inside that class.
                        ContactToggleLambda toggleContactObj = new ContactToggleLambda(1, selectionList, choice);
                        rememberedValue3 = toggleContactObj;
                        composer3.m0(rememberedValue3);
                    }
                    k2.o0.a(isToggled3, (Function1) rememberedValue3, null, false, k2.c7_2.l(PaletteHolder.palette().paletteState, PaletteHolder.palette().tint, composer3, 58), composer3, 0, 44);
                } else {
                    composer3.W();
                }
                return Unit.INSTANCE;
        }
    }
}

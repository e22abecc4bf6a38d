/*
 * Function4 with two unrelated roles chosen by classId. With 0 it composes one category tab: it
 * shows the icon of the category at the given index, tints the background with the playground
 * primary colour when that index is selected and the text in state is blank, and remembers a click
 * action. With any other value it handles a pinch, deriving a new scale and resetting the stored
 * offset to zero once the scale reads exactly 1.0.
 */
package app.chat.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import o2.Composer;
import kotlin.Unit;
import app.ui3.PaletteHolder;

public final class ItemLabelLambda implements Function4 {
    public final int classId;
    public final Object holder;
    public final o2.b1_2 state;

    public ItemLabelLambda(Object itemHolder, o2.b1_2 mutableState, int i10) {
        this.classId = i10;
        this.holder = itemHolder;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                o2.g1_2 selectedIndex = (o2.g1_2) this.holder;
                int iIntValue = (Integer) obj2;
                Composer composer2 = (Composer) obj3;
                int iIntValue2 = (Integer) obj4;
                // If the caller left the index bits unset, the composer is asked whether the index
                // changed, and the answer is recorded as 32 for changed or 16 for unchanged.
                if ((iIntValue2 & 0x30) == 0) {
                    iIntValue2 |= composer2.changed(iIntValue) ? 32 : 16;
                }
                // The tab body runs only when composer2.T returns true, given bit 0 of the flags
                // and whether the masked flags differ from 144. Otherwise the group is skipped.
                if (composer2.T(iIntValue2 & 1, (iIntValue2 & 0x91) != 144)) {
                    // The index must lie within EmojiCatalog.categories, or get throws
                    // IndexOutOfBoundsException.
                    String str = ((CategoryItem) EmojiCatalog.categories.get(iIntValue)).icon;
                    long spVar = kb.d7_2.c(20);
                    // Highlights the selected category while the search text is blank.
                    a3.q_2 modifierB = androidx.compose.foundation.a_2.b(kb.c7_2.b(a3.n_2.P, z1.e_2.a),
                            selectedIndex.e() == iIntValue && rg.p_2.E((String) this.state.getValue())
                                    ? PaletteHolder.playgroundTint().primary
                                    : h3.q_2.k,
                            h3.h0_2.a);
                    boolean zChanged = (iIntValue2 & 0x70) == 32;
                    Object objRememberedValue = composer2.rememberedValue();
                    // Only the index bits key this remembered action. selectedIndex and state are
                    // captured once and are not part of the key.
                    if (zChanged || objRememberedValue == o2.l_2.a) {
                        objRememberedValue = new MultiStepAction(iIntValue, selectedIndex, this.state, 0);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    k2.ba_2.b(str,
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(modifierB, false,
                                    null, null, (Function0) objRememberedValue, 7), 8),
                            0L, spVar, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131060);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                o2.f1_2 scale = (o2.f1_2) this.holder;
                g3.b_2 pan = (g3.b_2) obj2;
                float fFloatValue = (Float) obj3;
                List list = ChatMediaComposables.aspectRatios;
                // The new scale is the current scale times the pinch factor, handed to kb.gb_2.b
                // with 1.0 and 5.0 as bounds.
                scale.g(kb.gb_2.b(scale.e() * fFloatValue, 1.0f, 5.0f));
                // The pan adds onto the stored offset only while zoomed. Example: scale 2 with a
                // pinch of 0.5 reads back 1.0, so the offset becomes 0L.
                long offset = scale.e() == 1.0f ? 0L : g3.b_2.h(((g3.b_2) this.state.getValue()).a, pan.a);
                this.state.setValue(new g3.b_2(offset));
                return unit;
            }
        }
    }
}

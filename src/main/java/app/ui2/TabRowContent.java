/*
 * Supplies the content of the tab row. It hands w5_2.a the palette's primary colour and a wrapped
 * TabItemsContent built from all seven fields unchanged. The items are then drawn by that class
 * with the same tabs, view, pager state and badge inputs.
 */
package app.ui2;

import android.view.View;

import java.util.List;

import app.sticker.w5_2;

import o2.g1_2;
import o2.r_2;

import wf.y_2;

import app.ui3.PaletteHolder;

public final class TabRowContent implements jg.p_2 {
    public final boolean $fillWidth;
    public final g1_2 $pagerState;
    public final View $view;
    public final int $selectedPage;
    public final int $startOffset;
    public final int $endOffset;
    public final List $items;

    public TabRowContent(List items, View view, g1_2 pagerState, int selectedPage, boolean fillWidth, int startOffset, int endOffset) {
        this.$items = items;
        this.$view = view;
        this.$pagerState = pagerState;
        this.$selectedPage = selectedPage;
        this.$fillWidth = fillWidth;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        r_2 composer = (r_2) composerObject;
        int changed = (Integer) changedObject;
        // With changed equal to 2, (2 & 3) equals 2, so T receives false as its second argument,
        // and the else branch calls composer.W() instead of building the row.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            w5_2.a(null, PaletteHolder.palette().primary, 0L, 0, null, w2.i_2.d(-1795607425, new TabItemsContent(this.$items, this.$view, this.$pagerState, this.$selectedPage, this.$fillWidth, this.$startOffset, this.$endOffset), composer), composer, 199680);
        } else {
            composer.W();
        }

        return y_2.a;
    }
}

/*
 * Lays out every tab in $tabs inside a row, one w5_2.b item per tab. For each position it works
 * out selection from the pager's current page and keeps a remembered ScrollToPage click handler.
 * It wraps TabContent and TabLabelContent as content, then resolves seven colours: palette values
 * first, with any unspecified one filled from defaults cached on the colour scheme.
 */
package app.ui2;

import android.view.View;

import app.screens.TabLabelContent;

import java.util.Iterator;
import java.util.List;

import app.sticker.n5_2;
import app.sticker.w5_2;

import app.support2.w8;

import o2.g1_2;
import o2.r_2;

import s1.e1_2;

import wf.y_2;

import app.ui3.PaletteHolder;

public final class TabItemsContent implements jg.q_2 {
    public final boolean $fillWidth;
    public final g1_2 $pagerState;
    public final View $view;
    public final int $selectedPage;
    public final int $startOffset;
    public final int $endOffset;
    public final List $tabs;

    public TabItemsContent(List tabs, View view, g1_2 pagerState, int selectedPage, boolean fillWidth, int startOffset, int endOffset) {
        this.$tabs = tabs;
        this.$view = view;
        this.$pagerState = pagerState;
        this.$selectedPage = selectedPage;
        this.$fillWidth = fillWidth;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object rowObject, Object composerObject, Object changedObject) {
        e1_2 row = (e1_2) rowObject;
        r_2 composer = (r_2) composerObject;
        int changed = (Integer) changedObject;
        // When the caller left both the 2 and 4 bits of changed clear, one of them is added from
        // composer.f(row): 4 if it returns true, otherwise 2. With changed 0 and a true result
        // this gives 4, and 4 & 19 is not 18, so the T check below receives true.
        int effectiveChanged = (changed & 6) == 0 ? changed | (composer.f(row) ? 4 : 2) : changed;
        if (composer.T(effectiveChanged & 1, (effectiveChanged & 19) != 18)) {
            List tabs = this.$tabs;
            View view = this.$view;
            g1_2 pagerState = this.$pagerState;

            Iterator iterator = tabs.iterator();

            for (int index = 0; iterator.hasNext(); index++) {
                Object item = iterator.next();
                if (index < 0) {
                    w8.n();
                    throw null;
                }

                Tab tab = (Tab) item;
                // A tab is selected when its position equals pagerState.e(), so at most one
                // position matches on each pass.
                boolean selected = pagerState.e() == index;
                boolean changedSelected = composer.g(selected);
                boolean changedView = composer.h(view);
                boolean changedPagerState = composer.f(pagerState);
                boolean changedIndex = composer.d(index);

                // The handler is stored with m0 and read back from Q on later passes. It is
                // rebuilt only when one of its four inputs changed or the slot still holds the
                // o2.l_2.a marker. The checks are joined with | rather than ||, so all four calls
                // run on every pass.
                Object cached = composer.Q();
                if (changedSelected | changedView | changedPagerState | changedIndex || cached == o2.l_2.a) {
                    ScrollToPage action = new ScrollToPage(selected, view, index, pagerState);
                    composer.m0(action);
                    cached = action;
                }

                jg.a_2 onClick = (jg.a_2) cached;

                w2.c_2 tabContent = w2.i_2.d(1775672443, new TabContent(selected, tab, index, this.$selectedPage, this.$fillWidth, this.$startOffset, this.$endOffset), composer);

                w2.c_2 indicator = w2.i_2.d(1496181912, new TabLabelContent(2, tab, selected), composer);

                long selectedIconColor = PaletteHolder.palette().surface;
                long selectedTextColor = PaletteHolder.palette().surface;
                long unselectedIconColor = PaletteHolder.palette().onSurface;
                long unselectedTextColor = PaletteHolder.palette().onSurface;
                long indicatorColor = PaletteHolder.palette().outline;
                long unspecifiedColor = h3.q_2.l;
                // The defaults are built once per colour scheme object and kept in its V field, so
                // later tabs and later passes reuse them instead of resolving the tokens again.
                k2.e1_2 colorScheme = (k2.e1_2) composer.j(k2.g1_2.a);
                n5_2 defaults = colorScheme.V;
                if (defaults == null) {
                    float tokenValue = n2.t_2.a;
                    long defaultSelectedIcon = k2.g1_2.d(colorScheme, 15);
                    long defaultSelectedText = k2.g1_2.d(colorScheme, 18);
                    long defaultIndicator = k2.g1_2.d(colorScheme, 32);
                    int unselectedIconToken = n2.t_2.e;
                    long defaultUnselectedIcon = k2.g1_2.d(colorScheme, unselectedIconToken);
                    int unselectedTextToken = n2.t_2.f;
                    long defaultUnselectedText = k2.g1_2.d(colorScheme, unselectedTextToken);
                    // The disabled defaults pass the unselected icon and text token colours
                    // through h3.q_2.c with 0.38F.
                    long defaultDisabledIcon = h3.q_2.c(k2.g1_2.d(colorScheme, unselectedIconToken), 0.38F, 0.0F, 0.0F, 0.0F, 14);
                    long defaultDisabledText = h3.q_2.c(k2.g1_2.d(colorScheme, unselectedTextToken), 0.38F, 0.0F, 0.0F, 0.0F, 14);
                    defaults = new n5_2(defaultSelectedIcon, defaultSelectedText, defaultIndicator, defaultUnselectedIcon, defaultUnselectedText, defaultDisabledIcon, defaultDisabledText);
                    colorScheme.V = defaults;
                }

                // 16L marks an unspecified colour; those fall back to the cached defaults
                if (selectedIconColor == 16L) {
                    selectedIconColor = defaults.a;
                }
                if (selectedTextColor == 16L) {
                    selectedTextColor = defaults.b;
                }
                long resolvedIndicatorColor = indicatorColor != 16L ? indicatorColor : defaults.c;
                if (unselectedIconColor == 16L) {
                    unselectedIconColor = defaults.d;
                }
                if (unselectedTextColor == 16L) {
                    unselectedTextColor = defaults.e;
                }
                // Both disabled colours come from h3.q_2.l, so they fall back to defaults.f and
                // defaults.g only when that value is 16L.
                long disabledIconColor = unspecifiedColor != 16L ? unspecifiedColor : defaults.f;
                long disabledTextColor = unspecifiedColor != 16L ? unspecifiedColor : defaults.g;

                // The seven colours go into the new n5_2 in the same order as the defaults. The
                // flags keep the 2, 4 and 8 bits of effectiveChanged and add the fixed 0x180c00,
                // so a value of 4 becomes 0x180c04.
                w5_2.b(row, selected, onClick, tabContent, null, false, indicator, false, new n5_2(selectedIconColor, selectedTextColor, resolvedIndicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor), composer, effectiveChanged & 0xe | 0x180c00);
            }
        } else {
            composer.W();
        }

        return y_2.a;
    }
}

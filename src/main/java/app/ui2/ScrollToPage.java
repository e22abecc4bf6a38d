/*
 * Handles a tab tap: it gives a tick haptic on $view, then calls g on $pagerState with $index.
 * TabItemsContent passes the tab's current selection as $requestFocus, so tapping the
 * already-selected tab skips the haptic.
 */
package app.ui2;

import android.view.View;

import o2.g1_2;

import wf.y_2;

import app.ui3.UiComponents;

public final class ScrollToPage implements jg.a_2 {
    public final boolean $requestFocus;
    public final int $index;
    public final View $view;
    public final g1_2 $pagerState;

    public ScrollToPage(boolean requestFocus, View view, int index, g1_2 pagerState) {
        this.$requestFocus = requestFocus;
        this.$view = view;
        this.$index = index;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        if (!this.$requestFocus) {
            UiComponents.performTickHaptic(this.$view);
        }

        this.$pagerState.g(this.$index);
        return y_2.a;
    }
}

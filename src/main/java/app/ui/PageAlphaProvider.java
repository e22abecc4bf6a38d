/*
 * Gives the alpha for one page compared with the counter value from e(): earlier pages get full
 * opacity, the matching page gets alphaGone, and later pages get 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import o2.g1_2;

public final class PageAlphaProvider implements Function0 {
    public final float alphaGone;
    public final g1_2 pageCount$delegate;
    public final int pageIndex;

    public PageAlphaProvider(int pageIndex, float alphaGone, g1_2 counterHolder) {
        this.pageIndex = pageIndex;
        this.alphaGone = alphaGone;
        this.pageCount$delegate = counterHolder;
    }

    @Override
    public final Object invoke() {
        g1_2 counterHolder = this.pageCount$delegate;
        int e = counterHolder.e();
        int index = this.pageIndex;
        // With counter 3: index 2 gives 1.0, index 3 gives alphaGone, and index 4 gives 0.0.
        if (index < e) {
            return Float.valueOf(1.0f);
        }
        return index == counterHolder.e() ? Float.valueOf(this.alphaGone) : Float.valueOf(0.0f);
    }
}

/*
 * Draws a tab's count badge in two stages chosen by $kind. Kind 0 lays out a container in the
 * palette's surface colours and nests a kind-1 instance with the same count as its content. Kind
 * 1, and any other value, renders the count as text.
 */
package app.ui2;

import app.ui3.PaletteHolder;

import app.sticker.ba_2;

import wf.y_2;

public final class NavBadgeContent implements jg.q_2 {
    public final int $kind;
    public final int $count;

    /**
     * The parameter order is (count, kind), the reverse of the field order; TabContent passes the
     * badge total first.
     */
    public NavBadgeContent(int count, int kind) {
        this.$kind = kind;
        this.$count = count;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.$kind) {
            case 0: {
                o2.r_2 composer = (o2.r_2) secondArg;
                int changed = (Integer) thirdArg;
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    k2.r_2.a(null, PaletteHolder.palette().surface, PaletteHolder.palette().surfaceVariant, w2.i_2.d(-1159731413, new NavBadgeContent(this.$count, 1), composer), composer, 3072);
                } else {
                    composer.W();
                }
                return y_2.a;
            }
            default: {
                o2.r_2 composer = (o2.r_2) secondArg;
                int changed = (Integer) thirdArg;
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    int count = this.$count;
                    // Counts above 99 collapse to a fixed label, so 150 shows "99+" while 42 shows
                    // "42".
                    ba_2.b(count > 99 ? "99+" : String.valueOf(count), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.W();
                }
                return y_2.a;
            }
        }
    }
}

/*
 * Draws one tab's icon, with a count badge when one applies. It picks the active or idle icon from
 * $isSelected and computes a badge total from the tab's position. It then either wraps the icon in
 * a badge container holding NavBadgeContent, or draws the icon with its title through m4_2.b.
 */
package app.ui2;

import app.screens.TabIconContent;

import app.sticker.m4_2;

import n3.f_2;

import wf.y_2;

public final class TabContent implements jg.p_2 {
    public final boolean $isSelected;
    public final Tab $tab;
    public final int $index;
    public final int $badgeCount;
    public final boolean $showBadge;
    public final int $firstCount;
    public final int $secondCount;

    public TabContent(boolean isSelected, Tab tab, int index, int badgeCount, boolean showBadge, int firstCount, int secondCount) {
        this.$isSelected = isSelected;
        this.$tab = tab;
        this.$index = index;
        this.$badgeCount = badgeCount;
        this.$showBadge = showBadge;
        this.$firstCount = firstCount;
        this.$secondCount = secondCount;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o2.r_2 composer = (o2.r_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            f_2 icon = this.$isSelected ? this.$tab.activeIcon : this.$tab.icon;

            // Only two positions can show a badge. Index 0 uses $badgeCount, and index 3 uses
            // $firstCount + $secondCount when $showBadge holds; for example, index 3 with counts 2
            // and 5 gives 7. Every other index stays at 0.
            int badgeCount = 0;
            int index = this.$index;
            if (index != 0) {
                if (index == 3 && this.$showBadge) {
                    badgeCount = this.$firstCount + this.$secondCount;
                }
            } else {
                badgeCount = this.$badgeCount;
            }

            // Totals of zero or below take the plain branch, so no badge appears. Each branch
            // brackets its drawing with its own c0 key and a q(false).
            if (badgeCount > 0) {
                composer.c0(-2054183356);
                k2.r_2.b(
                    w2.i_2.d(1604033528, new NavBadgeContent(badgeCount, 0), composer),
                    null,
                    w2.i_2.d(236342266, new TabIconContent(12, icon, this.$tab), composer),
                    composer,
                    390
                );
                composer.q(false);
            } else {
                composer.c0(-2053895118);
                m4_2.b(icon, this.$tab.title, null, 0L, composer, 0, 12);
                composer.q(false);
            }
        } else {
            composer.W();
        }

        return y_2.a;
    }
}

/*
 * A value describing one tab: its title plus one icon for the idle state and one for the active
 * state. Equality and hashing cover all three fields.
 */
package app.ui2;

import n3.f_2;

public final class Tab {
    public final f_2 icon;
    public final f_2 activeIcon;
    public final String title;

    public Tab(String title, f_2 iconVector, f_2 activeIconVector) {
        this.title = title;
        this.icon = iconVector;
        this.activeIcon = activeIconVector;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Tab)) {
            return false;
        }

        Tab other = (Tab) object;
        return title.equals(other.title)
                && icon.equals(other.icon)
                && activeIcon.equals(other.activeIcon);
    }

    @Override
    public final int hashCode() {
        // For example, with hash codes of 1 for the title, 2 for the icon and 3 for activeIcon,
        // the result is (2 + 1*31)*31 + 3 = 1026.
        return (icon.hashCode() + (title.hashCode() * 31)) * 31
                + activeIcon.hashCode();
    }

    @Override
    public final String toString() {
        return "Pestana(titulo=" + title + ", icono=" + icon + ", iconoActivo=" + activeIcon + ")";
    }
}

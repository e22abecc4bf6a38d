/*
 * An immutable value holding an icon, a title and a description text, with equality, hashing and a
 * readable string built over all three fields.
 */
package app.ui2;

import app.actions.k1_2;

import n3.f_2;

public final class Slide {
    public final f_2 icon;
    public final String text;
    public final String title;

    /**
     * The third argument is stored as text. All three arguments must be non-null, because equals
     * and hashCode call methods on each of them.
     */
    public Slide(f_2 iconVector, String title, String description) {
        this.icon = iconVector;
        this.title = title;
        this.text = description;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Slide)) {
            return false;
        }

        Slide other = (Slide) object;
        return this.icon.equals(other.icon)
                && this.title.equals(other.title)
                && this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // Combines the icon and title hashes through k1_2.b before adding the text hash, so equal
        // slides always hash alike.
        return this.text.hashCode() + k1_2.b(this.icon.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Diapositiva(icono=");
        sb.append(this.icon);
        sb.append(", titulo=");
        sb.append(this.title);
        sb.append(", texto=");
        return k1_2.k(sb, this.text, ")");
    }
}

/*
 * Immutable value holding a category name, an icon string and a list of emoji strings, with
 * field-by-field equality, a hash built from all three fields, and a readable text form.
 */
package app.chat.ui;

import java.util.List;

import y.StringBuilderStarter;

public final class CategoryItem {
    public final String name;
    public final String icon;
    public final List<String> emojis;

    public CategoryItem(String str, String str2, List<String> list) {
        this.name = str;
        this.icon = str2;
        this.emojis = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An item equals another only if it is a CategoryItem with equal name, icon and
            // emojis. All three fields must be non-null, because equals and hashCode call methods
            // on each of them.
            return (obj instanceof CategoryItem) && this.name.equals(((CategoryItem) obj).name) && this.icon.equals(((CategoryItem) obj).icon) && this.emojis.equals(((CategoryItem) obj).emojis);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = a2.k1_2.b(this.name.hashCode() * 31, 31, this.icon);
        // The emoji list's hash is added to the value computed from name and icon, so the hash
        // depends on all three fields, just as equals does.
        return this.emojis.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sbStart = StringBuilderStarter.start("Categoria(nombre=", this.name, ", icono=", this.icon, ", emojis=");
        sbStart.append(this.emojis);
        sbStart.append(")");
        return sbStart.toString();
    }
}

// Stand-in for a minified name: androidx.compose.ui.text.font.FontWeight.Companion's SemiBold getter
// under the name app.support2.ma_2 (b()), the weight of a selected item's label.
package app.support2;

import androidx.compose.ui.text.font.FontWeight;

public final class ma_2 {
    private ma_2() {}

    /** FontWeight.SemiBold */
    public static FontWeight b() { return FontWeight.Companion.getSemiBold(); }
}

// Stand-in for a minified name: a2.j2_2, statics of androidx.compose.foundation.text.TextFieldDelegateKt
// (b = computeSizeForDefaultText(style, density, resolver) with the library's default text and lines;
// gives the IntSize as its raw long).
package a2;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class j2_2 {
    private j2_2() {}

    public static long b(TextStyle style, Density density, FontFamily.Resolver resolver) {
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, resolver,
                TextFieldDelegateKt.getEmptyTextReplacement(), 1);
    }
}

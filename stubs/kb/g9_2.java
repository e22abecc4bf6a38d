// Stand-in for a minified name: material-icons getters under the name kb.g9_2 (e = Icons.Filled.EmojiEmotions).
// Each hands on to the real material-icons vector.
package kb;

public final class g9_2 {
    private g9_2() {}

    /** Icons.Filled.EmojiEmotions (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector e() {
        return androidx.compose.material.icons.filled.EmojiEmotionsKt.getEmojiEmotions(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}

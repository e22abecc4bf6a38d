// Stand-in for a made-up name: androidx.compose.material3.TextKt under the name app.sticker.FormText,
// as app.sticker.ba_2 (b = Text(String, ...)), run by the real material3 Text.
package app.sticker;

public final class FormText extends ba_2 {
    private FormText() {}
}

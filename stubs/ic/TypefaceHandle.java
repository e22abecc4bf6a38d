// Stand-in for a minified name: androidx.compose.ui.text.font.Typeface(android.graphics.Typeface) under the name ic.TypefaceHandle.
// NOTE: Compose casts LoadedFontFamily.typeface to platform.AndroidTypeface when it renders, so n4.TypefaceFont
// should build FontFamily(handle.real) from a TypefaceHandle rather than wrap the handle itself.
package ic;

public final class TypefaceHandle implements androidx.compose.ui.text.font.Typeface {
    public final androidx.compose.ui.text.font.Typeface real;

    public TypefaceHandle(int kind, android.graphics.Typeface typeface) {
        this.real = androidx.compose.ui.text.font.AndroidTypeface_androidKt.Typeface(typeface);
    }

    @Override
    public androidx.compose.ui.text.font.FontFamily getFontFamily() {
        return real.getFontFamily();
    }
}

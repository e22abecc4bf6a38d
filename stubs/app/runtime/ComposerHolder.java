// Stand-in for androidx.compose.runtime.Composer.Companion under another name (empty is the real
// Composer.Empty, which the real rememberedValue() gives).
package app.runtime;

public final class ComposerHolder {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerHolder() {}
}

// Stand-in for androidx.compose.runtime.Composer.Companion under another name (EMPTY is the real
// Composer.Empty, which the real rememberedValue() gives).
package runtime;

public final class ComposerDefaults {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerDefaults() {}
}

// Stand-in for androidx.compose.runtime.Composer.Companion under the minified package o2 (Empty is
// the real Composer.Empty, which the real rememberedValue() gives).
package o2;

public final class ComposerCompanion {
    public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {}
}

// Stand-in for a made-up name: androidx.compose.runtime.Composer.Companion under the name
// runtime.SlotMarkers (empty = Composer.Empty, which the real rememberedValue() gives), as
// runtime.ComposerDefaults.EMPTY.
package runtime;

public final class SlotMarkers {
    public static final Object empty = ComposerDefaults.EMPTY;

    private SlotMarkers() {}
}

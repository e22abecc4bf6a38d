// Stand-in for a minified name: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode under
// the name c2.p_2 (the modifier node the legacy text input adapter is attached to; holds the real one).
package c2;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

public final class p_2 {
    public final LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode real;

    public p_2(LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode real) { this.real = real; }
}

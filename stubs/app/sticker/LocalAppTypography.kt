// Stand-in for a made-up name: the app's typography composition local (app.ui3.AppTheme's
// LocalAppTypography, a material3 Typography) under the name app.sticker.LocalAppTypography (local = a
// composition local computed from it, giving that Typography as its app.sticker.AppTypography stand-in),
// as app.sticker.ia_2 does for material3's LocalTypography.
package app.sticker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import app.ui3.AppTheme

object LocalAppTypography {
    @JvmField
    val local: ProvidableCompositionLocal<AppTypography> =
        compositionLocalWithComputedDefaultOf { AppTypography.of(AppTheme.LocalAppTypography.currentValue) }

    /** The local's value, as `LocalAppTypography.current` reads it. */
    val current: AppTypography
        @Composable @ReadOnlyComposable get() = local.current
}

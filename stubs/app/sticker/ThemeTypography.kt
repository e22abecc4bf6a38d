// Stand-in for a made-up name: MaterialTheme.typography (read from app.sticker.ia_2, the
// LocalTypography stand-in) under the name app.sticker.ThemeTypography.typography(composer), with the
// styles named as the callers read them: smallStyle = bodySmall, labelStyle = labelMedium,
// bodyStyle = bodyMedium, captionStyle = labelSmall (as j4.o0).
package app.sticker

import androidx.compose.runtime.Composer

object ThemeTypography {
    class Styles(typography: ha_2) {
        @JvmField val smallStyle: j4.o0 = typography.l
        @JvmField val labelStyle: j4.o0 = typography.n
        @JvmField val bodyStyle: j4.o0 = typography.k
        @JvmField val captionStyle: j4.o0 = typography.o
    }

    @JvmStatic
    fun typography(composer: Composer): Styles = Styles(o2.r_2.wrap(composer).j(ia_2.a) as ha_2)
}

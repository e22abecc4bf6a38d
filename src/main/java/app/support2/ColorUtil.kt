package app.support2

import app.chat.AppHelpers

/**
 * The colour math the theme calls by these names (ARGB ints, WCAG contrast ratios). Each one hands
 * on to the app's colour helpers in [AppHelpers].
 */
object ColorUtil {

    /** "#RRGGBB" as an opaque ARGB colour; null when missing or unreadable ("not chosen"). */
    @JvmStatic
    fun parseColor(hex: String?): Int? = AppHelpers.parseHexColor(hex)

    /** [color] moved toward [target] by [factor] (0 keeps it, 1 gives the target), opaque. */
    @JvmStatic
    fun blend(color: Int, target: Int, factor: Double): Int = AppHelpers.blendColors(color, target, factor)

    /** The WCAG contrast ratio of two colours, 1 to 21. */
    @JvmStatic
    fun contrastRatio(first: Int, second: Int): Double = AppHelpers.contrastRatio(first, second)

    /** [color] as is when it reaches [ratio] against [against], else moved toward black or white until it does. */
    @JvmStatic
    fun ensureContrast(color: Int, against: Int, ratio: Double): Int = AppHelpers.adjustContrastLegacy(color, against, ratio)

    /** The same adjustment as [ensureContrast], under the name the bubble colour is adjusted by. */
    @JvmStatic
    fun adjustForContrast(color: Int, against: Int, ratio: Double): Int = AppHelpers.adjustContrast(color, against, ratio)
}

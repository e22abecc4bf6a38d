package app.ui3

/**
 * The colours the decompiled theme (ScreenLambda kind 15) builds a material3 colour scheme from,
 * as raw Color longs: dark picks darkColorScheme with onPrimaryContainerDark, otherwise
 * lightColorScheme with onPrimaryContainerLight. Written from that call.
 */
class ColorValue(
    @JvmField val dark: Boolean,
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainerDark: Long,
    @JvmField val onPrimaryContainerLight: Long,
    @JvmField val secondary: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
)

package app.ui3

import androidx.compose.runtime.Composer

/**
 * The pieces of a person's profile that the decompiled profile sections call with the composer
 * (PerfilSectionsLambda), handed on to [ItemComposables]: a banner line, a title, the avatar.
 * Written from their calls.
 */
object ProfileWidgets {

    /** A line on a tinted banner; [color] (raw) defaults to the accent (mask bit 1). */
    @JvmStatic
    fun bannerText(text: String, color: Long, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.TintedBadge(text, color, composer, changed, defaults)

    /** The title of a section. */
    @JvmStatic
    fun titleText(text: String, composer: Composer, changed: Int) =
        ItemComposables.SectionTitle(text, composer, changed)

    /** The round avatar with the initials of [name] and the verified badge. */
    @JvmStatic
    fun avatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.avatar(uuid, name, size, verified, composer, changed, defaults)
}

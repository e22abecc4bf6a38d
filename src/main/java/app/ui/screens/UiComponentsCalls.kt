package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.UiComponents

/*
 * UiComponents' placeholder block, settings row and empty state under the names ScreenLambda calls
 * (PlaceholderBlock, ActionRow, EmptyState), in the forms it calls them: a whole-number height and
 * the real ImageVector its icon getters give. Each hands on to the UiComponents member that draws it.
 */

/** showShimmerBlock: a shimmering placeholder of [height] dp. */
fun UiComponents.PlaceholderBlock(height: Int, modifier: a3.q_2?, radius: Float, composer: o2.r_2, changed: Int, defaults: Int) =
    UiComponents.showShimmerBlock(height.toFloat(), modifier, radius, composer, changed, defaults)

/** showSettingsRow: a tappable row with a tinted icon, a title and an optional subtitle. */
fun UiComponents.ActionRow(icon: ImageVector, title: String, subtitle: String?, color: Long, onClick: Function0<*>, composer: o2.r_2, changed: Int, defaults: Int) =
    UiComponents.showSettingsRow(n3.f_2(icon), title, subtitle, color, onClick, composer, changed, defaults)

/** showEmptyState: the centred icon, title, optional message and optional action. */
fun UiComponents.EmptyState(icon: ImageVector, title: String, message: String?, actionLabel: String?, modifier: androidx.compose.ui.Modifier?,
                            onAction: Function0<*>?, composer: o2.r_2, changed: Int, defaults: Int) =
    UiComponents.showEmptyState(n3.f_2(icon), title, message, actionLabel, modifier, onAction, composer, changed, defaults)

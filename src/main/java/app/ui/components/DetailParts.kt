package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.ItemComposables
import app.ui3.UiComponents
import app.ui3.appColors

/*
 * Parts of the spending screen and an operation's detail (app.ui.screens.GastosScreen,
 * DetalleOperacion), written from their calls there, each drawn by the app's own components.
 */

/** UiComponents' empty state (halo icon, title, message) with a button [actionLabel] running [onAction]. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String?, actionLabel: String?, onAction: () -> Any?) {
    // Mask bit 4 leaves the modifier at its default.
    UiComponents.showEmptyState(n3.ImageVector(icon), title, message, actionLabel, null, onAction, o2.r_2.wrap(currentComposer), 0, 0x10)
}

/** [count] skeleton rows of UiComponents while a list loads, without avatars. */
@Composable
fun LoadingPlaceholder(count: Int) = app.common.LoadingPlaceholder(count, false)

/** A small notice line in the muted colour (ItemComposables' NoticeText with its default colour). */
@Composable
fun NoticeText(text: String?) = ItemComposables.NoticeText(text, 0L, currentComposer, 0, 2)

/** A label and its value on one line (ItemComposables' InfoRow, value not emphasized). */
@Composable
fun DetailRow(label: String, value: String?) = ItemComposables.InfoRow(label, value, false, currentComposer, 0, 4)

/** The form's main button, full width, with a spinner while [loading]. */
@Composable
fun FormButton(text: String, loading: Boolean, onClick: () -> Any?) =
    ItemComposables.PrimaryButton(text, loading = loading, onClick = onClick)

/** The form's outlined button, full width. */
@Composable
fun SecondaryFormButton(text: String, enabled: Boolean = true, onClick: () -> Any?) =
    ItemComposables.SecondaryButton(text, Modifier, enabled, onClick, currentComposer, 0, 0)

/** A label on a rounded tint of [color] (the status chip); the accent colour when none is given. */
@Composable
fun FormSection(label: String, color: Color = appColors().accent) = StatusChip(label, color)

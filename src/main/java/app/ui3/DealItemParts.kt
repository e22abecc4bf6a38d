package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/*
 * The composable-source forms of ItemComposables' caption, badge and info row, as readable screens
 * call them (AgreementDetailScreen, verification/SettingsContent): each hands on to the decompiled
 * form with the current composer, passing the default-mask bit where the caller leaves the colour
 * or the emphasis out.
 */

/** Small explanatory text in [color], or the muted text colour when [color] is unspecified. */
@Composable
fun CaptionText(text: String?, color: Color = Color.Unspecified) =
    ItemComposables.CaptionText(text, color.value.toLong(), currentComposer, 0, if (color == Color.Unspecified) 2 else 0)

/** Text on a pill tinted with [color], or the accent when [color] is unspecified. */
@Composable
fun TintedBadge(text: String?, color: Color = Color.Unspecified) =
    ItemComposables.TintedBadge(text, color.value.toLong(), currentComposer, 0, if (color == Color.Unspecified) 2 else 0)

/** A label and its value on one line; [bold] makes the value bold (ItemComposables.InfoRow). */
@Composable
fun LabeledRow(label: String, value: String?, bold: Boolean = false) =
    ItemComposables.InfoRow(label, value, bold, currentComposer, 0, 0)

/**
 * ItemComposables' chip button (an outlined button) for a readable caller that passes whether a
 * request runs: [busy] disables it; the modifier is left to its default (mask bit 1).
 */
@Composable
fun ChipButton(text: String, busy: Boolean, onClick: () -> Any?) =
    ItemComposables.ChipButton(text, null, !busy, onClick, currentComposer, 0, 2)

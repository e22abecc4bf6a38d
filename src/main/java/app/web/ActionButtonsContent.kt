/*
 * Renders the content of one of many button or option slots as a Compose function object, chosen
 * by an index fixed at construction. Most indices emit a single Spanish text label, and
 * destructive ones are drawn in the palette's error color. A few indices build selection lists
 * instead: two accent swatch rows and a font picker. These read the current choice from
 * ChatSettings and hand clicks to remembered action objects. Colors come from
 * PaletteHolder.palette() each time a branch composes, so they follow whatever palette is current
 * at that moment.
 */
package app.web

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.SettingsAction
import app.chat.ChatSettings
import app.graphics.CleanupIcons
import app.icons.PickerIcons
import app.settings.AccentSelectAction
import app.settings.ColorSwatch
import app.ui3.AccentPalette
import app.ui3.FontFamilies
import app.ui3.PaletteColors as PaletteHolder
import app.ui3.SettingUpdater

class ActionButtonsContent(@JvmField val caseIndex: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Any index with no branch, including negative values and values above 28, falls through
        // to the else branch and shows "Borrar" in the error color.
        when (caseIndex) {
            0 -> Text("Cancelar")

            1 -> Text("Cerrar", color = PaletteHolder.palette().primaryColor)

            // No content for this slot.
            2 -> {}

            3 -> Text("Aceptar")

            4 -> Text("Cancelar")

            5 -> Text("Confirmar")

            6 -> Text("Cancelar")

            7 -> Text("Cancelar")

            // Indices 8, 9, 12, 16 and 18 share this error-colored style for labels that remove,
            // withdraw, claim or cancel.
            8 -> Text("Quitar", color = PaletteHolder.palette().errorColor)

            9 -> Text("Retirar", color = PaletteHolder.palette().errorColor)

            10 -> Text("Volver")

            11 -> Text("Confirmo y firmo")

            12 -> Text("Quitar", color = PaletteHolder.palette().errorColor)

            13 -> Text("+ Agregar etapa")

            14 -> Text("Marcar como entregada")

            15 -> Text("Aprobar y pagar")

            16 -> Text("Reclamar", color = PaletteHolder.palette().errorColor)

            17 -> Text("Volver")

            18 -> Text("Cancelar acuerdo", color = PaletteHolder.palette().errorColor)

            19 -> Text("Volver")

            20 -> Text("Enviar")

            21 -> Text("Cancelar")

            22 -> Text("Abrir reclamo")

            23 -> {
                // One swatch is emitted per accent. A swatch is selected when secondaryAccentKey
                // matches its hex ignoring case, so "#ff8800" and "#FF8800" count as the same
                // accent.
                for (accent in AccentPalette.ACCENTS) {
                    val color = accent.color()
                    val selected = ChatSettings.secondaryAccentKey().equals(accent.hex, ignoreCase = true)
                    val name = accent.name
                    // Keying remember on accent keeps one action object per swatch across
                    // recompositions. This branch passes 1 and case 25 passes 0, and case 25 is
                    // the one that compares against accentKey instead of secondaryAccentKey.
                    val onClick = remember(accent) { AccentSelectAction(accent, 1) }
                    ColorSwatch(color, selected, name, null, onClick)
                }
            }

            24 -> {
                Icon(PickerIcons.colorWheel(), contentDescription = null, tint = PaletteHolder.palette().primaryColor)
                Text(
                    "  Otro color (rueda de colores)",
                    color = PaletteHolder.palette().primaryColor,
                    fontWeight = FontWeight.SemiBold
                )
            }

            25 -> {
                // "A" option: no custom accent chosen.
                val onAutomaticClick = remember { SettingsAction(14) }
                // The "A" chip is highlighted with a 3.dp border in highlightColor only while
                // accentKey() is null. Otherwise it gets a 1.dp border in outlineColor, the same
                // width pattern the font cards use.
                Box(
                    Modifier.size(40.dp)
                        .clip(CircleShape)
                        .background(PaletteHolder.palette().chipBackground)
                        .border(
                            if (ChatSettings.accentKey() == null) 3.dp else 1.dp,
                            if (ChatSettings.accentKey() == null) PaletteHolder.palette().highlightColor else PaletteHolder.palette().outlineColor,
                            CircleShape
                        )
                        .clickable(onClick = onAutomaticClick),
                    contentAlignment = Alignment.Center
                ) {
                    Text("A", color = PaletteHolder.palette().secondaryTextColor, fontWeight = FontWeight.Bold)
                }
                for (accent in AccentPalette.ACCENTS) {
                    val color = accent.color()
                    // This uses the same case-insensitive match as case 23 but against accentKey.
                    // When a hex matches here, the "A" chip above is drawn unselected, because
                    // accentKey is then non-null.
                    val selected = ChatSettings.accentKey().equals(accent.hex, ignoreCase = true)
                    val name = accent.name
                    val onClick = remember(accent) { AccentSelectAction(accent, 0) }
                    ColorSwatch(color, selected, name, null, onClick)
                }
            }

            26 -> {
                Icon(PickerIcons.colorWheel(), contentDescription = null, tint = PaletteHolder.palette().primaryColor)
                Text(
                    "  Otro color de burbuja",
                    color = PaletteHolder.palette().primaryColor,
                    fontWeight = FontWeight.SemiBold
                )
            }

            27 -> {
                // One card is emitted per key and label pair in FontFamilies.options. A card
                // counts as selected when ChatSettings.fontKey.value equals its key.
                for ((key, label) in FontFamilies.options) {
                    val selected = ChatSettings.fontKey.value == key
                    // The value 14 is used both as the corner radius and as the horizontal
                    // padding, so both change together.
                    val corner = 14
                    val onClick = remember(key) { SettingUpdater(key, 3) }
                    Column(
                        Modifier.clip(RoundedCornerShape(corner.dp))
                            .background(if (selected) PaletteHolder.palette().selectedBackground else PaletteHolder.palette().cardBackground)
                            .border(
                                if (selected) 2.dp else 1.dp,
                                if (selected) PaletteHolder.palette().primaryColor else PaletteHolder.palette().outlineColor,
                                RoundedCornerShape(corner.dp)
                            )
                            .clickable(onClick = { onClick() })
                            .padding(horizontal = corner.dp, vertical = 10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Both texts use familyFor(key), so the "Aa" sample and the label preview
                        // the font they select.
                        Text(
                            "Aa",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamilies.familyFor(key)
                        )
                        Text(
                            label,
                            fontFamily = FontFamilies.familyFor(key),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }

            28 -> {
                // The leading spaces in the label that follows put a gap between this icon and the
                // text, as in cases 24 and 26.
                Icon(CleanupIcons.delete(), contentDescription = null, tint = PaletteHolder.palette().errorColor)
                Text("  Liberar espacio (borrar temporales)", color = PaletteHolder.palette().errorColor)
            }

            else -> Text("Borrar", color = PaletteHolder.palette().errorColor)
        }
    }
}

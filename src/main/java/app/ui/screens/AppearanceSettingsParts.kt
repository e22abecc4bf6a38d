package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chat.ChatSettings
import app.ui3.Accent
import app.ui3.AccentPalette
import app.ui3.FontFamilies
import app.ui3.appColors
import verification.SettingsScreenCalls
import verification.contents.SettingsScreens
import verification.showColorOption
import verification.showThemeSwatch

/*
 * The appearance screen's pieces that ScreenLambda's case 28 (the theme, combinations, colours and
 * font of "Apariencia") calls as `SettingsScreens.x`, written from those calls over the settings
 * screens' own parts (showTabItem, showThemeSwatch, showColorOption) and ChatSettings. The content
 * values are the slots the decompiled FlowRow and TextButton calls take: a function of (scope,
 * composer, changed bits), run with the caller's composer.
 */

/** A theme choice (Teléfono, Blanco, Oscuro, Negro): showTabItem's icon and label, bordered when [selected]. */
fun SettingsScreens.ThemeOption(label: String, icon: Any?, selected: Boolean, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int) =
    SettingsScreenCalls.SettingRow(label, n3.ImageVector.toImageVector(icon)!!, selected, modifier ?: Modifier, onClick, composer, changed)

/** The gap between the screen's sections. */
@Suppress("UNUSED_PARAMETER")
fun SettingsScreens.SectionSpacer(changed: Int, composer: Composer) = emit(composer) { Spacer(Modifier.height(16.dp)) }

/** A combination's swatch: its accent (raw Color) beside its bubble colour. */
@Suppress("UNUSED_PARAMETER")
fun SettingsScreens.ComboPreview(accent: Long, bubble: Long, modifier: Modifier?, composer: Composer, changed: Int) =
    emit(composer) { showThemeSwatch(Color(accent.toULong()), Color(bubble.toULong()), modifier ?: Modifier) }

/** "Color de iconos y bordes": the palette's accents; a tap keeps the bubble colour and drops the combination. */
val SettingsScreens.accentColorOptions: Any get() = accentOptions

/** "Color de sus burbujas": "A" (automatic, from the accent), then the palette's colours. */
val SettingsScreens.bubbleColorOptions: Any get() = bubbleOptions

/** "Letra": the fonts by setting name ("fuente"). */
val SettingsScreens.fontOptions: Any get() = fontChoices

/** The accent row's button that opens the colour wheel. */
val SettingsScreens.accentPickerContent: Any get() = pickerLabel

/** The bubble row's button that opens the colour wheel. */
val SettingsScreens.bubblePickerContent: Any get() = pickerLabel

private fun slot(content: @Composable () -> Unit): Any = { _: Any?, composer: Any?, _: Any? -> emit(composer as Composer, content) }

private val accentOptions = slot {
    AccentPalette.ACCENTS.forEach { accent: Accent ->
        showColorOption(Color(accent.color().toULong()), accent.hex.equals(ChatSettings.getAccent(), ignoreCase = true), accent.name) {
            ChatSettings.setChatColors(accent.hex, ChatSettings.getBubble(), null, true)
        }
    }
}

private val bubbleOptions = slot {
    val automatic = ChatSettings.getBubble() == null
    Box(
        Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(appColors().surface)
            .border(if (automatic) 3.dp else 1.dp, if (automatic) appColors().text else appColors().outline, CircleShape)
            .semantics { contentDescription = "Automático" }
            .clickable { ChatSettings.setChatColors(ChatSettings.getAccent(), null, null, true) },
        contentAlignment = Alignment.Center,
    ) { Text("A", color = appColors().accent) }
    AccentPalette.ACCENTS.forEach { accent: Accent ->
        showColorOption(Color(accent.color().toULong()), accent.hex.equals(ChatSettings.getBubble(), ignoreCase = true), accent.name) {
            ChatSettings.setChatColors(ChatSettings.getAccent(), accent.hex, null, true)
        }
    }
}

private val fontChoices = slot {
    for (entry in FontFamilies.BASIC_STYLES) {
        val (key, label) = entry as Pair<*, *>
        FilterChip(
            selected = ChatSettings.fontName.value == key,
            onClick = {
                ChatSettings.fontName.value = key as String
                ChatSettings.p.edit().putString("fuente", key).apply()
            },
            label = { Text(label as String) },
        )
    }
}

private val pickerLabel = slot { Text("Otro color") }

private fun emit(composer: Composer, content: @Composable () -> Unit) {
    // A composable lambda is, on the JVM, a function of (Composer, changed bits).
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

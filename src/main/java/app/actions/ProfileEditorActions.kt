package app.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.settings.ColorSwatch
import app.sticker.s8_2
import app.ui3.AccentPalette
import app.ui3.appColors
import com.galbelia.app.datos.Perfil
import verification.ClearProfileAction
import verification.submitForm

/*
 * The profile editor's actions (verification.ProfileEditor), written from their calls there: the
 * photo button's launch, the visible name's save and the profile colour's options. The form goes
 * to the profile's PATCH (Api.actualizarPerfil) through SettingsScreens.submitForm, which shows
 * its message in the snackbar host it is handed.
 */

/**
 * "Cambiar foto": launches the photo picker the screen registered (a GetContent launcher, as
 * showProfileEditor's, given the image MIME type). [kind] is the caller's case number (10, the photo).
 */
class LaunchAction(@JvmField val launcher: h.i_2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.g("image/*")
    }
}

/**
 * "Guardar nombre visible": sends the typed visible name, trimmed ("" sends null, so the others
 * see the real names again). [kind] is the caller's case number (19).
 */
class VisibleNameSaveAction(
    @JvmField val scope: ug.w_2,
    @JvmField val saving: o2.b1_2<Boolean>,
    @JvmField val status: o2.b1_2<String>,
    @JvmField val hostState: s8_2,
    @JvmField val nombreVisible: o2.b1_2<String>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val typed = nombreVisible.value.trim()
        @Suppress("UNCHECKED_CAST")
        submitForm(
            scope, saving, status as MutableState<String?>, hostState.real,
            mapOf("nombre_visible" to typed.ifEmpty { null }), "Nombre visible guardado",
        )
    }
}

/**
 * "Color de su perfil"'s options, the FlowRow's content (scope, composer, changed bits): one
 * swatch per colour of AccentPalette, the profile's own marked; a tap saves it as perfil_color
 * (#RRGGBB). While the profile has a colour, a first option takes it away (ClearProfileAction's
 * case 1).
 */
class ColorOptionsContent(
    @JvmField val scope: ug.w_2,
    @JvmField val perfil: o2.b1_2<Perfil?>,
    @JvmField val saving: o2.b1_2<Boolean>,
    @JvmField val status: o2.b1_2<String>,
    @JvmField val hostState: s8_2,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = { ColorOptions() }
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer as Composer, 0)
    }

    @Composable
    private fun ColorOptions() {
        val current = perfil.value?.perfilColor
        if (current != null) {
            val onClear = remember(scope) { ClearProfileAction(scope, saving, status, hostState, 1) }
            Box(
                Modifier.size(40.dp).clip(CircleShape)
                    .border(1.dp, appColors().outline, CircleShape)
                    .clickable { onClear.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                Text("—", color = appColors().textMuted)
            }
        }
        for (accent in AccentPalette.ACCENTS) {
            val selected = accent.hex.equals(current, ignoreCase = true)
            ColorSwatch(accent.color(), selected, accent.name, null) {
                @Suppress("UNCHECKED_CAST")
                submitForm(
                    scope, saving, status as MutableState<String?>, hostState.real,
                    mapOf("perfil_color" to accent.hex.uppercase()), "Color de perfil guardado",
                )
            }
        }
    }
}

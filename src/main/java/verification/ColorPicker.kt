/*
 * Draws an HSV color wheel with a brightness slider and reports each chosen color as an int
 * through onColorChange. The incoming color is split into hue, saturation and value states, which
 * are rebuilt whenever colorValue changes. Dragging on the wheel sets hue from the angle and
 * saturation from the distance to the center. The slider sets brightness, and each change converts
 * back with hsvToColor.
 */
@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chat.AppHelpers.Companion.hsvToRgb as hsvToColor
import app.ui3.appColors
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

@Composable
fun showColorPicker(colorValue: Int, onColorChange: (Int) -> Unit) {
    // RGB to HSV: hue in degrees, saturation and value in 0..1.
    val hsv = remember(colorValue) {
        // For example, 0xFF8000 gives red 1, green 128/255 ≈ 0.502 and blue 0.
        val red = (colorValue shr 16 and 0xff) / 255.0f
        val green = (colorValue shr 8 and 0xff) / 255.0f
        val blue = (colorValue and 0xff) / 255.0f
        val max = maxOf(red, maxOf(green, blue))
        val delta = max - minOf(red, minOf(green, blue))
        val hue = when {
            delta == 0.0f -> 0.0f
            // With that example, red is max and delta is 1, so hue is 0.502 * 60 ≈ 30 degrees. The
            // % keeps the sign, so red 1, green 0, blue 0.5 gives -30 here, which the array below
            // lifts to 330.
            max == red -> (green - blue) / delta % 6.0f * 60.0f
            max == green -> ((blue - red) / delta + 2.0f) * 60.0f
            else -> ((red - green) / delta + 4.0f) * 60.0f
        }
        // A black input (max 0) gets saturation 0 instead of a division by zero; a grey one (delta
        // 0) gets hue 0.
        floatArrayOf(if (hue < 0.0f) hue + 360.0f else hue, if (max == 0.0f) 0.0f else delta / max, max)
    }
    val hue = remember(colorValue) { mutableFloatStateOf(hsv[0]) }
    val saturation = remember(colorValue) { mutableFloatStateOf(hsv[1]) }
    // Clamped to the slider's range, so a black or very dark input opens at 0.25.
    val brightness = remember(colorValue) { mutableFloatStateOf(hsv[2].coerceIn(0.25f, 1.0f)) }
    // Red at both ends lets the sweep gradient close without a seam at 0/360 degrees.
    val wheelColors = remember {
        listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red)
    }
    // pointerInput is keyed on Unit and never restarts, so the gesture code reads the states and
    // callback through these holders to get the latest ones after recomposition.
    val currentHue = rememberUpdatedState(hue)
    val currentSaturation = rememberUpdatedState(saturation)
    val currentBrightness = rememberUpdatedState(brightness)
    val currentOnColorChange = rememberUpdatedState(onColorChange)

    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier
                .size(230.dp)
                .semantics { role = Role.Image }
                .pointerInput(Unit) {
                    fun pick(position: Offset) {
                        val dx = position.x - size.width / 2f
                        val dy = position.y - size.height / 2f
                        val radius = minOf(size.width, size.height) / 2f
                        // atan2 gives -180..180 degrees, and adding 360 then taking the remainder
                        // maps it to 0..360. A touch straight above the center (dy negative) gives
                        // -90, which becomes 270.
                        currentHue.value.floatValue = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 360f) % 360f
                        // Clamping means touches outside the circle pick full saturation.
                        currentSaturation.value.floatValue = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
                        currentOnColorChange.value(
                            hsvToColor(
                                currentHue.value.floatValue,
                                currentSaturation.value.floatValue,
                                currentBrightness.value.floatValue,
                            ),
                        )
                    }
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        pick(down.position)
                        drag(down.id) { change -> pick(change.position) }
                    }
                },
        ) {
            Canvas(Modifier.fillMaxSize()) {
                val radius = size.minDimension / 2f
                // Layers: hues round the circle, white fading outward for low saturation, then
                // black at alpha 1 - brightness. For example, brightness 0.25 darkens the wheel
                // with black at 0.75.
                drawCircle(Brush.sweepGradient(wheelColors), radius)
                drawCircle(Brush.radialGradient(listOf(Color.White, Color.Transparent), center, radius), radius)
                drawCircle(Color.Black.copy(alpha = 1f - brightness.floatValue), radius)
                val angle = Math.toRadians(hue.floatValue.toDouble())
                val distance = saturation.floatValue * radius
                // The marker sits at the hue's angle, saturation times radius from the center, the
                // inverse of pick.
                val marker = center + Offset((cos(angle) * distance).toFloat(), (sin(angle) * distance).toFloat())
                drawCircle(Color.White, 8.dp.toPx(), marker, style = Stroke(width = 3.dp.toPx()))
            }
        }
        Spacer(Modifier.height(12.dp))
        Text("Brillo", color = appColors().textMuted, style = MaterialTheme.typography.labelMedium)
        Slider(
            value = brightness.floatValue,
            onValueChange = { value ->
                brightness.floatValue = value
                onColorChange(hsvToColor(hue.floatValue, saturation.floatValue, value))
            },
            modifier = Modifier.padding(horizontal = 24.dp),
            valueRange = 0.25f..1.0f,
            colors = SliderDefaults.colors(
                thumbColor = Color(hsvToColor(hue.floatValue, saturation.floatValue, brightness.floatValue)),
                activeTrackColor = Color(hsvToColor(hue.floatValue, saturation.floatValue, brightness.floatValue)),
            ),
        )
    }
}

package app.sticker

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * Widgets LinkingScreenLambda calls, written from its calls on material3: an icon button, a bordered
 * clickable card, a button with an icon and a label, a circular progress indicator. Colors come raw
 * (a Color's long), as the app's palette gives them; slots are composable lambdas.
 */

@Composable
private fun slot(content: Any?) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
}

/** IconButton: [onClick] on a tap, [icon] (a composable slot) inside, as ActionButton.showCompactButton. */
@Composable
fun IconActionButton(onClick: Any?, icon: Any?) =
    ActionButton.showCompactButton(onClick, null, false, null, icon, currentComposer, 0, 30)

object StyledWidgets {
    /** A clickable card of [containerColor] with a 1 dp [borderColor] border in [shape]; [content] inside. */
    @Composable
    fun surfaceCard(onClick: Function0<*>, containerColor: Long, borderColor: Long, shape: Shape, content: Any?) {
        Surface(
            onClick = { onClick.invoke() },
            shape = shape,
            color = Color(containerColor.toULong()),
            border = BorderStroke(1.dp, Color(borderColor.toULong())),
        ) { slot(content) }
    }

    /** A button in [containerColor] / [contentColor] showing the [icon] slot, then the [label] slot. */
    @Composable
    fun styledButton(label: Any?, icon: Any?, onClick: Function0<*>, containerColor: Long, contentColor: Long) {
        Button(
            onClick = { onClick.invoke() },
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
            ),
        ) {
            slot(icon)
            slot(label)
        }
    }
}

object ProgressIndicators {
    /** material3 CircularProgressIndicator in [color] with a [strokeWidth] dp stroke. */
    @Composable
    fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Int) =
        CircularProgressIndicator(modifier = modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp)
}

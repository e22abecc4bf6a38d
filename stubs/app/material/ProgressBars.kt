// Stand-in for a made-up name: material3's LinearProgressIndicator(progress, modifier, color,
// trackColor, strokeCap, gapSize, drawStopIndicator) under the name app.material.ProgressBars (linear;
// colours as raw longs, the gap in dp). Run as a composable lambda with the caller's composer; the
// default mask's bits 1..6 leave those parameters to the library's defaults.
package app.material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object ProgressBars {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun linear(progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
               drawStopIndicator: Any?, composer: Composer, changed: Int, defaults: Int) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        val bar: @Composable () -> Unit = {
            LinearProgressIndicator(
                progress = progress,
                modifier = if (set(1) && modifier != null) modifier else Modifier,
                color = if (set(2)) Color(color.toULong()) else ProgressIndicatorDefaults.linearColor,
                trackColor = if (set(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.linearTrackColor,
                strokeCap = if (set(4)) (if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt) else ProgressIndicatorDefaults.LinearStrokeCap,
                gapSize = if (set(5)) gapSize.dp else ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
                drawStopIndicator = if (set(6) && drawStopIndicator != null) drawStopIndicator as DrawScope.() -> Unit
                    else { { ProgressIndicatorDefaults.drawStopIndicator(this, strokeCap = ProgressIndicatorDefaults.LinearStrokeCap, color = Color(color.toULong()), stopSize = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize) } },
            )
        }
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

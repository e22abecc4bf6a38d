/*
 * Draws the monthly spending summary's pieces: a card for one total, a chart of paired bars per
 * month, and the legend's dot-and-label items. MonthlyChart scales every bar against the single
 * largest amount across all months, so bars of different months can be compared. It hands each bar
 * a fraction, and Bar turns that fraction into a height inside a fixed 110 dp track.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * The monthly spending summary's pieces, written from their calls (ChatLambda case 0).
 */

/** A total with its label, the amount in [color]. */
@Composable
fun TotalCard(label: String, amount: String, color: Color, modifier: Modifier = Modifier) {
    Column(
        modifier.clip(RoundedCornerShape(12.dp)).background(appColors().track).padding(12.dp),
    ) {
        Text(label, color = appColors().textSecondary, style = MaterialTheme.typography.labelMedium)
        Text(amount, color = color, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * One pair of bars per month (label, received, sent), received in the accent colour and sent in
 * red, each as tall as its share of the largest amount of all months.
 */
@Composable
fun MonthlyChart(months: List<Triple<String, BigDecimal, BigDecimal>>) {
    // Both the received and the sent amount of every month compete for the largest. With no
    // months, or a largest of zero or less, the divisor becomes one, so the divisions below never
    // divide by zero.
    val largest = months.flatMap { listOf(it.second, it.third) }.maxOrNull()?.takeIf { it.signum() > 0 } ?: BigDecimal.ONE
    Row(
        Modifier.fillMaxWidth().height(140.dp).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        for ((label, received, sent) in months) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(Modifier.height(110.dp), verticalAlignment = Alignment.Bottom) {
                    // The division keeps four decimals, rounded half up. For example, received 50
                    // against a largest of 200 gives 0.2500, which is a bar of 27.5 dp in the 110
                    // dp row.
                    Bar(received.divide(largest, 4, RoundingMode.HALF_UP).toFloat(), appColors().accent)
                    Spacer(Modifier.width(2.dp))
                    Bar(sent.divide(largest, 4, RoundingMode.HALF_UP).toFloat(), Color(0xFFEF5350))
                }
                Text(label, color = appColors().textMuted, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
private fun Bar(fraction: Float, color: Color) {
    // The fraction is held between 0.02 and 1. A month with zero, or with a negative amount, still
    // shows a 2.2 dp sliver instead of vanishing.
    Box(Modifier.width(10.dp).fillMaxHeight(fraction.coerceIn(0.02f, 1f)).clip(RoundedCornerShape(3.dp)).background(color))
}

/** A colour dot with its label, under the chart. */
@Composable
fun LegendItem(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The dot is 10 dp wide, the same width as the chart's bars.
        Box(Modifier.size(10.dp).clip(CircleShape).background(color))
        Spacer(Modifier.width(6.dp))
        Text(label, style = MaterialTheme.typography.labelMedium)
    }
}

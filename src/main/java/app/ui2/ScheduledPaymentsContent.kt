/*
 * Draws a clickable, full-width card row that tells the user how many payments are scheduled for
 * today, and navigates to ScheduledPaymentsRoute when it is tapped. NavigationLambda wraps that
 * composable in a three-argument function object whose invoke casts its scope, Composer and
 * change-flag arguments and then runs the stored content. It must therefore be called during
 * composition with an AnimatedVisibilityScope receiver. The navController and the count are fixed
 * when the object is constructed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui3.AppTheme.LocalAppTypography
import app.ui3.ScheduledPaymentsRoute
import app.ui3.PaletteColors as PaletteHolder

@Composable
fun AnimatedVisibilityScope.ScheduledPaymentsContent(
    viewModel: NavController,
    pendingCount: Int
) {
    // Remembering the lambda keyed on viewModel keeps the same click handler across recompositions
    // until the controller changes, so clickable is not handed a new lambda each time.
    val onClick: () -> Unit = remember(viewModel) {
        { viewModel.navigate(ScheduledPaymentsRoute) }
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(PaletteHolder.palette().cardBackground, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = PaletteHolder.palette().accent
        )
        Spacer(Modifier.width(10.dp))
        // Only a count of exactly 1 gives the singular message; 0, negative and larger counts use
        // the plural, so 3 yields "Tiene 3 pagos programados para hoy".
        val countText = if (pendingCount == 1) {
            "Tiene un pago programado para hoy"
        } else {
            "Tiene $pendingCount pagos programados para hoy"
        }
        Text(
            text = countText,
            modifier = Modifier.weight(1f),
            color = PaletteHolder.palette().textColor,
            style = LocalAppTypography.current.bodyMedium
        )
        Text(
            text = "Ver",
            color = PaletteHolder.palette().accent,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The header of the main tabs (the content TabsScreenContent's AnimatedVisibility shows):
 * [ScheduledPaymentsContent] with the count of payments scheduled for today.
 */
class NavigationLambda(
    @JvmField val navController: NavController,
    @JvmField val pendingCount: Int,
) : (Any?, Any?, Any?) -> Any? {

    private val content: @Composable AnimatedVisibilityScope.() -> Unit = { ScheduledPaymentsContent(navController, pendingCount) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(scope as AnimatedVisibilityScope, composer as Composer, changed as Int)
        // Returns Unit because the function type declares a result.
        return Unit
    }
}

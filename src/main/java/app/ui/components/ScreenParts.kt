package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.AppScaffold

/*
 * The money screens' frame (app.ui.screens.TransferScreens, PagarQrScreen, SplitChargeScreen),
 * written from their calls: a screen with a top bar, its scrolling body and a hint line.
 */

/** A screen with [title] in its top bar and a back arrow running [onBack] (common.AppScaffold). */
@Composable
fun ScreenScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) =
    AppScaffold(title = title, onBack = onBack, content = content)

/** A screen's body: a scrolling column inside [padding], 20 dp margins and 12 dp between items. */
@Composable
fun ScreenColumn(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** A small explanatory line in [color]. */
@Composable
fun HintText(text: String, color: Color) = Text(text, color = color, style = MaterialTheme.typography.bodySmall)

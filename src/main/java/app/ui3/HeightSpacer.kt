/*
 * Adds fixed vertical space between stacked items; the Int is read as dp, so 12 gives 12 dp.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty vertical space of [height] dp. */
@Composable
fun HeightSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}

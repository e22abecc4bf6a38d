// Stand-in for a minified name: the R8-merged material3 facade app.sticker.c7_2 (the class k2.c7_2 under
// another package): b = Card, e = HorizontalDivider, f = IconButton, i = SnackbarHost, j = TextButton,
// k = CardDefaults.cardColors, l = CheckboxDefaults.colors, m = SwitchDefaults.colors. Each hands on to
// k2.c7_2, which runs the real material3 composable; j is also callable from composable source.
package app.sticker

import androidx.compose.material3.CardColors
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object c7_2 {
    @JvmStatic
    fun b(modifier: Any?, shape: Any?, colors: Any?, elevationOrBorder: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        k2.c7_2.b(modifier, shape, colors, elevationOrBorder, content, composer, changed, defaults)

    @JvmStatic
    fun e(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        k2.c7_2.e(modifier, thickness, color, composer, changed, defaults)

    @JvmStatic
    fun f(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        k2.c7_2.f(onClick, modifier, enabled, colors, content, composer, changed, defaults)

    @JvmStatic
    fun i(hostState: Any?, modifier: Any?, snackbar: Any?, composer: Composer, changed: Int, defaults: Int) =
        k2.c7_2.i(hostState, modifier, snackbar, composer, changed, defaults)

    @JvmStatic
    fun j(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        k2.c7_2.j(onClick, modifier, enabled, p3, p4, p5, content, composer, changed, defaults)

    /** TextButton as composable source calls it: j(onClick = ..., content = ...). */
    @Composable
    @JvmStatic
    @JvmName("textButton")
    fun j(onClick: Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: Any?) =
        k2.c7_2.j(onClick, modifier, enabled, null, null, null, content, currentComposer, 0, 0)

    @JvmStatic
    fun k(containerColor: Long, composer: Composer): CardColors = k2.c7_2.k(containerColor, composer)

    @JvmStatic
    fun l(checkedColor: Long, checkmarkColor: Long, composer: Composer, defaults: Int): CheckboxColors =
        k2.c7_2.l(checkedColor, checkmarkColor, composer, defaults)

    @JvmStatic
    fun m(checkedThumbColor: Long, checkedTrackColor: Long, composer: Composer): SwitchColors =
        k2.c7_2.m(checkedThumbColor, checkedTrackColor, composer)
}

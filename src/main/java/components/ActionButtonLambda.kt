package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.appColors

/**
 * A top bar's navigation button (composable lambda, invoke(composer, changed)): kind 5 is the back
 * arrow that runs [onClick] (ScreenContentLambda kind 10 hands it to TopAppBar as navigationIcon).
 * Written from that call, as ItemComposables.ScaffoldScreen draws its back arrow.
 */
class ActionButtonLambda(@JvmField val kind: Int, @JvmField val onClick: Function0<*>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val button: @Composable () -> Unit = {
            IconButton(onClick = { onClick.invoke() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = appColors().text)
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

package app.ui.groups

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavController
import app.ui.SetAlphaSixTenths
import app.ui3.Usuario
import com.galbelia.app.datos.Estado

/**
 * The status lists' grouped rows (ScheduleListContent's other tags, which LazyListContent builds
 * for the muted people's statuses). Written from those calls.
 */

/** The muted rows' layer: drawn at 0.6 alpha, by [SetAlphaSixTenths]. */
val GroupLayer: GraphicsLayerScope.() -> Unit = { SetAlphaSixTenths.INSTANCE.invoke(h3.i0.of(this)) }

/**
 * Opens the profile of the person whose statuses [group] holds (as app.ui.OpenUserAction does,
 * with an androidx NavController).
 */
class GroupAction(private val group: List<*>, private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val uuid = (group.lastOrNull() as? Estado)?.usuarioUuid ?: return
        navController.navigate(Usuario(uuid))
    }
}

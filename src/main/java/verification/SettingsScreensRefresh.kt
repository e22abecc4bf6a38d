@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Written from ToggleCarnetLambda's case 2: reloads data with [loader] in [scope] as the settings'
 * buttons do (runAction): [loading] is raised while it runs and [error] gets a failure's text.
 */
fun refreshData(scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, loader: suspend () -> Unit) =
    runAction(scope, loading, error, loader)

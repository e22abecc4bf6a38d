package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.components.Avatar
import app.ui3.appColors
import com.galbelia.app.datos.UsuarioEncontrado

/**
 * The people a search found, written from its call (ChatLambda case 9:
 * `ResultsListContent(results, navController, stateB, stateC, stateD, stateE, results state)`):
 * one row per person with avatar, name and @torokey; nothing while the list is null. The nav
 * controller and states are kept as the call hands them.
 */
class ResultsListContent(
    private val results: List<*>?,
    private val navController: NavHostController,
    private val stateB: MutableState<*>,
    private val stateC: MutableState<*>,
    private val stateD: MutableState<*>,
    private val stateE: MutableState<*>,
    private val resultsState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val people = results.orEmpty().map { it as UsuarioEncontrado }
        scope.items(people.size) { index ->
            val found = people[index]
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Avatar(found.avatarUuid, found.nombreCompleto, verified = found.verificado == true)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(found.nombreCompleto)
                    Text("@" + found.torokey.orEmpty(), color = appColors().accent, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

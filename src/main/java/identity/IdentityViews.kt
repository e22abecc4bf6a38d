package identity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.support2.ResultadoIdentidadCard
import com.galbelia.app.datos.ResultadoIdentidad

/**
 * IdentityScreens' ResultadoIdentidadCard (the result of an identity lookup: its kind, the value
 * looked up, the navigation controller) in the composer-passing form: a composable lambda is
 * compiled to invoke(Composer, Int), so it runs with the caller's composer.
 */
object IdentityViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun identityResult(identidad: ResultadoIdentidad, tipo: String, valor: String, navController: NavController, composer: Composer, changed: Int) {
        val card: @Composable () -> Unit = { ResultadoIdentidadCard(identidad, tipo, valor, navController) }
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

package app.ui.screens

import androidx.navigation.NavController
import app.ui3.SearchRoute

/**
 * A navigation click on [navigator]: [kind] 16 opens the people search (the empty contact list's
 * "Buscar personas"); any other kind goes back.
 */
class NavAction(private val navigator: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> navigator.navigate(SearchRoute)
            else -> navigator.popBackStack()
        }
    }
}

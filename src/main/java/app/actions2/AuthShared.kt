package app.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** The sign-in form that showLoginScreen draws under its header. */
object AuthShared {

    /**
     * The sign-in form as the decompiled code draws it: [AuthScreenContent] selector 0 (title,
     * subtitle, the ParlaID and password fields, the verification-code field while [requiereTotp]
     * is true, the error line, "Ingresar", "Crear cuenta" and the recover button), run in the
     * caller's column with the caller's states, which the fields type into and the sign-in action
     * sets. [servidorPublico] is the state the sign-in action is handed and does not keep;
     * [loading] is the busy flag of "Ingresar", which the action raises.
     */
    @Composable
    fun LoginForm(
        usuario: MutableState<String>,
        autenticador: MutableState<String>,
        codigo: MutableState<String>,
        servidorPublico: MutableState<String>,
        scope: CoroutineScope,
        navController: NavController,
        loading: MutableState<Boolean>,
        errorMensaje: MutableState<String?>,
        requiereTotp: MutableState<Boolean>,
    ) {
        val form = remember(usuario, autenticador, codigo, servidorPublico, scope, navController, loading, errorMensaje, requiereTotp) {
            AuthScreenContent(
                StateView(usuario), StateView(autenticador), StateView(codigo), StateView(servidorPublico),
                ug.w_2.of(scope), navController as w6.v_2,
                StateView(requiereTotp), StateView(errorMensaje), StateView(loading), 0,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (w2.Adapted.of(form) as Function3<Any?, Any?, Any?, Any?>).invoke(s1.s_2.a, currentComposer, 0)
    }

    /** A state of the readable screens as the decompiled form takes it (o2.b1_2): the same state. */
    private class StateView<T>(private val real: MutableState<T>) : o2.b1_2<T>, MutableState<T> by real
}

/*
 * Keeps the context, navigation controller, accepted policies, the nine form states, the error
 * state and the busy flag, and passes them all on in one call when the coroutine runs. The
 * continuation given to the constructor is not stored.
 */
package app.actions2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The registration coroutine [RegistroSubmit] launches: [completeRegistration] with the form's
 * states in the order the submit holds them, its error state and its busy flag.
 */
@Suppress("UNCHECKED_CAST")
class RegistroCoroutine(
    private val context: Context,
    private val navController: w6.v_2,
    private val aceptadas: SnapshotStateList<String>,
    private val torokey: MutableState<String>,
    private val second: MutableState<String>,
    private val third: MutableState<String>,
    private val fourth: MutableState<String>,
    private val fifth: MutableState<String>,
    private val fechaNacimiento: MutableState<String>,
    private val clave: MutableState<String>,
    private val confirmarClave: MutableState<String>,
    private val ninth: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val busy: MutableState<Boolean?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The work runs in the coroutine that calls invoke, which resumes only
     * when completeRegistration returns or throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Generics are erased, so these unchecked casts check nothing at run time. Every form
        // state has the same type, so the compiler cannot catch two swapped arguments. The order
        // must match completeRegistration's parameters.
        completeRegistration(
            context,
            navController,
            aceptadas,
            torokey as MutableState<Any?>,
            second as MutableState<Any?>,
            third as MutableState<Any?>,
            fourth as MutableState<Any?>,
            fifth as MutableState<Any?>,
            fechaNacimiento as MutableState<Any?>,
            clave as MutableState<Any?>,
            confirmarClave as MutableState<Any?>,
            ninth as MutableState<Any?>,
            errorState as MutableState<Any?>,
            busy as MutableState<Boolean>,
        )
    }
}

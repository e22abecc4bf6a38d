package app.ledger.ui

/**
 * The ledger screens' file (CuadernoScreens.kt) as the decompiled code names it:
 * `CuadernoScreens.x` for its top-level functions. Only the members its callers need are here.
 */
object CuadernoScreens {

    /** The note categories, key and label (categoriasCuaderno). */
    @JvmStatic
    val categoryLabels: List<Pair<String, String>> get() = categoriasCuaderno

    /** A ledger amount in pesos (formatearPesos). */
    @JvmStatic
    fun formatAmount(monto: String?): String = formatearPesos(monto)

    /** The amount as the note form's editable text ("2000.50" gives "2000,50"). */
    @JvmStatic
    fun formatearMontoEditable(monto: String?): String? = app.ledger.ui.formatearMontoEditable(monto)
    /**
     * AccionDialogo (title, message, button, onDismiss, onConfirmar) in the composer-passing form
     * DosfaSetupLambda's kind 4 calls; onConfirmar is the decompiled suspend (String) -> Unit, a
     * Function2 invoked with the reason and a continuation. Written from that call.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CuadernoEntry(titulo: String, mensaje: String, boton: String?, onDismiss: Function0<Unit>?, onConfirmar: Function2<Any?, Any?, Any?>?, composer: androidx.compose.runtime.Composer?, changed: Int) {
        val dialog: @androidx.compose.runtime.Composable () -> Unit = {
            AccionDialogo(titulo, mensaje, boton.orEmpty(), { onDismiss?.invoke() }) { motivo ->
                if (onConfirmar != null) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> onConfirmar.invoke(motivo, c) }
                }
            }
        }
        (dialog as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /**
     * ChatLaunchAction's kind 3 (scope, state, sending, tag, block): as launchInScope, [block] runs in
     * [scope] and a failure goes to [sending]; [state] is cleared first. The tag names the caller.
     * Written from that call.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun actualizarYBuscar(scope: kotlinx.coroutines.CoroutineScope, state: androidx.compose.runtime.MutableState<*>, sending: androidx.compose.runtime.MutableState<*>, tag: String, block: Function1<Any, Unit>) {
        (state as androidx.compose.runtime.MutableState<Any?>).value = false
        app.chat.ui.launchInScope(scope, sending as androidx.compose.runtime.MutableState<Boolean>, block)
    }
    /**
     * A section's title in [color] (raw Color long) over its [detalle], on [modifier]. Written from
     * StringActionLambda's call.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SeccionTitulo(titulo: String, detalle: String?, color: Long, modifier: a3.q_2?) {
        androidx.compose.foundation.layout.Column(modifier ?: androidx.compose.ui.Modifier) {
            androidx.compose.material3.Text(titulo, color = androidx.compose.ui.graphics.Color(color.toULong()), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            if (!detalle.isNullOrBlank()) androidx.compose.material3.Text(detalle, color = app.ui3.appColors().textMuted)
        }
    }
}

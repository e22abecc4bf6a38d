package app.ui.screens

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Written from IdentityCheckLambda's call (kind 4, the content of its FlowRow): one chip per key
 * type of [keyList] (pairs of key and label, as VerificarPersonaScreen's options; a plain string
 * is both). Tapping one selects it in [keyType] and clears the previous answer [value] and its
 * message [result]. [kind] is the merged lambda's case.
 */
class AppScreens(
    private val keyList: List<*>,
    private val keyType: MutableState<String>,
    private val value: MutableState<Any?>,
    private val result: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer) {
            keyList.forEach { entry ->
                val key = (entry as? Pair<*, *>)?.first?.toString() ?: entry.toString()
                val label = (entry as? Pair<*, *>)?.second?.toString() ?: key
                FilterChip(
                    selected = keyType.value == key,
                    onClick = {
                        keyType.value = key
                        value.value = null
                        result.value = null
                    },
                    label = { Text(label) },
                )
            }
        }
        return Unit
    }
}

/** Runs a composable body with the composer the decompiled caller hands over. */
private fun emit(composer: Any?, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

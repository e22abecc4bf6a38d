/*
 * Fetches assets or categories through RequestRunner, chosen by kind. The list goes into items
 * first, and then selected gets the first entry, or null when the list is empty. Every request
 * runs inside runCatching, so any exception, including a failed cast of the response to Lista,
 * becomes an empty list instead of leaving the coroutine. The asset branches keep only non-null
 * activo values, in response order. The category branch keeps whole Categoria objects and selects
 * their codigo.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.actions2.ApiCallCoroutine as ApiRequestLambda
import app.categories.CategoryRequestLambda
import app.chat.ApiCallCoroutine as ChatRequestLambda
import app.support2.CoroutineRunner as RequestRunner
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Categoria
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Saldo
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * Loads a list into [items] and selects its first entry in [selected].
 * Failed requests leave an empty list.
 */
@Suppress("UNCHECKED_CAST")
class BalanceLoadCoroutine(
    @JvmField val items: MutableState<List<Any?>>,
    @JvmField val selected: MutableState<String?>,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Assets from the balances; falls back to the network assets when there are none
                var collection: Collection<String> = runCatching {
                    val lista = RequestRunner.execute(ApiRequestLambda(2, null, 5)) as Lista<Saldo>
                    val activos = ArrayList<String>()
                    for (saldo in lista.data ?: emptyList()) {
                        val activo = saldo.activo
                        if (activo != null) {
                            activos.add(activo)
                        }
                    }
                    activos
                }.getOrDefault(emptyList())
                if (collection.isEmpty()) {
                    collection = runCatching {
                        val lista = RequestRunner.execute(ApiRequestLambda(2, null, 6)) as Lista<ActivoRed>
                        val activos = ArrayList<String>()
                        for (red in lista.data ?: emptyList()) {
                            val activo = red.activo
                            if (activo != null) {
                                activos.add(activo)
                            }
                        }
                        xf.k_2.v(activos)
                    }.getOrDefault(emptyList<String>()) as List<String>
                }
                val list = collection as List<String>
                items.value = list
                // selected reads items.value back after the write, so it matches the list just
                // stored.
                selected.value = items.value.firstOrNull() as String?
            }

            1 -> {
                val list = runCatching {
                    // Kind 1 loads ActivoRed entries with request code 13 and, unlike kind 0, has
                    // no fallback.
                    val lista = RequestRunner.execute(ApiRequestLambda(2, null, 13)) as Lista<ActivoRed>
                    val activos = ArrayList<String>()
                    for (red in lista.data ?: emptyList()) {
                        val activo = red.activo
                        if (activo != null) {
                            activos.add(activo)
                        }
                    }
                    xf.k_2.v(activos)
                }.getOrDefault(emptyList<String>()) as List<String>
                items.value = list
                selected.value = items.value.firstOrNull() as String?
            }

            2 -> {
                val list = runCatching {
                    // A null data field gives an empty list, which leaves selected null.
                    val lista = RequestRunner.execute(CategoryRequestLambda(2, null, 22)) as Lista<Categoria>
                    lista.data ?: emptyList()
                }.getOrDefault(emptyList())
                items.value = list
                val categoria = items.value.firstOrNull() as Categoria?
                selected.value = categoria?.codigo
            }

            else -> {
                val list = runCatching {
                    // Any other kind wraps the chat request with code 6 in a lambda for
                    // RequestRunner, instead of passing a request object directly.
                    val lista = RequestRunner.execute { ChatRequestLambda(6).invoke(it) } as Lista<ActivoRed>
                    val activos = ArrayList<String>()
                    for (red in lista.data ?: emptyList()) {
                        val activo = red.activo
                        if (activo != null) {
                            activos.add(activo)
                        }
                    }
                    xf.k_2.v(activos)
                }.getOrDefault(emptyList<String>()) as List<String>
                items.value = list
                selected.value = items.value.firstOrNull() as String?
            }
        }
    }
}

/*
 * Fills caller-owned state for a screen, with the branch chosen by kind. Kind 0 runs
 * loadChatDetail for query, then fetches a Pagina and replaces target with at most its first 12
 * entries. A failed fetch is swallowed and leaves target unchanged. Any other kind publishes a
 * Lista into loading, then fills target with each non-null usuarioUuid found for query.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.call.callExcepciones
import app.chat.ApiCallCoroutine
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import com.galbelia.app.datos.ExcepcionPrivacidad
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Pagina

class LoadPageCoroutine(
    private val kind: Int,
    private val target: MutableList<Any?>,
    private val loading: MutableState<List<*>?>,
    private val query: String,
    private val error: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        if (this.kind == 0) {
            @Suppress("UNCHECKED_CAST") loadChatDetail(this.query, this.loading as MutableState<com.galbelia.app.datos.ChatDetalle?>, this.error as MutableState<String?>)
            runCatching {
                ((CoroutineRunner.execute(ApiCall(18, this@LoadPageCoroutine.query, null)) as Pagina<*>).data
                    ?: emptyList()).take(12)
            }.onSuccess { list ->
                this@LoadPageCoroutine.target.clear()
                this@LoadPageCoroutine.target.addAll(list)
            }
        } else {
            try {
                val lista = CoroutineRunner.execute { ApiCallCoroutine(9).invoke(it) } as Lista<*>
                this.loading.value = lista.data ?: emptyList<Any?>()
                // Target is cleared before the second call, so if that call fails, target stays
                // empty while loading keeps the first result.
                this.target.clear()
                val lista2 = CoroutineRunner.execute { it.callExcepciones(this@LoadPageCoroutine.query) } as Lista<*>
                val list = lista2.data ?: emptyList()
                val list2 = ArrayList<String>()
                for (elem in list) {
                    val usuarioUuid = (elem as ExcepcionPrivacidad).usuarioUuid
                    if (usuarioUuid != null) {
                        list2.add(usuarioUuid)
                    }
                }
                this.target.addAll(list2)
            } catch (e: Exception) {
                this.error.value = CoroutineRunner.toErrorState(e)
                // Loading is set to an empty list only when it is still null, so a list already
                // published survives the error.
                if (this.loading.value == null) {
                    this.loading.value = emptyList<Any?>()
                }
            }
        }
    }
}

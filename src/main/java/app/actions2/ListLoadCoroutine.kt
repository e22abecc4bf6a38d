package app.actions2

import androidx.compose.runtime.MutableState
import app.chat.ui.ApiCoroutine
import app.support2.CoroutineRunner
import app.ui.StatusComparator
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Lista
import xf.k_2

/** Carga una lista desde la API y reemplaza el contenido; guarda el mensaje de error si falla. */
suspend fun loadIntoList(target: MutableList<Any?>, error: MutableState<String>) {
    runCatching { CoroutineRunner.runRequest(ApiCallCoroutine(2, null, 1)) as Lista<*> }.onSuccess {
        target.clear()
        // Null data leaves the list empty.
        target.addAll(it.data ?: emptyList())
    }.onFailure { error.value = CoroutineRunner.errorMessage(it) }
}

/** Recarga la lista ignorando errores y apaga el indicador de recarga. */
suspend fun reloadList(target: MutableList<Any?>, refreshing: MutableState<Boolean>) {
    runCatching { CoroutineRunner.runRequest(ApiCallCoroutine(2, null, 28)) as Lista<*> }
        .onSuccess { target.clear(); target.addAll(it.data ?: emptyList()) }
    // Reset after success and failure alike; on failure target keeps its old contents.
    refreshing.value = false
}

/** Agrega los activos sin repetir y elige uno si el seleccionado ya no está en la lista. */
suspend fun loadActiveStatus(target: MutableList<ActivoRed>, status: MutableState<String?>) {
    runCatching {
        (CoroutineRunner.runRequest(ApiCoroutine(2, null, 4)) as Lista<ActivoRed>).data
            ?.distinctBy { it.activo }.orEmpty()
    }.onSuccess {
        // Appends without clearing, and duplicates are removed only within this response.
        target.addAll(it)
        // The match test looks only at the newly loaded items, so status is replaced when none of
        // them equals it, even if older entries in target do.
        (k_2.z(it) as ActivoRed?)?.activo?.takeIf { next -> it.none { item -> item.activo == status.value } }?.let { status.value = it }
    }
}

/** Carga los contactos con usuario que no están bloqueados, ordenados. */
suspend fun loadContactList(target: MutableList<Contacto>, status: MutableState<Any?>) {
    runCatching { CoroutineRunner.runRequest(ApiCoroutine(2, null, 15)) as Lista<Contacto> }.onSuccess {
        // A null bloqueado counts as not blocked.
        target.clear(); target.addAll(it.data.orEmpty().filter { actor -> actor.usuarioUuid != null && actor.bloqueado != true }.sortedWith(StatusComparator(6)))
    }; status.value = false
}

/*
 * Wraps backend calls for account recovery, the spending summary, contacts, policies and password
 * changes, writing results into the b1_2 holders the caller passes in. Loader methods wrap
 * CoroutineRunner.callApi in runCatching, so failures never propagate: they leave the holder
 * unchanged, store a default, or write CoroutineRunner.errorMessage into an error holder. Methods
 * that take an Api build a string map from the holders' values and return the Api result directly,
 * so their exceptions reach the caller.
 */
package app.actions2

import app.chat.ui.ApiCoroutine
import app.shared.ApiListCoroutine
import app.support2.CoroutineRunner
import app.ui3.SessionManager
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.LlaveBrebRespuesta
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.ResumenGastos
import o2.b1_2

class ApiRequestCoroutine {

    // Consulta al backend si la recuperación por SMS está disponible; ante cualquier error queda en false.
    suspend fun checkSmsDisponible(
        smsDisponible: b1_2<Boolean>,
    ) {
        // The cast sits inside runCatching, so a response of another type also gives false, and a
        // null smsDisponible gives false as well.
        val value = runCatching {
            val cfg = CoroutineRunner.callApi(ApiCallCoroutine(2, null, 0)) as ConfigApp
            cfg.smsDisponible == true
        }.getOrDefault(false)
        smsDisponible.value = value
    }

    suspend fun iniciarRecuperacion(api: Api, login: b1_2<String>, canal: b1_2<String>) =
        api.iniciarRecuperacion(
            mapOf(
                "login" to login.value.trim(),
                "canal" to canal.value
            )
        )

    suspend fun loadResumenGastos(
        gastos: b1_2<ResumenGastos?>,
        error: b1_2<String?>,
    ) {
        // On failure the gastos holder keeps whatever it held before.
        var value = runCatching { CoroutineRunner.callApi(ApiCallCoroutine(2, null, 8)) as ResumenGastos }
        value
            .onSuccess {
                gastos.value = it
            }
            .onFailure {
                error.value = CoroutineRunner.errorMessage(it)
            }
    }

    suspend fun consultarIdentidad(api: Api, tipo: b1_2<String>, valor: b1_2<String>) =
        api.consultarIdentidad(
            mapOf(
                "tipo" to tipo.value,
                "valor" to valor.value.trim()
            )
        )

    suspend fun cargarContactos(contactos: b1_2<List<Contacto>>, llave: b1_2<Boolean>) {
        // The two calls are independent, so a failed contact load does not skip the llave check.
        // Contacts whose bloqueado is null or false are kept.
        runCatching { (CoroutineRunner.callApi(ApiCoroutine(2, null, 10)) as Lista<Contacto>).data.orEmpty() }
            .onSuccess { contactos.value = it.filter { it.bloqueado != true } }
        // The flag is true both when llave is absent and when its tipo is null.
        runCatching { CoroutineRunner.callApi(ApiCoroutine(2, null, 11)) as LlaveBrebRespuesta }
            .onSuccess { llave.value = it.llave?.tipo == null }
    }

    suspend fun cargarPoliticas(politicas: b1_2<Map<String, Politica>>, error: b1_2<String?>)  {
            runCatching { (CoroutineRunner.callApi(ApiCoroutine(2, null, 19)) as Lista<Politica>).data.orEmpty() }
                .onSuccess { data -> politicas.value = data.filter { it.uuid != null }.associateBy { it.uuid!! } }
                .onFailure { error.value = CoroutineRunner.errorMessage(it) }
    }

    suspend fun habeas(api: Api, tipo: b1_2<String>, descripcion: b1_2<String>) =
        api.habeas(mapOf("tipo" to tipo.value, "descripcion" to descripcion.value.trim()))

    /**
     * Unlike the other request builders, this one sends both passwords untrimmed.
     */
    suspend fun cambiarClave(api: Api, clave: b1_2<String>, claveConfirmation: b1_2<String>) = api.cambiarClave(mapOf("clave" to clave.value, "clave_confirmation" to claveConfirmation.value))

    suspend fun cargarPoliticasPendientes(politicas: b1_2<List<Politica>>) {
        // Any failure of the list call overwrites the holder with an empty list.
        politicas.value = runCatching {
            // Un fallo al cargar el perfil no impide cargar la lista
            runCatching { SessionManager.fetchPerfil() }
            CoroutineRunner.callApi(ApiListCoroutine(2, null, 14)).data.orEmpty()
        }.getOrDefault(emptyList())
    }

}

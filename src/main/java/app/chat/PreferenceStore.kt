package app.chat

import android.content.Context
import android.content.SharedPreferences

/**
 * La sesión guardada del dispositivo: los tokens de acceso y de refresco, con su copia en memoria,
 * y la cuenta. Vive en las preferencias "sesion", junto al id del dispositivo que fija Red.
 */
class PreferenceStore(context: Context) {

    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(ARCHIVO, Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences

    /** Copias en memoria; null hasta que se leen del almacén o se guardan. */
    @Volatile var token: String? = null
    @Volatile var refreshToken: String? = null

    fun read(key: String): String? = preferences.getString(key, null)

    fun write(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun save(key: String, value: String?) = write(key, value)

    /** Olvida los tokens y la cuenta; el id del dispositivo se conserva. */
    fun clear() {
        token = null
        refreshToken = null
        preferences.edit().remove("token").remove("refresco").remove("usuario_uuid").apply()
    }

    fun logout() = clear()

    fun accountId(): String? = read("usuario_uuid")

    fun getAccountId(): String? = accountId()

    fun currentUser(): String? = accountId()

    fun isLoggedIn(): Boolean = (token ?: read("token")) != null

    fun hasSession(): Boolean = isLoggedIn()

    /** Con sesión iniciada: lo que piden las consultas al servidor. */
    fun isOnline(): Boolean = isLoggedIn()

    companion object {
        const val ARCHIVO = "sesion"

        /** El código de invitación guardado ("invitacion_codigo", ver ChatSettings), o null. */
        @JvmStatic
        fun storedValue(): String? = ChatSettings.p.getString("invitacion_codigo", null)
    }
}

/*
 * Builds the app's HTTP stack: an OkHttp client whose interceptors add common headers and the
 * bearer token, publish a required-update notice on a 426 response, and pin the server
 * certificate, plus a Retrofit Api over any client using the shared tolerant Gson. When a request
 * is rejected, the Renovador authenticator reads the server's error code and does one of three
 * things: retries with a token another call already renewed, posts the refresh token through the
 * plain client, or clears the session and calls alExpirar. leerError and traducir turn HTTP bodies
 * and exceptions into ErrorApi values with a code and a readable message.
 */
package com.galbelia.app.datos

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.net.URI
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import app.chat.PreferenceStore
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acceso a la red: cliente OkHttp con cabeceras comunes, fijación de
 * certificado, aviso de actualización obligatoria (426) y renovación del
 * token; y la API de Retrofit sobre ese cliente.
 */
object Red {

    /**
     * Shared by the Retrofit converter and the refresh call, so both read Boolean fields the same
     * tolerant way, and setLenient lets the reader accept loosely formed JSON.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        // Los campos Boolean aceptan también números y texto ("1" o "true").
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanFlexible)
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanFlexible)
        .create()

    /**
     * Media type of the JSON body posted to the refresh endpoint.
     */
    private val json = "application/json; charset=utf-8".toMediaType()

    /** Lee un Boolean que puede llegar como booleano, número o texto. */
    object BooleanFlexible : TypeAdapter<Boolean>() {
        override fun read(reader: JsonReader): Boolean? =
            when (reader.peek()) {
                // The null token must be consumed with nextNull before returning null, or the
                // reader would stay on it.
                JsonToken.NULL -> { reader.nextNull(); null }
                // Any nonzero number is true, so 0 and 0.0 are false while 2 or -1 are true.
                JsonToken.NUMBER -> reader.nextDouble() != 0.0
                // Only "1" or "true" in any letter case count as true, so "yes", "0" or an empty
                // string give false.
                JsonToken.STRING -> { val s = reader.nextString(); s == "1" || s.equals("true", true) }
                else -> reader.nextBoolean()
            }

        // Always writes a plain JSON boolean, so a value read from "1" is written back as true.
        override fun write(out: JsonWriter, value: Boolean?) {
            if (value == null) {
                out.nullValue()
                return
            }
            out.value(value)
        }
    }

    /** Fija los pines de certificado del servidor; sin servidor o sin dos pines válidos, falla. */
    private fun fijarCertificado(builder: OkHttpClient.Builder) {
        // Each comma-separated entry is trimmed, and only entries starting with sha256/ are kept.
        val pines = "sha256/zIpoi6EdBnpuEK77bLR586nNO0+K8w3LMxekYKdej8g=,sha256/QcMItAtYPovwHXnK4LJ2JFNtF+MyJC1TTnzwrnojfow="
            .split(',')
            .map { renglon_ -> renglon_.trim() }
            .filter { renglon_ -> renglon_.startsWith("sha256/") }
        // The pinned host is taken from the base URL, and a URI that fails to parse or has no host
        // stops client creation with IllegalStateException.
        val puertaNueva = runCatching { URI("https://api.mensajero.example/api/v2/").host }.getOrNull()
            ?.takeIf { host -> host.isNotBlank() }
            ?: error("Version sin servidor configurado")
        // Duplicates count once, so two copies of the same pin still fail.
        if (pines.toSet().size < 2) {
            error("Version sin certificado fijado")
        }
        val listaPines = CertificatePinner.Builder()
        // Every pin is added for the same host, and OkHttp accepts the connection when any one of
        // them matches the certificate chain.
        for (oblea_ in pines) {
            listaPines.add(puertaNueva, oblea_)
        }
        builder.certificatePinner(listaPines.build())
    }

    /** Cliente de Retrofit para la API sobre el cliente HTTP dado. */
    fun api(baseUrl: String, client: OkHttpClient): Api =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)

    /** Cliente HTTP con cabeceras, aviso de actualización, pines y renovación del token. */
    fun cliente(sesion: PreferenceStore, alExpirar: () -> Unit): OkHttpClient {
        // Cabeceras comunes y, fuera de las rutas de autenticación, el token de acceso.
        val cabeceras = Interceptor { chain ->
            val request = chain.request()
            // Works on a copy of the request, and header replaces any earlier value with the same
            // name.
            val builder = request.newBuilder()
            builder.header("Accept", "application/json")
            val preferencias = sesion.preferences
            // The device id is created once as and- plus a random UUID and stored, so later
            // requests reuse it.
            val dispositivoId = preferencias
                .getString("dispositivo_id", null)
                ?: ("and-" + UUID.randomUUID()).also {
                    preferencias.edit().putString("dispositivo_id", it).apply()
                }
            builder.header("X-Device-Id", dispositivoId)
            builder.header("User-Agent", "Mensajero-Android/1.8.0")

            val ruta = request.url.encodedPath
            // Login, register, refresh and any recovery path are sent without the bearer token.
            val esAuth = ruta.endsWith("/auth/login") ||
                ruta.endsWith("/auth/register") ||
                ruta.endsWith("/auth/refresh") ||
                ruta.contains("/auth/recovery/")
            // The token is cached on the store and read from persistent storage only while that
            // cache is null.
            val token = sesion.token ?: sesion.read("token").also { leido ->
                sesion.token = leido
            }
            // An Authorization header already on the request, such as the one Renovador sets on a
            // retry, is left as is.
            if (!esAuth && token != null && request.headers["Authorization"] == null) {
                builder.header("Authorization", "Bearer $token")
            }
            chain.proceed(builder.build())
        }

        // Un 426 del servidor publica que hace falta actualizar la app.
        val actualizacion = Interceptor { chain ->
            val avance = chain.proceed(chain.request())
            // The response is returned unchanged either way, and only the shared update state is
            // set as a side effect.
            if (avance.code == 426) {
                // peekBody reads up to 16384 bytes without consuming the body, so callers can
                // still read it, and a missing or malformed error object yields null.
                val cuaderno = runCatching {
                    JsonParser
                        .parseString(avance.peekBody(16384L).string())
                        .asJsonObject.get("error") as JsonObject?
                }.getOrNull()
                // A missing key or a JSON null gives null, so any field of the notice may be
                // absent.
                fun texto(clave: String) = cuaderno?.get(clave)?.let {
                    if (it is JsonNull) null else it.asString
                }
                EstadoServidor.actualizacion.value = ActualizacionRequerida(
                    versionMinima = texto("version_minima"),
                    urlDescarga = texto("url_descarga"),
                    mensaje = texto("mensaje")
                        ?: "Hay una version nueva de Mensajero. Actualice la app para continuar.",
                )
            }
            avance
        }

        val builder = OkHttpClient.Builder()
        // Pinning is set before the first build, so both the plain client and the final client
        // carry it.
        fijarCertificado(builder)

        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        // cabeceras runs first, so the request that reaches actualizacion already has its headers.
        with(builder.interceptors()) {
            add(cabeceras)
            add(actualizacion)
        }

        // The plain client has no authenticator, so a 401 on the refresh call cannot start another
        // refresh.
        val plano = builder.build()

        // El cliente plano, sin autenticador, es el que pide el refresco del token.
        val builderFinal = plano.newBuilder()
        // Both clients share interceptors, pins and timeouts, and only the final one renews
        // tokens.
        builderFinal.authenticator(Renovador(sesion, plano, alExpirar))

        return builderFinal.build()
    }

    /** Convierte el cuerpo de error del servidor en un ErrorApi con mensaje legible. */
    fun leerError(status: Int, cuerpo: String?): ErrorApi {
        // A null, empty or non-object body, or an error field that is not an object, leaves error
        // null.
        val error = runCatching {
            JsonParser.parseString(cuerpo ?: "").asJsonObject.get("error") as JsonObject?
        }.getOrNull()
        // Without a server code, the code is built from the status, for example TC-HTTP-404.
        val codigo = error?.get("codigo")?.asString ?: "TC-HTTP-$status"
        // The server's message wins, and otherwise the status picks a fallback, for example 502
        // falls in 500..599.
        val humano = error?.get("mensaje")?.asString ?: when (status) {
            401 -> "Su sesion vencio. Ingrese de nuevo."
            403 -> "No tiene permiso para esta accion."
            404 -> "No encontrado."
            413 -> "El archivo es demasiado grande."
            429 -> "Demasiadas solicitudes. Espere un momento."
            in 500..599 -> "El servidor no respondio. Intente de nuevo."
            else -> "Ocurrio un error ($status)."
        }
        // The first letter of the message is uppercased, and the parsed error object is passed
        // along as is.
        return ErrorApi(
            codigo,
            humano.replaceFirstChar { p_ -> p_.uppercase() },
            status,
            error,
        )
    }

    /** Traduce cualquier tropiezo de red a un ErrorApi. */
    fun traducir(error: Throwable): Throwable = when (error) {
        is CancellationException -> error
        is ErrorApi -> error
        is HttpException -> leerError(error.code(), error.response()?.errorBody()?.string())
        is IOException -> ErrorApi("TC-RED-000",
            "Sin conexion con el servidor. Revise su internet.")
        is JsonParseException -> ErrorApi("TC-RED-001",
            "Respuesta inesperada del servidor")
        else -> ErrorApi("TC-APP-000", error.message ?: "Ocurrio un error")
    }

    /** Renueva el token de acceso con el de refresco cuando el servidor lo rechaza. */
    class Renovador(
        private val sesion: PreferenceStore,
        private val plano: OkHttpClient,
        private val alExpirar: () -> Unit,
    ) : Authenticator {

        /**
         * A lock shared by every call through this authenticator, so only one refresh runs at a
         * time.
         */
        private val candado = Any()

        /**
         * OkHttp calls this on an authentication challenge, and returning null hands the 401 back
         * to the caller while returning a request retries it.
         */
        override fun authenticate(route: Route?, response: Response): Request? {
            val ruta = response.request.url.encodedPath
            // Rejections from login, register or refresh are never retried.
            if (ruta.endsWith("/auth/login") || ruta.endsWith("/auth/register") || ruta.endsWith("/auth/refresh")) return null
            // Solo un intento de renovación por petición.
            if (response.priorResponse != null) return null
            // Reads at most 8192 bytes through peekBody, and an unreadable or missing code leaves
            // codigo null, which returns null below without touching the session.
            val codigo = runCatching {
                val error = JsonParser.parseString(response.peekBody(8192L).string())
                    .asJsonObject.getAsJsonObject("error")
                error?.get("codigo")?.asString
            }.getOrNull()
            // These codes end the session at once: stored tokens are cleared and alExpirar runs,
            // with no refresh attempt.
            when (codigo) {
                "TC-SEG-011", "TC-SEG-012", "TC-SEG-014" -> { sesion.clear(); alExpirar(); return null }
            }
            // Only TC-SEG-010 and TC-API-401 lead to a refresh, and any other code returns the 401
            // unchanged.
            if (codigo != "TC-SEG-010" && codigo != "TC-API-401") return null
            synchronized(candado) {
                // This is the token the request was sent with, minus its Bearer prefix, for
                // comparison with the stored one.
                val enviado = response.request.headers["Authorization"]?.removePrefix("Bearer ")
                // The token is read inside the lock, so a refresh that another thread just
                // finished is seen here.
                val vigente = sesion.token ?: sesion.read("token").also { leido ->
                    sesion.token = leido
                }
                // Si otra petición ya renovó el token, se reintenta con el vigente.
                if (vigente != null && vigente != enviado) {
                    val builder = response.request.newBuilder()
                    builder.header("Authorization", "Bearer $vigente")
                    return builder.build()
                }
                val refresco = sesion.refreshToken ?: sesion.read("refresco").also { leido ->
                    sesion.refreshToken = leido
                }
                // Without a refresh token the session cannot be renewed, so it is cleared and
                // alExpirar runs.
                if (refresco == null) {
                    sesion.clear()
                    alExpirar()
                    return null
                }
                val url = response.request.url.newBuilder()
                // Keeps the path before /api/v2/ and appends the refresh route, so
                // /base/api/v2/chats/5 becomes /base/api/v2/auth/refresh, and a path without
                // /api/v2/ is kept whole before the route.
                val rutaRefresco = response.request.url.encodedPath.substringBefore("/api/v2/")
                    .plus("/api/v2/auth/refresh")
                url.encodedPath(rutaRefresco)
                url.query(null)
                val urlRefresco = url.build()
                val cuerpo = gson.toJson(mapOf("refresh_token" to refresco))
                    .toRequestBody(json)
                // Set inside the use block because the response is already closed when the flag is
                // checked.
                var actualizar = false
                // A network failure returns null without clearing the session, and any other
                // failure, such as a body Gson cannot read, leaves salida null.
                val salida = runCatching {
                    plano.newCall(
                        Request.Builder()
                            .url(urlRefresco)
                            .method("POST", cuerpo)
                            .build()
                    )
                        .execute()
                        .use { respuesta ->
                            if (respuesta.code == 426) actualizar = true
                            // A refresh response outside 2xx yields null, which clears the session
                            // below.
                            if (!respuesta.isSuccessful) null
                            else gson.fromJson(respuesta.body?.string(), Tokens::class.java)
                        }
                }.onFailure { fallo -> if (fallo is IOException) return null }.getOrNull()
                // Ante un 426 no se renueva: la app debe actualizarse.
                if (actualizar) return null
                val nuevoa = salida?.token
                val nuevor = salida?.refreshToken
                // Both tokens must come back, and a reply missing either one ends the session.
                if (nuevoa == null || nuevor == null) {
                    sesion.clear()
                    alExpirar()
                    return null
                }
                // Memory and storage are both updated while the lock is still held, so waiting
                // threads find the new token and skip their own refresh.
                sesion.token = nuevoa
                sesion.write("token", nuevoa)
                sesion.refreshToken = nuevor
                sesion.write("refresco", nuevor)
                // The original request is retried with the new token, and because priorResponse is
                // then set, a second 401 is not renewed again.
                val builder = response.request.newBuilder()
                builder.header("Authorization", "Bearer $nuevoa")
                return builder.build()
            }
        }
    }
}

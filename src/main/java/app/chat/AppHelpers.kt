/*
 * Gathers helper routines around one payment and chat screen: signing server authorizations with a
 * biometric-guarded keystore key, registering the device with key attestation, locating the phone,
 * preparing and uploading attachments, opening cached files, and colour, QR and payment-link
 * utilities. Signing depends on registration. registerDevice creates the EC key under KEY_ALIAS
 * and records the user in preferences, and signMessage later loads that key and may unlock it
 * through a biometric prompt. Attachments flow from a content Uri to a cache copy, possibly
 * downscaled, then into a multipart upload, and the copy is deleted afterwards. The companion
 * object holds stateless helpers that the instance methods call directly.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.OpenableColumns
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.ArchivoSubido
import com.galbelia.app.datos.Autorizacion
import com.galbelia.app.datos.DispositivoRegistrado
import com.galbelia.app.datos.PerfilRespuesta
import com.galbelia.app.datos.RetoAtestacion
import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Locale
import java.util.UUID
import app.support2.apiCall
import app.chat.FirmaOperacion as SignedAuthorization
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AppHelpers {

    /**
     * Requires the server authorization to carry the message, its UUID and its challenge, and
     * throws AppException if any of them is null. It signs the message through AppModule.signing
     * and packages the signature with the UUID and challenge for the caller to send back.
     */
    suspend fun signAuthorization(
        activity: MainActivity,
        action: Autorizacion,
        requestTitle: String,
        requestDetail: String
    ): SignedAuthorization {
        val message = action.mensajeAFirmar ?: throw AppException("El servidor no envio el mensaje a firmar")
        val id = action.autorizacionUuid ?: throw AppException("Autorizacion invalida")
        val nonce = action.reto ?: throw AppException("Autorizacion invalida")
        val signature = AppModule.signing.signMessage(activity, message, requestTitle, requestDetail)
        return SignedAuthorization(id, nonce, signature)
    }

    /**
     * Returns the best location it can find in three tiers. First, a cached fix from an enabled
     * provider that is under two minutes old, with the newest one winning. Second, the first live
     * fix within 15 seconds. Third, the newest cached fix of any age. It returns null if there is
     * no LocationManager or no provider is enabled.
     */
    suspend fun findRecentLocation(context: Context): Location? {
        val locationManager = context.getSystemService(LocationManager::class.java) ?: return null
        // A provider whose enabled check throws is treated as disabled, so GPS and network are
        // each probed independently.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { provider ->
            runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
        }
        if (providers.isEmpty()) return null

        // Re-reads the providers on each call, so the final fallback sees any fix that arrived
        // during the wait. A provider that throws, for example without permission, is skipped.
        @Suppress("MissingPermission")
        fun cachedLocations(): List<Location> = providers.mapNotNull { provider ->
            runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
        }

        // Prefer a cached fix younger than two minutes
        @Suppress("MissingPermission")
        cachedLocations()
            .filter { System.currentTimeMillis() - it.time < 2 * 60 * 1000 }
            .maxByOrNull { it.time }
            ?.let { return it }

        // On timeout, withTimeoutOrNull cancels the inner coroutine, which runs the
        // invokeOnCancellation cleanup, and yields null.
        val fresh = withTimeoutOrNull(15_000) {
            suspendCancellableCoroutine<Location?> { continuation ->
                val listener = object : LocationListener {
                    // All callbacks are delivered on the main thread, through the main looper and
                    // the main executor. The isActive check therefore ensures the continuation is
                    // resumed at most once, even when several providers report.
                    override fun onLocationChanged(location: Location) {
                        if (continuation.isActive) {
                            runCatching { locationManager.removeUpdates(this) }
                            continuation.resume(location)
                        }
                    }

                    @Deprecated("Algunos fabricantes aun usan este metodo.")
                    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) = Unit
                    override fun onProviderEnabled(provider: String) = Unit
                    override fun onProviderDisabled(provider: String) = Unit
                }

                // Each provider gets both a one-shot request on API 30 and above and a continuous
                // listener. Whichever delivers first ends the wait. A one-shot result may itself
                // be null, which resumes with null and falls through to the cached tier.
                @Suppress("MissingPermission")
                providers.forEach { provider ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        runCatching {
                            locationManager.getCurrentLocation(
                                provider,
                                null,
                                context.mainExecutor
                            ) { location -> if (continuation.isActive) { runCatching { locationManager.removeUpdates(listener) }; continuation.resume(location) } }
                        }
                    }
                    runCatching {
                        locationManager.requestLocationUpdates(
                            provider,
                            0L,
                            0f,
                            listener,
                            Looper.getMainLooper()
                        )
                    }
                }

                // Stops the listener updates if the wait times out or the caller is cancelled, so
                // the location updates do not outlive the call.
                continuation.invokeOnCancellation { runCatching { locationManager.removeUpdates(listener) } }
            }
        }
        fresh?.let { return it }

        @Suppress("MissingPermission")
        return cachedLocations().maxByOrNull { it.time }
    }

    suspend fun openFile(context: Context, fileName: String, mime: String?) {
        val file = withContext(Dispatchers.IO) { File(context.cacheDir, fileName) }
        // The authority must match a FileProvider declared for the app with a path covering the
        // cache directory; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".archivos", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime ?: "*/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            throw AppException("No hay una aplicacion para abrir este archivo")
        }
    }

    /**
     * Copies the content Uri into a uniquely named cache file, shrinks large still images, and
     * uploads the result with its display name and destino as text parts. It returns the server's
     * ArchivoSubido. The temporary file is deleted whether the upload succeeds or throws.
     */
    suspend fun prepareAttachment(
        context: Context,
        uri: Uri,
        destino: String
    ): ArchivoSubido {
        var mime = resolveMimeType(context, uri)
        var archivo = withContext(Dispatchers.IO) {
            val copia = File(context.cacheDir, "tc_${UUID.randomUUID()}")
            // Throws a NullPointerException if the resolver cannot open a stream for the Uri.
            context.contentResolver.openInputStream(uri)!!.use { entrada ->
                copia.outputStream().use { entrada.copyTo(it) }
            }
            copia
        }
        var nombre = getDisplayName(context, uri)
        // Still images other than GIF are downscaled to at most 1600 px per side
        if (mime.startsWith("image/") && mime != "image/gif") {
            // Example: a 4000×3000 PNG gives lado 4000 and escala 0.4, so the output is 1600×1200,
            // saved as JPEG at quality 85. An image that cannot be decoded, or whose longest side
            // is at most 1600, is left as the original copy.
            val original = archivo
            val reducida = withContext(Dispatchers.IO) {
                val imagen = BitmapFactory.decodeFile(original.path)
                val lado = if (imagen == null) 0 else maxOf(imagen.width, imagen.height)
                if (imagen == null || lado <= 1600) {
                    original
                } else {
                    val escala = 1600f / lado
                    val escalada = Bitmap.createScaledBitmap(
                        imagen,
                        (imagen.width * escala).roundToInt(),
                        (imagen.height * escala).roundToInt(),
                        true
                    )
                    val salida = File(original.parentFile, "tc_${UUID.randomUUID()}.jpg")
                    salida.outputStream().use { escalada.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                    // Once the scaled JPEG exists, the unscaled copy is removed, so only one
                    // temporary file remains for the finally block to delete.
                    original.delete()
                    salida
                }
            }
            // The reference check tells whether a new file was produced. Only then do the MIME
            // type and name change, so "foto.png" becomes "foto.jpg", and a name without a dot
            // just gains ".jpg".
            if (reducida != archivo) {
                archivo = reducida
                mime = "image/jpeg"
                nombre = "${nombre.substringBeforeLast('.')}.jpg"
            }
        }
        try {
            return apiCall { api ->
                api.subirArchivo(
                    buildUploadRequest("archivo", archivo, mime),
                    createTextBody(nombre),
                    createTextBody(destino)
                )
            }
        } finally {
            archivo.delete()
        }
    }

    /**
     * Returns null without contacting the server further when no user is signed in, or when the
     * registration is already in place. Otherwise it requests a challenge, creates an attested
     * key, posts the device description and public key, and returns the server's record.
     */
    suspend fun registerDevice(): DispositivoRegistrado? {
        val sesion = AppModule.sessionStore()
        val usuario = sesion.currentUser() ?: return null
        val perfil: PerfilRespuesta = apiCall { api -> api.perfil() }
        // All three conditions must hold to skip: the server says the session's device is
        // registered, the keystore has the key, and the stored user matches the current one. A
        // different user on the same phone therefore re-registers.
        if (perfil.sesion?.dispositivoRegistrado == true && hasSigningKey() && sesion.prefs.getString(PREF_REGISTERED_USER, null) == usuario) return null
        val retoAtestacion: RetoAtestacion = apiCall { api -> api.retoAtestacion() }
        val reto = retoAtestacion.reto ?: throw AppException("El servidor no envio el reto de seguridad")
        // Clears the recorded user before replacing the key. If generation or the upload fails,
        // the next call will not skip registration.
        sesion.prefs.edit().putString(PREF_REGISTERED_USER, null).apply()
        val atestacion = withContext(Dispatchers.Default) {
            // The server challenge is embedded in the attestation certificate. The key requires
            // biometrics on every use and is not requested in StrongBox, and it is generated under
            // the same alias used by signMessage.
            generateSigningKey(reto.toByteArray(Charsets.UTF_8), false, true)
            getAttestationInfo(true)
        }
        // Only the labels the server expects pass through; any other level is reported as
        // "ninguna".
        val nivel = when (atestacion.securityLevel) { "strongbox", "tee" -> atestacion.securityLevel; "software" -> "software"; else -> "ninguna" }
        val body = mutableMapOf<String, Any>(
            "nombre" to "${Build.MANUFACTURER} ${Build.MODEL}".trim().take(120),
            "plataforma" to "android",
            "modelo" to Build.MODEL.take(80),
            "version_so" to Build.VERSION.RELEASE.take(20),
            "version_app" to "1.8.0".take(20),
            "llave_publica_pem" to atestacion.publicPem,
            "atestacion" to nivel,
            "biometria_fuerte" to atestacion.strongBiometrics
        )
        // A chain with fewer than two certificates is omitted. Longer chains are cut to their
        // first six entries.
        if (atestacion.certificateChain.size >= 2) body["cadena_atestacion"] = atestacion.certificateChain.take(6)
        val dispositivo: DispositivoRegistrado = apiCall { api -> api.registrarDispositivo(body) }
        // Recorded only after the server accepted the key, which marks this user as registered for
        // the skip check above.
        sesion.prefs.edit().putString(PREF_REGISTERED_USER, usuario).apply()
        return dispositivo
    }

    /**
     * Produces a Base64 SHA256withECDSA signature over the UTF-8 bytes of message, using the
     * keystore key. When the key demands user authentication, the Signature is unlocked by a
     * strong-biometric prompt shown over activity first.
     */
    suspend fun signMessage(activity: MainActivity, message: String, title: String, subtitle: String): String {
        if (!hasSigningKey()) throw AppException("Este telefono no tiene llave de firma. Vuelva a ingresar.")
        // initSign fails with KeyPermanentlyInvalidatedException once biometric enrollment
        // changes, because the key is created with invalidation on enrollment.
        var signature = try {
            Signature.getInstance("SHA256withECDSA").apply {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                initSign(keyStore.getKey(KEY_ALIAS, null) as PrivateKey)
            }
        } catch (_: KeyPermanentlyInvalidatedException) {
            // Deleting the invalidated key makes hasSigningKey false, so the next registerDevice
            // call creates and registers a fresh key.
            runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(KEY_ALIAS) }
            throw AppException("Cambiaron las huellas del telefono. Por seguridad debe registrar de nuevo este telefono.")
        }
        // Keys made without the biometric requirement are signed directly, with no prompt.
        val needsPrompt = getSigningKeyInfo()?.isUserAuthenticationRequired == true
        if (needsPrompt) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setNegativeButtonText("Cancelar")
                .build()
            // The Signature is passed as a CryptoObject, so the keystore authorizes this exact
            // object for one use. A prompt error or user cancel resumes with an exception, and
            // cancelling the coroutine dismisses the prompt.
            val result = suspendCancellableCoroutine<BiometricPrompt.AuthenticationResult> { continuation ->
                val prompt = BiometricPrompt(activity, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        continuation.resume(result)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        continuation.resumeWithException(IllegalStateException("No se confirmo la huella: $errString"))
                    }
                })
                prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
                continuation.invokeOnCancellation { prompt.cancelAuthentication() }
            }
            // Signing continues with the object returned by the authenticated result.
            signature = result.cryptoObject?.signature ?: throw AppException("No se pudo firmar")
        }
        signature.update(message.toByteArray(Charsets.UTF_8))
        // The signature bytes are in DER form, encoded as Base64 without line breaks.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    companion object {
        /**
         * The same alias is used by generation, lookup, signing, attestation and deletion, so all
         * of them act on a single key.
         */
        private const val KEY_ALIAS = "galbelia_firma_v3"
        /**
         * Preferences key holding the user whose key the server accepted. It is set to null while
         * a registration is in progress.
         */
        private const val PREF_REGISTERED_USER = "llave_registrada_para"

        /**
         * AppHelpers declares no fields, so these four shared instances behave identically.
         */
        @JvmField
        val colors = AppHelpers()

        @JvmField
        val keys = AppHelpers()

        @JvmField
        val files = AppHelpers()

        @JvmField
        val location = AppHelpers()

        @JvmStatic
        fun adjustContrastLegacy(colorArgb: Int, backgroundArgb: Int, targetRatio: Double): Int {
            if (contrastRatio(colorArgb, backgroundArgb) >= targetRatio) return colorArgb
            val fallback = if (contrastRatio(backgroundArgb, Color.BLACK) >= contrastRatio(backgroundArgb, Color.WHITE)) Color.BLACK else Color.WHITE
            if (contrastRatio(fallback, backgroundArgb) < targetRatio) return fallback
            var low = 0.0
            var high = 1.0
            repeat(24) {
                val middle = (low + high) / 2
                if (contrastRatio(blendColors(colorArgb, fallback, middle), backgroundArgb) >= targetRatio) high = middle else low = middle
            }
            return blendColors(colorArgb, fallback, high)
        }

        @JvmStatic
        fun rgb(red: Int, green: Int, blue: Int): Int =
            (0xFF shl 24) or (red.coerceIn(0, 255) shl 16) or (green.coerceIn(0, 255) shl 8) or blue.coerceIn(0, 255)

        @JvmStatic
        fun linearChannel(channel: Int): Double {
            val value = channel / 255.0
            return if (value <= 0.04045) value / 12.92 else ((value + 0.055) / 1.055).pow(2.4)
        }

        @JvmStatic
        fun relativeLuminance(colorArgb: Int): Double {
            return 0.2126 * linearChannel(Color.red(colorArgb)) + 0.7152 * linearChannel(Color.green(colorArgb)) + 0.0722 * linearChannel(Color.blue(colorArgb))
        }

        @JvmStatic
        fun contrastRatio(firstArgb: Int, secondArgb: Int): Double {
            val first = relativeLuminance(firstArgb)
            val second = relativeLuminance(secondArgb)
            return (maxOf(first, second) + 0.05) / (minOf(first, second) + 0.05)
        }

        @JvmStatic
        fun blendColors(colorArgb: Int, targetArgb: Int, factor: Double): Int {
            val mix = factor.coerceIn(0.0, 1.0)
            fun blend(start: Int, end: Int) = (start + (end - start) * mix).roundToInt().coerceIn(0, 255)
            return rgb(
                blend(Color.red(colorArgb), Color.red(targetArgb)),
                blend(Color.green(colorArgb), Color.green(targetArgb)),
                blend(Color.blue(colorArgb), Color.blue(targetArgb))
            )
        }

        @JvmStatic
        fun hasSigningKey(): Boolean = runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.containsAlias(KEY_ALIAS)
        }.getOrDefault(false)

        @JvmStatic
        fun generateSigningKey(challenge: ByteArray, intentarStrongBox: Boolean, exigirHuella: Boolean) {
            val specBuilder = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN
            )
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAttestationChallenge(challenge)
            if (exigirHuella) {
                specBuilder.setUserAuthenticationRequired(true)
                specBuilder.setInvalidatedByBiometricEnrollment(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    specBuilder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
                } else {
                    specBuilder.setUserAuthenticationValidityDurationSeconds(-1)
                }
            }
            // If StrongBox is requested on a device without it, key generation throws rather than
            // falling back.
            if (intentarStrongBox) specBuilder.setIsStrongBoxBacked(true)
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            generator.initialize(specBuilder.build())
            generator.generateKeyPair()
        }

        @JvmStatic
        fun encodeQrBitmap(size: Int, texto: String): Bitmap {
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                EncodeHintType.MARGIN to 1,
                EncodeHintType.CHARACTER_SET to "UTF-8"
            )
            val matriz = QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                val offset = y * size
                for (x in 0 until size) pixels[offset + x] = if (matriz[x, y]) Color.BLACK else Color.WHITE
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }

        @JvmStatic
        fun getSigningKeyInfo(): KeyInfo? = runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
            val factory = KeyFactory.getInstance(privateKey.algorithm, "AndroidKeyStore")
            factory.getKeySpec(privateKey, KeyInfo::class.java)
        }.getOrNull()

        @JvmStatic
        fun parsePaymentLink(raw: String): PaymentRequest? {
            val text = raw.trim()
            if (text.startsWith("galbelia://pagar")) {
                val uri = Uri.parse(text)
                val usuario = uri.getQueryParameter("torokey")?.takeIf { Regex("^[A-Za-z0-9_.]{3,30}$").matches(it) } ?: return null
                val monto = uri.getQueryParameter("monto")?.takeIf { Regex("^\\d{1,18}(\\.\\d{1,18})?$").matches(it) }
                return PaymentRequest(
                    toroKey = usuario.uppercase(Locale.ROOT),
                    monto = monto,
                    activo = uri.getQueryParameter("activo")?.uppercase(Locale.ROOT)?.take(12),
                    nota = uri.getQueryParameter("nota")?.take(140)
                )
            }
            return if (Regex("^@?[A-Za-z0-9_.]{3,30}$").matches(text)) PaymentRequest(text.removePrefix("@").uppercase(Locale.ROOT), null, null, null) else null
        }

        @JvmStatic
        fun parseHexColor(hex: String?): Int? {
            if (hex == null) return null
            val value = hex.trim().removePrefix("#")
            if (value.length != 6 || value.any { !it.isDigit() && it.lowercaseChar() !in 'a'..'f' }) return null
            return (0xFF shl 24) or value.toInt(16)
        }

        @JvmStatic
        fun hsvToRgb(h: Float, s: Float, v: Float): Int {
            val hue = ((h % 360f) + 360f) % 360f
            val chroma = s.coerceIn(0f, 1f) * v.coerceIn(0f, 1f)
            val x = chroma * (1 - abs((hue / 60f % 2) - 1))
            val match = v.coerceIn(0f, 1f) - chroma
            val (r, g, b) = when {
                hue < 60f -> Triple(chroma, x, 0f)
                hue < 120f -> Triple(x, chroma, 0f)
                hue < 180f -> Triple(0f, chroma, x)
                hue < 240f -> Triple(0f, x, chroma)
                hue < 300f -> Triple(x, 0f, chroma)
                else -> Triple(chroma, 0f, x)
            }
            fun c(n: Float) = ((n + match) * 255).roundToInt().coerceIn(0, 255)
            return rgb(c(r), c(g), c(b))
        }

        @JvmStatic
        fun adjustContrast(
            colorArgb: Int,
            backgroundArgb: Int,
            targetRatio: Double
        ): Int {
            if (contrastRatio(colorArgb, backgroundArgb) >= targetRatio) {
                return colorArgb
            }
            val fallback = if (contrastRatio(backgroundArgb, Color.BLACK) >= contrastRatio(backgroundArgb, Color.WHITE)) {
                Color.BLACK
            } else {
                Color.WHITE
            }
            // Even the full fallback cannot meet the target; for example, no colour reaches 21
            // against mid-grey. That extreme is returned as the best available.
            if (contrastRatio(fallback, backgroundArgb) < targetRatio) {
                return fallback
            }
            // high starts at 1, the fallback, which is known to pass, so high always holds a
            // passing factor. Twenty-four halvings narrow the gap to about 6e-8, and returning
            // high keeps the ratio at or above the target.
            var low = 0.0
            var high = 1.0
            repeat(24) {
                val middle = (low + high) / 2.0
                if (contrastRatio(
                        blendColors(colorArgb, fallback, middle),
                        backgroundArgb
                    ) >= targetRatio
                ) {
                    high = middle
                } else {
                    low = middle
                }
            }
            return blendColors(colorArgb, fallback, high)
        }

        @JvmStatic
        fun getAttestationInfo(biometriaFuerte: Boolean): AttestationInfo {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val chain = keyStore.getCertificateChain(KEY_ALIAS)
                ?.map { certificate -> Base64.encodeToString(certificate.encoded, Base64.NO_WRAP) }
                .orEmpty()
            val publicKey = keyStore.getCertificate(KEY_ALIAS).publicKey
            val publicPem = buildString {
                append("-----BEGIN PUBLIC KEY-----\n")
                append(
                    Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
                        .chunked(64)
                        .joinToString("\n")
                )
                append("\n-----END PUBLIC KEY-----\n")
            }
            val keyInfo = getSigningKeyInfo()
            // API 31 and above report StrongBox, TEE or software directly. Older releases only
            // tell secure hardware from software, so hardware there is labelled "tee".
            val securityLevel = when {
                keyInfo == null -> "ninguna"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> when (keyInfo.securityLevel) {
                    KeyProperties.SECURITY_LEVEL_STRONGBOX -> "strongbox"
                    KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT -> "tee"
                    else -> "software"
                }
                keyInfo.isInsideSecureHardware -> "tee"
                else -> "software"
            }
            return AttestationInfo(publicPem, securityLevel, biometriaFuerte, chain)
        }

        @JvmStatic
        fun camera_fileUri(contexto: Context, extension: String): Pair<Uri, File> {
            val directorio = File(contexto.cacheDir, "camara")
            directorio.mkdirs()
            val archivo = File(directorio, "tc_${UUID.randomUUID()}.$extension")
            val uri = FileProvider.getUriForFile(contexto, contexto.packageName + ".archivos", archivo)
            return uri to archivo
        }

        @JvmStatic
        fun resolveMimeType(context: Context, uri: Uri): String = context.contentResolver.getType(uri) ?: when {
            uri.toString().endsWith(".jpg", true) || uri.toString().endsWith(".jpeg", true) -> "image/jpeg"
            uri.toString().endsWith(".png", true) -> "image/png"
            uri.toString().endsWith(".mp4", true) -> "video/mp4"
            else -> "application/octet-stream"
        }

        @JvmStatic
        fun getDisplayName(context: Context, uri: Uri): String = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment
            ?: "archivo"

        @JvmStatic
        fun buildUploadRequest(
            name: String,
            source: File,
            mime: String
        ): MultipartBody.Part {
            val body = source.asRequestBody(mime.toMediaType())
            return MultipartBody.Part.createFormData(name, source.name, body)
        }

        @JvmStatic
        fun createTextBody(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())
    }
}

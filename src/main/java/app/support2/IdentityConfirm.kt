package app.support2

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.ResultadoIdentidad
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Written from ConfirmAndSendCoroutine's call: asks the user to confirm it is them with the
 * phone's fingerprint or screen lock (BiometricPrompt over [activity]). True once confirmed, false
 * when the prompt ends without it (cancelled or failed). A phone with neither set up has nothing to
 * confirm with, so it answers true.
 */
suspend fun confirmIdentity(activity: MainActivity): Boolean {
    val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
    if (BiometricManager.from(activity).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) return true
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Confirme que es usted")
        .setSubtitle("Use su huella o el bloqueo del tel\u00e9fono")
        .setAllowedAuthenticators(authenticators)
        .build()
    return suspendCancellableCoroutine { continuation ->
        val prompt = BiometricPrompt(activity, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (continuation.isActive) continuation.resume(false)
            }
        })
        prompt.authenticate(promptInfo)
        continuation.invokeOnCancellation { prompt.cancelAuthentication() }
    }
}

/**
 * The identity screens (IdentityScreens.kt) as the decompiled carné code names them:
 * `IdentityScreens.x(..., composer, changed)`. Written from those calls.
 */
object IdentityScreens {
    /** The answer of "¿Es quien dice ser?" for the [valor] asked of type [tipo] (ResultadoIdentidadCard). */
    @JvmStatic
    @Composable
    fun IdentityResult(resultado: ResultadoIdentidad, valor: String?, tipo: String?, navController: w6.v_2) =
        ResultadoIdentidadCard(resultado, tipo ?: "", valor ?: "", navController)

    /** A card with [icon] in [color] (raw Color long), a bold [titulo] and its [detalle] (LabeledCard). */
    @JvmStatic
    @Composable
    fun ShowIconBanner(icon: n3.f_2, color: Long, titulo: String, detalle: String) =
        LabeledCard(icon.real, Color(color.toULong()), titulo, detalle)
}

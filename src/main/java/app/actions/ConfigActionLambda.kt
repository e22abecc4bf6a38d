package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.DosfaConfig

/**
 * The two-step setup's "add the account" action, built by DosfaSetupLambda as
 * `ConfigActionLambda(context, config, message, 24)`. Written from that call and the form's step 1
 * ("Agregue la cuenta en su aplicacion de codigos"): kind 24 opens the setup's otpauth link, which
 * the code apps (Google Authenticator, Authy, Microsoft Authenticator) take; when no app takes it,
 * [message] (the form's message line) says so. The secret key shown below stays the other way.
 */
@Suppress("UNCHECKED_CAST")
class ConfigActionLambda(
    private val context: Context?,
    private val config: DosfaConfig,
    private val message: o2.p2_2<*>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val url = config.otpauthUrl ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            (message as MutableState<Any?>?)?.value = "No hay una aplicacion de codigos; escriba la clave."
        }
    }
}

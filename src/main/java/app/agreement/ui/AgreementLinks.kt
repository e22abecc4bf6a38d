package app.agreement.ui

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * An agreement's two actions as ButtonContentLambda's kinds 1 to 3 call them
 * (`renderPrimaryAction(onClick, composer, changed)`), in the composer-passing form: a composable
 * lambda is compiled to invoke(Composer, Int), so it runs with the caller's composer. Written from
 * those calls: the primary action accepts (a filled button), the secondary one declines (an
 * outlined button), as the agreement screens word them.
 */
object AgreementLinks {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderPrimaryAction(onClick: Function0<*>, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = { Button(onClick = { onClick.invoke() }) { Text("Aceptar") } }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderSecondaryAction(onClick: Function0<*>, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = { OutlinedButton(onClick = { onClick.invoke() }) { Text("Rechazar") } }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

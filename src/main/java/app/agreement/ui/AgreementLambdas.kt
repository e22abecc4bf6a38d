package app.agreement.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The agreement dialogs' shared button contents, as ScreenLambda's kinds 17 and 18 name them:
 * the claim dialog's send label (a detail of at least 20 characters, as showNotAgreedSection's
 * "Enviar") and the stage delivery's label (a note of at least 3 characters, as showStageActions'
 * "Entregar"). Written from those calls.
 */
object AgreementLambdas {
    @JvmField
    val longTextButtonContent: @Composable RowScope.() -> Unit = { Text("Enviar") }

    @JvmField
    val shortTextButtonContent: @Composable RowScope.() -> Unit = { Text("Entregar") }
}

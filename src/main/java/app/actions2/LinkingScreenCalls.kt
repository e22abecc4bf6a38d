package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.actions3.KycScreens
import app.support2.ChatStore
import app.web.WebLinkScreens

/*
 * The pieces LinkingScreenLambda calls, written from its calls: its text button (material3
 * TextButton, as app.sticker.ActionButton.textButton), the Column defaults it names, and the button
 * labels of its content slots (composable lambdas, w2.c_2). The objects stand for file facades that
 * Kotlin cannot name (LinkingScreenLambda imports them under the facade's name); the extensions add
 * the missing members to the app's objects. Each label is the one the slot's button action implies
 * (a button that clears or resets its state closes or cancels what it belongs to).
 */

/** Runs a composable block with [composer] (a composable lambda is a function of (Composer, changed)). */
internal fun runLinkingContent(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** A text button: [onClick] runs on a tap, [content] (a composable slot) is its label. */
@Composable
fun LinkingActionButton(onClick: Any?, content: Any?) =
    app.sticker.ActionButton.textButton(onClick, null, false, null, null, null, content, currentComposer, 0x30000000, 0x1fe)

private fun label(key: Int, text: String) = w2.c_2(key, @Composable { Text(text) }, false)

/** Column's own defaults, under the names LinkingScreenLambda uses. */
val Arrangement.vertical: Arrangement.Vertical
    get() = Arrangement.Top
val Alignment.Companion.horizontal: Alignment.Horizontal
    get() = Alignment.Start

val AuthScreens.cachedLambdaD: w2.c_2
    get() = LinkingLabels.cancel
val KycScreens.lambda19: w2.c_2
    get() = LinkingLabels.cancel
val WebLinkScreens.webScreenContent: w2.c_2
    get() = LinkingLabels.cancel
val WebLinkScreens.emptyStateContent: w2.c_2
    get() = LinkingLabels.close

/** The send icon of the chat composer. */
fun ChatStore.getSendIcon(): ImageVector = sendIcon()

private object LinkingLabels {
    val cancel = label(-1404175312, "Cancelar")
    val close = label(-1404175313, "Cerrar")
    val understood = label(-1404175314, "Entendido")
    val proceed = label(-1404175315, "Continuar")
}

/** Stands for app.ui.screens.TransferScreens' slots. */
object LinkingTransferSlots {
    val composableLambda7b = LinkingLabels.cancel
    val composableLambda12 = LinkingLabels.cancel
    val composableLambda12b = LinkingLabels.proceed
    val composableLambda18 = LinkingLabels.close
    val composableLambda27 = LinkingLabels.close
}

/** Stands for verification.SettingsScreens' slots. */
object LinkingSettingsSlots {
    val cachedLambda8 = LinkingLabels.cancel
    val cachedLambda15 = LinkingLabels.cancel
    val cachedLambda34 = LinkingLabels.close
    val cachedLambda39 = LinkingLabels.close
}

/** Stands for the help center's slots: the article dialog's "Entendido" and "Cerrar", and the rest. */
object LinkingHelpSlots {
    val termsContent = LinkingLabels.understood
    val privacyContent = LinkingLabels.close
    val faqContent = LinkingLabels.close
    val contactContent = LinkingLabels.close
}

/** Stands for the agreement screens' slots. */
object LinkingAgreementSlots {
    val terms = LinkingLabels.close
    val privacy = LinkingLabels.close
    val buttonContent = LinkingLabels.cancel
}

/** Stands for app.chat.ui.ChatComposablesKt's slots: a button label and the clear-text icon. */
object LinkingChatSlots {
    val lambdaSlot26 = LinkingLabels.cancel
    val dateLocal = w2.c_2(-1404175316, @Composable { Icon(Icons.Filled.Close, contentDescription = "Borrar") }, false)
}

/** Stands for app.llamadas.ui.LlamadasScreenKt's slot. */
object LinkingCallSlots {
    val composableContent6 = LinkingLabels.close
}

/** Stands for app.ui.ComposableSingletons' slot. */
object LinkingSingletons {
    val slotM = LinkingLabels.cancel
}

package app.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galbelia.app.datos.CuentaChat

/**
 * The chat facade's members as the decompiled Kotlin calls them (`ChatComposablesKt.x`, which
 * Kotlin cannot name since ChatComposablesKt is a multifile facade; DosfaSetupLambda imports this
 * object under that name), in the composer-passing form: a composable lambda is compiled to
 * invoke(Composer, Int), so it runs with the caller's composer. Written from those calls.
 */
object ChatComposableCalls {
    /**
     * A row of the chat's attachment actions (the attachment menu's gallery, camera, document,
     * location and sticker entries); the one-argument actions get no argument (null), the others
     * run as they are.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ChatActionsBar(onGallery: Function1<Any?, Unit>?, onCamera: Function0<Unit>?, onDocument: Function1<Any?, Unit>?, onLocation: Function0<Unit>?, onSticker: Function1<Any?, Unit>?, composer: Composer?, changed: Int) {
        val bar: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = { onGallery?.invoke(null) }) { Text("Galeria") }
                TextButton(onClick = { onCamera?.invoke() }) { Text("Camara") }
                TextButton(onClick = { onDocument?.invoke(null) }) { Text("Documento") }
                TextButton(onClick = { onLocation?.invoke() }) { Text("Ubicacion") }
                TextButton(onClick = { onSticker?.invoke(null) }) { Text("Sticker") }
            }
        }
        (bar as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** The chat's ledger account banner (AccountBanner: account, name, open, transfer, request). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CuentaChatItem(account: CuentaChat, name: String, onOpen: Function0<Unit>, onTransfer: Function0<Unit>, onRequest: Function0<Unit>, composer: Composer?, changed: Int) {
        val item: @Composable () -> Unit = { AccountBanner(account, name, onOpen, onTransfer, onRequest) }
        (item as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** The button that opens the chat (ChatLaunchAction kind 2). */
    private val openChat: @Composable RowScope.() -> Unit = { Text("Abrir chat") }

    @JvmField
    val chatButtonContent = w2.c_2(1210030001, openChat, false)
}

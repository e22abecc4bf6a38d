package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galbelia.app.datos.Contacto

/**
 * A contact's row (ChatList.kt's ContactRow) drawn from the composer-passing code: the decompiled
 * list rows call it with their composer, changed bits and defaults (bit 1: no trailing slot). A
 * composable lambda is compiled to invoke(Composer, Int), so it runs with the caller's composer.
 */
object ContactItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun contactItem(contacto: Contacto, trailing: (@Composable () -> Unit)?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = { ContactRow(contacto, trailing, onClick as (() -> Unit)?) }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** contactItem under the name ContactListItemLambda calls it by. */
    @JvmStatic
    fun contactRow(contacto: Contacto, trailing: (@Composable () -> Unit)?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        contactItem(contacto, trailing, onClick, composer, changed, defaults)
}

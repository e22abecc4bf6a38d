package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.ItemComposables

/*
 * The form and list parts that DebtFormLambda names under made-up objects (app.components.
 * FormComponents, ListComponents, app.content.ButtonContents), each handing on to the app's own
 * building blocks in ItemComposables, with the decompiled callers' (composer, changed, defaults).
 */

/** DebtFormLambda's form parts: a text field, the error line and the submit button. */
object FormComponents {
    @JvmStatic
    fun textField(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.textField(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, changed, defaults)

    @JvmStatic
    fun errorText(text: String?, composer: Composer, changed: Int) = ItemComposables.errorText(text, composer, changed)

    @JvmStatic
    fun submitButton(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.primaryButton(text, loading, enabled, modifier, onClick, composer, changed, defaults)
}

/** DebtFormLambda's option row (icon, title, a badge under it, colour, click). */
object ListComponents {
    @JvmStatic
    fun optionRow(icon: Any?, title: String, badge: String?, color: Long, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.filaOpcion(icon, title, badge, color, onClick, composer, changed, defaults)
}

/** Button contents: [closeIcon] is a TextButton's close icon ("Quitar"). */
object ButtonContents {
    private val close: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Quitar") }

    @JvmField
    val closeIcon = w2.c_2(-1648229238, close, false)
}

package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The form pieces under the Spanish names that ChatSectionsLambda calls them by (textoError,
 * botonPrincipal, botonSecundario, campoTexto, avatar), written from those calls: each is the
 * ItemComposables piece with the same parameter list (errorText, primaryButton, secondaryButton,
 * textField, VerifiedAvatar).
 */
object UiTexts {
    @JvmStatic
    fun textoError(text: String?, composer: Composer, changed: Int) = ItemComposables.errorText(text, composer, changed)

    @JvmStatic
    fun botonPrincipal(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.primaryButton(text, loading, enabled, modifier, onClick, composer, changed, defaults)

    @JvmStatic
    fun botonSecundario(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.secondaryButton(text, modifier, enabled, onClick, composer, changed, defaults)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun campoTexto(value: String?, onValueChange: Function1<*, *>?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.textField(value, onValueChange as ((String) -> Any?)?, label, modifier, keyboardType, password, minLines, hint, enabled, composer, changed, defaults)

    @JvmStatic
    fun avatar(uuid: String?, name: String?, size: Int, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        ItemComposables.VerifiedAvatar(uuid, name, size, verified, composer, changed, defaults)
}

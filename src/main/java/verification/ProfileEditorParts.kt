@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.runtime.MutableState
import app.sticker.s8_2
import kotlinx.coroutines.CoroutineScope

/*
 * Members the profile editor (ProfileEditor, ClearProfileAction) calls, written from their calls.
 */

/** submitForm with the snackbar host in its minified holder (ClearProfileAction's calls). */
fun submitForm(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    hostState: s8_2,
    fields: Map<String, Any?>,
    message: String,
) = submitForm(scope, saving, error, hostState.real, fields, message)

/** ProfileEditor's "Cambiar foto" button content. */
val ProfileComposables.pickPhotoButtonContent: Any get() = ActionButtonsContent(1)

/** ProfileEditor's "Quitar foto" button content (shown while the profile has a photo). */
val ProfileComposables.avatarButtonContent: Any get() = ActionButtonsContent(2)

/** ProfileEditor's "Guardar nombre visible" button content. */
val ProfileComposables.saveNameButtonContent: Any get() = ActionButtonsContent(12)

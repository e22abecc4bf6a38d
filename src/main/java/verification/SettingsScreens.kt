/*
 * Builds the account settings screens in Compose: storage, terms, privacy with per-contact
 * exceptions, profile editing, password change and account closing, security with two-step setup,
 * devices, notifications, blocked users, appearance with a colour wheel, invitations and the
 * llaveBreb key, plus small shared rows and swatches. Most screens keep their own remembered state
 * holders, load from the server through callApi in a LaunchedEffect or scope.launch, and write
 * either the result or an errorMessage text back into those holders for the next recomposition.
 * Several actions follow a successful server call with Session.fetchPerfil, so every screen
 * collecting Session.perfil redraws. Dialogs and sheets open when a nullable or string state is
 * set, and they are drawn after the scaffold.
 */
@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall as callApi
import app.support2.errorMessage
import com.galbelia.app.datos.Bloqueado
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.DosfaConfig
import com.galbelia.app.datos.MisInvitaciones
import com.galbelia.app.datos.Notificacion
import com.galbelia.app.datos.Notificaciones
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Politica
import components.StickerImage
import components.formatBytes
import app.chat.ui.StickerCatalog.categories as stickerPacks
import app.chat.ChatSettings as Prefs
import app.chat.AppHelpers
import core.clearAppCache
import app.support2.ColorUtil.contrastRatio
import app.support2.ColorUtil.parseColor
import java.io.File
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import androidx.compose.material3.AlertDialog as AppDialog
import app.ui3.AppBottomSheet as AppSheet
import common.AppScaffold as ScreenScaffold
import app.ui3.SessionManager as Session
import app.ui3.appColors
import app.ui3.ItemComposables
import app.ui.screens.showNotificationSettings
import app.ui.screens.ScreenLambda
import standin.compose.StateRef
import app.ui3.ItemComposables.rememberText as rememberTextState
import app.ui3.UiComponents.getColorPalettes as themeOptions

// Shared settings sections and reusable settings UI.

suspend fun loadBlocked(blocked: MutableState<List<Bloqueado>?>, error: MutableState<String?>) {
    try {
        // A null data field counts as no blocked users, so the list becomes empty rather than
        // staying null.
        blocked.value = callApi { bloqueados() }.data ?: emptyList()
    } catch (e: Exception) {
        error.value = errorMessage(e)
        // On failure a list already shown is kept. Only a null list becomes empty, so the screen
        // leaves its waiting state without wiping earlier rows.
        if (blocked.value == null) {
            blocked.value = emptyList()
        }
    }
}

/**
 * Loads the first page into notifications and sets hasMore from the siguiente cursor. When the
 * server reports unread items, it marks everything up to the highest id as read. The early returns
 * inside the try expression leave the whole function, so marking is skipped when data is null, no
 * item has an id, or noLeidas is null or zero. Example: ids 12, 40 and 31 with noLeidas 2 send
 * hasta_id 40.
 */
suspend fun loadNotifications(
    notifications: MutableState<List<Notificacion>?>,
    hasMore: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    val newestId = try {
        val response: Notificaciones = callApi { notificaciones(null) }
        notifications.value = response.data ?: emptyList()
        val next = response.siguiente
        // More pages exist only when this page has items and siguiente is present and not a JSON
        // null. An empty page ends paging even if a cursor came back.
        hasMore.value = !response.data.isNullOrEmpty() && next != null && next !is JsonNull
        val data = response.data ?: return
        val maxId = data.mapNotNull { it.id }.maxOrNull() ?: return
        if ((response.noLeidas ?: 0) <= 0) return
        maxId
    } catch (e: Exception) {
        error.value = errorMessage(e)
        // An existing list is kept on error; null becomes empty so the screen stops waiting.
        if (notifications.value == null) {
            notifications.value = emptyList()
        }
        return
    }
    // Marks everything up to the newest notification as read; a failure here is ignored.
    runCatching { callApi { leerNotificaciones(mapOf("hasta_id" to newestId)) } }
}

/**
 * Appends the next page, using the id of the last listed item that has one as the antesId cursor.
 * With no list or no ids it does nothing. A failure is not shown to the user; it only sets hasMore
 * to false, so paging stops.
 */
suspend fun loadMoreNotifications(notifications: MutableState<List<Notificacion>?>, hasMore: MutableState<Boolean>) {
    val lastId = notifications.value?.mapNotNull { it.id }?.lastOrNull() ?: return
    val result = runCatching { callApi { notificaciones(antesId = lastId) } }
    result.onSuccess { response ->
        val data = response.data ?: emptyList()
        val current = notifications.value ?: emptyList()
        // Rows already listed are dropped by id. Example: current ids 9 and 8 with page ids 8 and
        // 7 append only 7, so overlapping pages add no duplicates.
        val fresh = data.filter { item -> (notifications.value ?: emptyList()).none { it.id == item.id } }
        notifications.value = current + fresh
        val next = response.siguiente
        hasMore.value = data.isNotEmpty() && next != null && next !is JsonNull
    }
    if (result.exceptionOrNull() != null) {
        hasMore.value = false
    }
}

/**
 * Shared runner for button actions. loading and error are set synchronously before the coroutine
 * starts, so the button disables and the old message disappears in the same frame. Any Exception
 * from action becomes the error text, and finally resets loading on both success and failure. Code
 * after a throwing call inside action does not run, which is how callers make their success
 * callbacks conditional.
 */
fun runAction(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    action: suspend () -> Unit,
) {
    loading.value = true
    error.value = null
    scope.launch {
        try {
            action()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * Forwards each new invite code from Prefs.inviteCode to onChange once. lastHandled is saveable,
 * so after a configuration change the effect re-runs with the same value and skips it. A null code
 * never reaches onChange. Because only the last code is remembered, a sequence A, B, A delivers A
 * twice.
 */
@Composable
fun observeInviteCode(onChange: (String) -> Unit) {
    val lastHandled = rememberSaveable { mutableStateOf<String?>(null) }
    val value = Prefs.inviteCode.value
    LaunchedEffect(value) {
        // The check runs inside the effect, which is keyed on the code, so a recomposition with an
        // unchanged code does not call onChange again.
        if (value != null && value != lastHandled.value) {
            lastHandled.value = value
            onChange(value)
        }
    }
}

/**
 * Storage screen with a confirm-to-clear dialog. storage and cache start at -1, marking a size not
 * known yet; showAmountRow renders any negative amount as "...".
 */
@Composable
fun showStorageSettings(onBack: () -> Unit) {
    val context = LocalContext.current
    val storage = remember { mutableLongStateOf(-1L) }
    val cache = remember { mutableLongStateOf(-1L) }
    val confirmClear = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Runs once when the screen first appears; it runs again only after a clear.
    LaunchedEffect(Unit) { loadStorageUsage(context, storage, cache) }
    ScreenScaffold(title = "Datos y almacenamiento", onBack = onBack) {
        // The screen's body: automatic downloads, photo quality, the cache (temporary files) and
        // the app's data, the message and the button that asks to clear.
        MediaSettingsContent(PaddingValues(), cache, storage, message, confirmClear)
    }
    // The dialog sets confirmClear to false before starting the clear, so it disappears at once
    // and cannot start a second clear.
    if (confirmClear.value) {
        AppDialog(
            onDismissRequest = { confirmClear.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmClear.value = false
                    scope.launch {
                        // The clear runs in the screen's scope and its returned text becomes the
                        // message. Usage is reloaded only afterwards, so the sizes shown reflect
                        // the cleared files.
                        message.value = clearAppCache(context)
                        loadStorageUsage(context, storage, cache)
                    }
                }) { Text("Borrar") }
            },
            dismissButton = { TextButton(onClick = { confirmClear.value = false }) { Text("Cancelar") } },
            icon = { Icon(Icons.Filled.Delete, contentDescription = null) },
            title = { Text("Liberar espacio") },
            text = { Text("Se borrarán los archivos temporales.") },
        )
    }
}

/**
 * Lists the server's policies and draws in Medium weight those whose uuid is among the consents
 * with decision "aceptado". Tapping a title opens its full text in a dialog.
 */
@Composable
fun showTermsSection(onBack: () -> Unit) {
    val policies = remember { mutableStateOf<List<Politica>?>(null) }
    val accepted = remember { mutableStateOf<List<String>>(emptyList()) }
    val selected = remember { mutableStateOf<Politica?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        try {
            // Both calls run in order inside one try. If politicas fails, consentimientos is not
            // requested and both lists keep their earlier values.
            policies.value = callApi { politicas() }.data
            accepted.value = callApi { consentimientos() }.data.orEmpty().filter { it.decision == "aceptado" }.mapNotNull { it.uuid }
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    ScreenScaffold(title = "Terminos y autorizaciones", onBack = onBack) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Nothing is listed while policies is null, which is the case before the load and
            // after a failed one.
            policies.value?.forEach { policy ->
                Text(
                    policy.titulo ?: "",
                    Modifier.fillMaxWidth().clickable { selected.value = policy }.padding(vertical = 12.dp),
                    fontWeight = if (policy.uuid in accepted.value) FontWeight.Medium else null,
                )
            }
        }
    }
    // A null titulo or contenido shows as empty text; the dialog still opens.
    val policy = selected.value
    if (policy != null) {
        AppDialog(
            onDismissRequest = { selected.value = null },
            confirmButton = { TextButton(onClick = { selected.value = null }) { Text("Cerrar") } },
            title = { Text(policy.titulo ?: "") },
            text = { Text(policy.contenido ?: "") },
        )
    }
}

/**
 * Two visibility choosers, for profile photo and for status, read their current values from the
 * collected session profile's verFoto and privacidadEstado. A chooser's "Excepto..." link stores a
 * (key, title) pair in exceptionsTarget. That opens the exceptions sheet over the screen until the
 * sheet's onBack clears the pair.
 */
@Composable
fun showPrivacySection(onBack: () -> Unit) {
    val profile by Session.perfil.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val exceptionsTarget = remember { mutableStateOf<Pair<String, String>?>(null) }
    ScreenScaffold(title = "Privacidad", onBack = onBack) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            error.value?.let { Text(it, Modifier.padding(horizontal = 20.dp), color = MaterialTheme.colorScheme.error) }
            // Arguments in order: display title, field name sent to the privacy endpoint, current
            // value and exceptions key. Here the field and the key are the same string.
            showVisibilityOptions(scope, error, exceptionsTarget, "Foto de perfil", "foto", profile?.verFoto, "foto")
            showVisibilityOptions(scope, error, exceptionsTarget, "Estado", "estado", profile?.privacidadEstado, "estado")
        }
    }
    val target = exceptionsTarget.value
    if (target != null) {
        showExceptionsSection(target.first, target.second, onBack = { exceptionsTarget.value = null })
    }
}

/**
 * Profile editor: a photo picker uploads the avatar, and Guardar sends the four text fields
 * together. Both actions share saving to disable the buttons and error to show failures, and
 * report success in the scaffold's snackbar.
 */
@Composable
fun showProfileEditor(onBack: () -> Unit) {
    val profile by Session.perfil.collectAsState()
    // The text fields are seeded from the profile once, on first composition. A later change to
    // Session.perfil does not overwrite typed text.
    val nombres = remember { mutableStateOf(profile?.nombres ?: "") }
    val apellidos = remember { mutableStateOf(profile?.apellidos ?: "") }
    val bio = remember { mutableStateOf(profile?.bio ?: "") }
    val nombreVisible = remember { mutableStateOf(profile?.nombreVisible ?: "") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Names can no longer be edited once the identity check reached level 2.
    val verified = (profile?.nivelKyc ?: 0) >= 2
    // Picking an image uploads it through prepareAttachment and sends only the returned uuid as
    // avatar_uuid. A cancelled picker gives a null uri and changes nothing.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            saving.value = true
            error.value = null
            scope.launch {
                try {
                    callApi { actualizarPerfil(mapOf("avatar_uuid" to AppHelpers.files.prepareAttachment(context, uri, "avatar").uuid)) }
                    // Runs only after the update succeeded, so every screen collecting
                    // Session.perfil shows the new avatar.
                    Session.fetchPerfil()
                    snackbarHostState.showSnackbar("Foto actualizada")
                } catch (e: Exception) {
                    error.value = errorMessage(e)
                } finally {
                    saving.value = false
                }
            }
        }
    }
    ScreenScaffold(title = "Editar perfil", onBack = onBack, snackbarHostState = snackbarHostState) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // GetContent is launched with an image MIME filter. The button stays disabled while an
            // upload or a save is running.
            TextButton(enabled = !saving.value, onClick = { photoPicker.launch("image/*") }) { Text("Cambiar foto") }
            OutlinedTextField(nombres.value, { nombres.value = it }, enabled = !verified, label = { Text("Nombres") })
            OutlinedTextField(apellidos.value, { apellidos.value = it }, enabled = !verified, label = { Text("Apellidos") })
            OutlinedTextField(nombreVisible.value, { nombreVisible.value = it }, label = { Text("Nombre visible") })
            OutlinedTextField(bio.value, { bio.value = it }, label = { Text("Bio") })
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Sends all four fields, including the names that are disabled for verified users. The
            // same saving and error holders and the success text for the snackbar go to
            // submitForm.
            TextButton(
                enabled = !saving.value,
                onClick = {
                    submitForm(
                        scope,
                        saving,
                        error,
                        snackbarHostState,
                        mapOf(
                            "nombres" to nombres.value,
                            "apellidos" to apellidos.value,
                            "nombreVisible" to nombreVisible.value,
                            "bio" to bio.value,
                        ),
                        "Perfil actualizado",
                    )
                },
            ) { Text("Guardar") }
        }
    }
}

/**
 * Dialog that closes the account using the password and a confirmation text. onDone runs only if
 * cerrarCuenta returns without throwing; on an exception runAction skips the rest of the block and
 * shows the error in the dialog.
 */
@Composable
fun showCloseAccountForm(onBack: () -> Unit, onDone: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val confirmation = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    AppDialog(
        onDismissRequest = onBack,
        confirmButton = {
            TextButton(
                enabled = !loading.value,
                onClick = {
                    runAction(scope, loading, error) {
                        callApi { cerrarCuenta(mapOf("clave" to password.value, "confirmacion" to confirmation.value)) }
                        onDone()
                    }
                },
            ) { Text("Confirmar") }
        },
        dismissButton = { TextButton(onClick = onBack) { Text("Cancelar") } },
        title = { Text("Cerrar cuenta") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(password.value, { password.value = it }, label = { Text("Clave") })
                OutlinedTextField(confirmation.value, { confirmation.value = it }, label = { Text("Confirmación") })
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * Password change dialog. After a successful cambiarClave, onBack runs first to close the dialog,
 * then onDone tells the caller. A failure keeps the dialog open and shows the error.
 */
@Composable
fun showPasswordForm(onBack: () -> Unit, onDone: () -> Unit) {
    val current = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    AppDialog(
        onDismissRequest = onBack,
        confirmButton = {
            TextButton(
                enabled = !loading.value,
                onClick = {
                    runAction(scope, loading, error) {
                        callApi { cambiarClave(mapOf("clave_actual" to current.value, "clave" to newPassword.value)) }
                        onBack()
                        onDone()
                    }
                },
            ) { Text("Guardar") }
        },
        dismissButton = { TextButton(onClick = onBack) { Text("Cancelar") } },
        title = { Text("Cambiar clave") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(current.value, { current.value = it }, label = { Text("Clave actual") })
                OutlinedTextField(newPassword.value, { newPassword.value = it }, label = { Text("Clave nueva") })
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * Security hub. The buttons set dialog to "correo", "celular", "clave" or "cerrar", and the when
 * block at the end shows the matching form. Two-step setup and its recovery codes use their own
 * nullable states.
 */
@Composable
fun showSecuritySettings(navController: NavController) {
    val profile by Session.perfil.collectAsState()
    val devices = remember { mutableStateOf<List<Dispositivo>>(emptyList()) }
    val dosfa = remember { mutableStateOf<DosfaConfig?>(null) }
    val recoveryCodes = remember { mutableStateOf<List<String>?>(null) }
    val dialog = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // A failed device load is silent and leaves the count at 0.
        runCatching { callApi { dispositivos() }.data }.getOrNull()?.let { devices.value = it }
    }

    ScreenScaffold(
        title = "Seguridad",
        onBack = { navController.popBackStack() },
        snackbarHostState = snackbarHostState,
    ) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            TextButton(onClick = { dialog.value = "correo" }) {
                // A null profile reads as not verified, so the label offers verification.
                Text(if (profile?.correoVerificado == true) "Cambiar correo" else "Verificar correo")
            }
            TextButton(onClick = { dialog.value = "celular" }) {
                Text(if (profile?.celularVerificado == true) "Cambiar celular" else "Verificar celular")
            }
            TextButton(onClick = { dialog.value = "clave" }) { Text("Cambiar clave") }
            TextButton(
                enabled = !loading.value,
                onClick = { runAction(scope, loading, error) { dosfa.value = callApi { configurarDosfa() } } },
            ) { Text("Verificación en dos pasos") }
            Text("Teléfonos con acceso: ${devices.value.size}", color = appColors().textMuted)
            TextButton(onClick = { dialog.value = "cerrar" }) { Text("Cerrar cuenta") }
        }
    }

    val config = dosfa.value
    if (config != null) {
        // When activation succeeds, the setup dialog closes, the returned codes open the recovery
        // dialog, and the profile is refreshed in the background.
        showDosfaConfig(
            config,
            onDismiss = { dosfa.value = null },
            onActivated = { codes ->
                dosfa.value = null
                recoveryCodes.value = codes
                scope.launch { Session.fetchPerfil() }
            },
        )
    }

    val codes = recoveryCodes.value
    if (codes != null) {
        val clipboard = LocalClipboardManager.current
        // The dismiss request is ignored, so the codes stay on screen until Listo is tapped.
        // Copiar puts them on the clipboard, one per line.
        AppDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(onClick = { recoveryCodes.value = null }) { Text("Listo") } },
            dismissButton = {
                TextButton(onClick = { clipboard.setText(AnnotatedString(codes.joinToString("\n"))) }) { Text("Copiar") }
            },
            title = { Text("Códigos de respaldo") },
            text = { Column { codes.forEach { Text(it) } } },
        )
    }

    // Only one form shows at a time; null or any other value shows none. Closing the account also
    // pops this screen off the navigation stack.
    when (dialog.value) {
        "cerrar" -> showCloseAccountForm(
            onBack = { dialog.value = null },
            onDone = {
                dialog.value = null
                navController.popBackStack()
            },
        )
        "correo" -> showContactVerification(
            true,
            onBack = { dialog.value = null },
            onVerified = { scope.launch { Session.fetchPerfil() } },
        )
        "clave" -> showPasswordForm(
            onBack = { dialog.value = null },
            onDone = { scope.launch { snackbarHostState.showSnackbar("Clave actualizada") } },
        )
        "celular" -> showContactVerification(
            false,
            onBack = { dialog.value = null },
            onVerified = { scope.launch { Session.fetchPerfil() } },
        )
    }
}

/**
 * Lists devices by name, and tapping one asks whether to revoke it. On success the device is
 * removed locally by uuid instead of reloading. The dialog closes once the call ends, whether it
 * succeeded or failed.
 */
@Composable
fun showDevicesList(onBack: () -> Unit) {
    val devices = remember { mutableStateOf<List<Dispositivo>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<Dispositivo?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        try {
            // A null data field becomes an empty list. On error the list stays null and shows no
            // rows.
            devices.value = callApi { dispositivos() }.data ?: emptyList()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    ScreenScaffold(title = "Telefonos con acceso", onBack = onBack) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            devices.value?.forEach { device ->
                Text(
                    device.nombre ?: "",
                    Modifier.fillMaxWidth().clickable { selected.value = device }.padding(vertical = 12.dp),
                )
            }
        }
    }
    val device = selected.value
    if (device != null) {
        AppDialog(
            onDismissRequest = { selected.value = null },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        try {
                            // A missing uuid is sent as an empty string.
                            callApi { revocarDispositivo(device.uuid.orEmpty(), emptyMap()) }
                            devices.value = devices.value?.filter { it.uuid != device.uuid }
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        }
                        selected.value = null
                    }
                }) { Text("Cerrar sesión") }
            },
            dismissButton = { TextButton(onClick = { selected.value = null }) { Text("Cancelar") } },
            title = { Text("Cerrar sesión del teléfono") },
            text = { Text(device.nombre ?: "") },
        )
    }
}

/**
 * Loads the first notifications page once, when the screen appears. The list, error and selection
 * holders are handed to showNotificationSettings, which draws the body.
 */
@Composable
fun showNotificationsSection(onBack: () -> Unit) {
    val notifications = remember { mutableStateOf<List<Notificacion>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val hasMore = remember { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedEffect(Unit) { loadNotifications(notifications, hasMore, error) }
    val selection = remember { mutableStateOf<Notificacion?>(null) }
    ScreenScaffold(title = "Notificaciones", onBack = onBack) {
        // The screen's body: the phone's sound settings, the "muuu" sound switch, the message and
        // the notifications.
        @Suppress("UNCHECKED_CAST")
        showNotificationSettings(PaddingValues(), notifications as MutableState<List<*>?>, context, error, selection)
    }
}

/**
 * Bottom sheet for choosing which contacts are excluded from a visibility setting identified by
 * key. Contacts without usuarioUuid get no row, because the uuid is what is saved. Saving sends
 * the marked uuids as "usuarios" and closes the sheet only on success.
 */
@Composable
fun showExceptionsSection(key: String, title: String, onBack: () -> Unit) {
    val contacts = remember { mutableStateOf<List<Contacto>?>(null) }
    val selection = remember { mutableStateListOf<String>() }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The load is keyed on key, and selection is cleared before the server's list is added, so a
    // different key never inherits the previous marks.
    LaunchedEffect(key) {
        try {
            contacts.value = callApi { contactos() }.data
            selection.clear()
            // If contactos succeeds but excepciones fails, the contacts are shown with no marks
            // and the error appears.
            selection.addAll(callApi { excepciones(key) }.data.orEmpty().mapNotNull { it.usuarioUuid })
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    AppSheet(
        onBack,
        "$title: excepto...",
        "Las personas marcadas no lo veran, aunque el nivel general lo permita",
    ) {
        Column {
            contacts.value?.forEach { contact ->
                val id = contact.usuarioUuid ?: return@forEach
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = id in selection,
                        onCheckedChange = { checked -> if (checked) selection.add(id) else selection.remove(id) },
                    )
                    Text(contact.nombreMostrar)
                }
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            TextButton(
                enabled = !saving.value,
                onClick = {
                    saving.value = true
                    scope.launch {
                        try {
                            // The list is copied at the moment of saving, so toggles made while
                            // the request runs are not sent.
                            callApi { fijarExcepciones(key, mapOf("usuarios" to selection.toList())) }
                            onBack()
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        } finally {
                            saving.value = false
                        }
                    }
                },
            ) { Text("Guardar") }
        }
    }
}

/**
 * Lists blocked users by name, each with an unblock button. The entry is removed locally only
 * after the server call succeeds; a failure shows the error and keeps the row.
 */
@Composable
fun showBlockedSettings(onBack: () -> Unit) {
    val blocked = remember { mutableStateOf<List<Bloqueado>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { loadBlocked(blocked, error) }
    ScreenScaffold(title = "Bloqueados", onBack = onBack) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            blocked.value?.forEach { person ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Missing parts are skipped. Example: nombres "Ana" with apellidos null shows
                    // "Ana".
                    Text(listOfNotNull(person.nombres, person.apellidos).joinToString(" "), Modifier.weight(1f))
                    TextButton(onClick = {
                        scope.launch {
                            try {
                                callApi { desbloquear(person.usuarioUuid.orEmpty()) }
                                // minus removes the first entry equal to person.
                                blocked.value = blocked.value?.minus(person)
                            } catch (e: Exception) {
                                error.value = errorMessage(e)
                            }
                        }
                    }) { Text("Desbloquear") }
                }
            }
        }
    }
}

/**
 * Two-step activation dialog: it shows the secret with a copy button and a field for the code. The
 * recovery codes from a successful activarDosfa go to onActivated, or an empty list when the
 * response has none. A failure keeps the dialog open with the error.
 */
@Composable
fun showDosfaConfig(config: DosfaConfig, onDismiss: () -> Unit, onActivated: (List<String>) -> Unit) {
    val code = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = !loading.value,
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch {
                        try {
                            onActivated(callApi { activarDosfa(mapOf("codigo" to code.value)) }.codigosRespaldo.orEmpty())
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        } finally {
                            loading.value = false
                        }
                    }
                },
            ) { Text("Activar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Verificación en dos pasos") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no secret, the package name is shown in its place.
                Text(config.secreto ?: context.packageName)
                TextButton(onClick = { clipboard.setText(AnnotatedString(config.secreto ?: "")) }) { Text("Copiar") }
                OutlinedTextField(code.value, { code.value = it }, label = { Text("Código") })
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * Appearance page. The settings page sets editing to "acento" for the accent colour; any other
 * value edits the own-bubble colour. Either value opens the colour wheel below until editing is
 * cleared.
 */
@Composable
fun showAppearanceSettings(onBack: () -> Unit) {
    val editing = remember { mutableStateOf<String?>(null) }
    ScreenScaffold(title = "Apariencia", onBack = onBack) {
        // The screen's compiled body, ScreenLambda's kind 29 (a settings page of its kind 28): the
        // theme, combinations, colours (whose buttons set [editing]), font, text size and backgrounds.
        ItemComposables.SettingsPage(PaddingValues(), ScreenLambda(StateRef(editing), 28), currentComposer, 0)
    }
    val target = editing.value
    if (target != null) {
        // Both colours are captured when a target opens. Every setChatColors call passes the
        // untouched one at its starting value while the edited one changes live.
        val accentColor = remember(target) { Prefs.getAccent() }
        val bubbleColor = remember(target) { Prefs.getBubble() }
        val stored = if (target == "acento") Prefs.getAccent() else Prefs.getBubble()
        // A stored value that parseColor rejects falls back to the theme's current accent or
        // own-bubble colour.
        val color = parseColor(stored)
            ?: (if (target == "acento") appColors().accent else appColors().bubbleMine).toArgb()
        val label = if (target == "acento") "Color de iconos y bordes" else "Color de sus burbujas"
        // A picked ARGB value is masked to its low 24 bits and formatted as six hex digits; for
        // example 0xFF3366CC becomes "#3366CC" and alpha is dropped. onColorChange writes it on
        // every pick as a live preview. onSave writes it once more and closes the wheel.
        showColorWheel(
            label,
            color,
            onColorChange = { picked ->
                val hex = String.format("#%06X", 0xFFFFFF and picked)
                if (target == "acento") Prefs.setChatColors(hex, bubbleColor, null, true) else Prefs.setChatColors(accentColor, hex, null, true)
            },
            onBack = { editing.value = null },
            onSave = { picked ->
                val hex = String.format("#%06X", 0xFFFFFF and picked)
                if (target == "acento") Prefs.setChatColors(hex, bubbleColor, null, true) else Prefs.setChatColors(accentColor, hex, null, true)
                editing.value = null
            },
        )
    }
}

/**
 * Sheet around showColorPicker. Every pick updates picked and is forwarded to onColorChange at
 * once, and Guardar hands the last pick to onSave. picked is re-created whenever currentColor
 * changes, so it starts from the caller's colour; with no pick, Guardar saves currentColor
 * unchanged.
 */
@Composable
fun showColorWheel(
    label: String,
    currentColor: Int,
    onColorChange: (Int) -> Unit,
    onBack: () -> Unit,
    onSave: (Int) -> Unit,
) {
    val picked = remember(currentColor) { mutableIntStateOf(currentColor) }
    AppSheet(onBack, label, "Toque o arrastre en la rueda. La app cambia mientras elige.") {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            showColorPicker(currentColor) { color ->
                picked.intValue = color
                onColorChange(color)
            }
            TextButton(onClick = { onSave(picked.intValue) }) { Text("Guardar") }
        }
    }
}

/**
 * Draws a fixed sample chat in the app's current colours: an incoming bubble with a link, an
 * outgoing bubble with a time, and an accent button and chip, over a gradient from the chosen
 * theme.
 */
@Composable
fun showPreview() {
    val themes = themeOptions()
    val index = Prefs.chatFontStep.intValue
    // The theme index comes from Prefs.chatFontStep. A negative index or one past the end falls
    // back to the first palette.
    val theme = if (index >= 0 && index < themes.size) themes[index] else themeOptions().first()
    // The palette's top and bottom values go through toULong into Color's packed-value
    // constructor.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .border(1.dp, appColors().outline, RoundedCornerShape(18.dp))
            .background(Brush.linearGradient(listOf(Color(theme.top.toULong()), Color(theme.bottom.toULong()))))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Vista previa", color = appColors().textMuted, style = MaterialTheme.typography.labelSmall)
        Box(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(appColors().bubbleOther)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Column {
                Text("Hola, ¿cómo va todo? Mire: ")
                Text("mensajes.example/ayuda", color = appColors().link, fontWeight = FontWeight.Medium)
            }
        }
        Box(
            Modifier
                .align(Alignment.End)
                .clip(RoundedCornerShape(16.dp))
                .background(appColors().bubbleMine)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Column(horizontalAlignment = Alignment.End) {
                Text("¡Muy bien! Ya le anoté los 20 mil 📒")
                Text("10:24 ✓✓", color = appColors().textMuted, style = MaterialTheme.typography.labelSmall)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(appColors().accent)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                Text("Botón", color = appColors().onAccent, fontWeight = FontWeight.Medium)
            }
            Box(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(appColors().accentSoft)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                Text("Elegido", color = appColors().accent, fontWeight = FontWeight.Medium)
            }
            Icon(j0.n_2.c(), contentDescription = null, tint = appColors().accent)
        }
    }
}

/**
 * One visibility chooser with three chips. A null current value is shown as "contactos". Tapping a
 * chip calls onChanged at once, then sends {field: value} to the privacy endpoint and refreshes
 * the session profile, so the highlighted chip follows the caller's selected rather than the tap
 * itself.
 */
@Composable
fun showVisibilityOptions(
    scope: CoroutineScope,
    error: MutableState<String?>,
    exceptionsTarget: MutableState<Pair<String, String>?>,
    title: String,
    field: String,
    selected: String?,
    exceptionsKey: String,
    onChanged: ((String) -> Unit)? = null,
) {
    Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
        Text(title)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val options = listOf(
                "todos" to "Todos",
                "contactos" to "Mis contactos",
                "nadie" to "Nadie",
            )

            options.forEach { (value, label) ->
                FilterChip(
                    selected = (selected ?: "contactos") == value,
                    onClick = {
                        onChanged?.invoke(value)
                        scope.launch {
                            try {
                                // On failure only the error is shown. The profile is not
                                // refetched, so the chip stays on the previous value.
                                callApi { privacidad(mapOf(field to value)) }
                                Session.fetchPerfil()
                            } catch (e: Exception) {
                                error.value = errorMessage(e)
                            }
                        }
                    },
                    label = { Text(label) },
                )
            }
        }

        // The exceptions link is hidden for "nadie", since with that level there is nobody left to
        // exclude.
        if ((selected ?: "contactos") != "nadie") {
            Text(
                "Excepto...",
                Modifier
                    .padding(top = 2.dp)
                    .clickable { exceptionsTarget.value = exceptionsKey to title }
                    .padding(vertical = 4.dp),
                color = appColors().accent,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Invitation screen. The code field starts from Prefs.referralCode and is overwritten by each new
 * incoming invite code. A loading indicator shows while invitations is null. Once loaded,
 * InvitationScreenContent gets the data together with the state holders wrapped in StateRef so it
 * can update them.
 */
@Composable
fun showInviteSection(navController: NavController) {
    val invitations = remember { mutableStateOf<MisInvitaciones?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val code = rememberTextState(Prefs.referralCode() ?: "")
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Registered on every composition, but observeInviteCode delivers each code only once.
    observeInviteCode { code.value = it }
    LaunchedEffect(Unit) { loadInvitations(invitations, error) }
    ScreenScaffold(title = "Invitar a Mensajero", onBack = { navController.popBackStack() }) {
        // The screen's compiled body: the loading indicator until the invitations load, then
        // InvitationScreenContent (own code, progress, prizes, the inviter's code) with a goal of
        // meta (3 when missing, at least 1).
        val loaded = invitations.value
        if (loaded == null) {
            ItemComposables.loading(0, 1, null, currentComposer)
        } else {
            // The goal is clamped to at least 1: meta null gives 3, meta 0 or a negative value
            // gives 1, and meta 5 stays 5. A null verificados counts as 0 and null premios as an
            // empty list.
            val body = InvitationScreenContent(loaded.codigo, loaded.premios ?: emptyList(), loaded, StateRef(code), ug.w_2.of(scope),
                context, clipboard, StateRef(message), loaded.verificados ?: 0, maxOf(loaded.meta ?: 3, 1), StateRef(sending),
                StateRef(error), StateRef(invitations))
            ItemComposables.paddedContent(PaddingValues(), body, currentComposer, 0)
        }
    }
    val premios = invitations.value?.premios
    // Keyed on the prize list, so the count is recorded again whenever the list changes and is
    // non-empty.
    LaunchedEffect(premios) {
        if (!premios.isNullOrEmpty()) {
            Prefs.markPrizesSeen(premios.size)
        }
    }
}

/**
 * Loads the tipo of the saved llaveBreb key into key and lets the user edit it. Guardar passes the
 * input text to startRequest along with the saving, error, message and key holders.
 */
@Composable
fun showBreBSection(navController: NavController) {
    val key = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        try {
            // A missing llave leaves key null, so the field starts empty.
            key.value = callApi { llaveBreb() }.llave?.tipo
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    ScreenScaffold(title = "Mi llave Bre-B", onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            // input is re-created whenever key changes, so the loaded key replaces the field text.
            // Edits last only while key stays the same.
            val input = remember(key.value) { mutableStateOf(key.value ?: "") }
            OutlinedTextField(input.value, { input.value = it }, label = { Text("Llave") })
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            message.value?.let { Text(it) }
            TextButton(
                enabled = !saving.value,
                onClick = { startRequest(input.value, saving, scope, error, message, key) },
            ) { Text("Guardar") }
        }
    }
}

/**
 * Tab tile. A selected tile gets the soft accent background, a 2 dp accent border and accent icon
 * and text. Others get the surface colour, a 1 dp outline and a muted icon. The label is limited
 * to one line.
 */
@Composable
fun showTabItem(label: String, icon: ImageVector, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) appColors().accentSoft else appColors().surface)
            .border(
                if (selected) 2.dp else 1.dp,
                if (selected) appColors().accent else appColors().outline,
                RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, tint = if (selected) appColors().accent else appColors().textMuted)
        Text(
            label,
            Modifier.padding(top = 6.dp),
            color = if (selected) appColors().accent else appColors().text,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * A 40 dp round swatch that accessibility services announce by description. When selected it gets
 * a 3 dp border in the text colour and a centre dot.
 */
@Composable
fun showColorOption(
    color: Color,
    selected: Boolean,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color)
            .border(
                if (selected) 3.dp else 1.dp,
                if (selected) appColors().text else appColors().outline,
                CircleShape,
            )
            .semantics { contentDescription = description }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            // Of the two fixed ARGB values, the dot takes the one with the higher contrastRatio
            // against the swatch; a tie picks the first.
            val argb = color.toArgb()
            // Dot in whichever of dark or white contrasts more with the swatch.
            Box(
                Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(Color(if (contrastRatio(argb, -15656938) >= contrastRatio(argb, -1)) -15656938 else -1)),
            )
        }
    }
}

/**
 * Compact preview of two colours side by side, a circle for first and a rounded bar for second, on
 * the surface colour with an outline.
 */
@Composable
fun showThemeSwatch(first: Color, second: Color, modifier: Modifier = Modifier) {
    Row(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(appColors().surface)
            .border(1.dp, appColors().outline, RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(22.dp).clip(CircleShape).background(first))
        Spacer(Modifier.width(6.dp))
        Box(Modifier.width(34.dp).height(18.dp).clip(RoundedCornerShape(9.dp)).background(second))
    }
}

/**
 * A negative amount, such as the -1 placeholder used by the storage screen, shows "..."; zero and
 * larger amounts go through formatBytes.
 */
@Composable
fun showAmountRow(amount: Long, label: String, icon: ImageVector) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = appColors().textMuted)
        Spacer(Modifier.width(12.dp))
        Text(label, Modifier.weight(1f))
        Text(if (amount < 0L) "..." else formatBytes(amount), fontWeight = FontWeight.Medium)
    }
}

/**
 * Shows the "especiales" sticker pack at size 60 in one evenly spaced row. If no pack has that id,
 * nothing is drawn.
 */
@Composable
fun showSpecialStickers(unlocked: Boolean) {
    val pack = stickerPacks.firstOrNull { it.id == "especiales" } ?: return
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(appColors().surfaceVariant)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        pack.stickers.forEach { sticker ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(contentAlignment = Alignment.Center) {
                    // Locked stickers are dimmed to 35% opacity, and a lock icon is stacked on top
                    // in the same centred Box.
                    Box(Modifier.alpha(if (unlocked) 1.0f else 0.35f)) {
                        StickerImage(sticker, 60)
                    }
                    if (!unlocked) {
                        Icon(
                            Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = appColors().textMuted,
                        )
                    }
                }
            }
        }
    }
}

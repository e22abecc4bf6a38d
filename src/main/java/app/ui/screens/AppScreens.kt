/*
 * Draws the bodies of several app screens: pending payments, contact search, message and picker
 * lists, option chips and menus, an amount area's notices, and privacy and notification settings.
 * Each composable reads the Compose state holders its caller passes in, and taps go to action
 * objects built from those same holders. Lists held as nullable state use null for "not loaded
 * yet", an empty list for "nothing to show", and anything else for content. Contact search and the
 * picker both use normalizeForSearch on the typed text.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Perfil
import app.ui3.appColors as appPalette
import app.ui3.ItemComposables.EmptyState as emptyMessage
import app.ui.components.EmptyState as emptyState
import app.ui.screens.screenHint as hint
import app.ui3.ItemComposables.LoadingIndicator as loadingIndicator
import app.ui3.ItemComposables.SettingsItem as menuItem
import app.ui3.ErrorBanner as messageBanner
import app.ui.components.LoadingPlaceholder as placeholderList
import app.ui3.SearchTextField as searchField
import app.ui3.ItemComposables.SettingsItem as settingsRow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Text as ChipLabel
import nav.AppNavigator
import options.OptionCatalog
import app.chat.ChatSettings
import app.notifications.NotificacionesUtil
import settings.NotificationListContent
import settings.PrivacyToggle
import verification.showVisibilityOptions as visibilitySetting
import shared.ChipSelectAction
import shared.PickerListContent
import shared.PickerState
import app.chat.ui.ValueUpdate as QueryInput
import app.chat.ui.ValueUpdate as QueryUpdate
import system.SystemSettingsAction
import java.text.Normalizer

// Lowercases, strips accents and trims, so searches ignore case and diacritics.
private fun normalizeForSearch(text: String): String {
    // Lowercasing first and then NFD decomposition splits an accented letter into its base letter
    // plus a separate combining mark, e.g. "José " becomes "jose" followed by a combining acute
    // accent and a space.
    val decomposed = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
    // \p{Mn} matches nonspacing combining marks, so removing them leaves only base letters, and
    // trimming turns "José " into "jose"; ñ also decomposes, so it matches a plain n.
    return Regex("\\p{Mn}+").replace(decomposed, "").trim()
}

/**
 * Shows pending payments in one of three states read from payments: a loading indicator while the
 * list is null, the message banner and an empty notice when it is empty, and otherwise a full-size
 * lazy list.
 */
@Composable
fun showPendingPayments(
    padding: PaddingValues,
    navigator: AppNavigator,
    scope: CoroutineScope,
    payments: MutableState<List<*>?>,
    message: MutableState<String?>,
) {
    val value = payments.value
    if (value == null) {
        loadingIndicator()
    } else if (value.isEmpty()) {
        // The caller's padding is applied before the fixed 20dp, so the two margins add up.
        Column(Modifier.padding(padding).padding(20.dp)) {
            messageBanner(message.value)
            emptyMessage("No tienes pagos por confirmar. En Parlo Web, en Dinero \u203a Enviar dinero, puedes preparar uno.")
        }
    } else {
        // No banner is drawn in this branch; the list content instead receives the message,
        // navigator, scope and the same payments state.
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            content = PaymentListContent(value, message, navigator, scope, payments, 1),
        )
    }
}

/**
 * Shows a search box over the contacts and filters them again on every recomposition. While
 * loading is true a placeholder replaces the results, even if contacts already match; when nothing
 * matches, an empty state offers a button whose action is NavAction.
 */
@Composable
fun showContactFilter(
    padding: PaddingValues,
    contacts: SnapshotStateList<Contacto>,
    navigator: AppNavigator,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    Column(Modifier.padding(padding)) {
        // Updates from the field go through QueryUpdate, which is built on the same query state
        // that the filter below reads.
        searchField(
            query.value,
            QueryUpdate(query, 24),
            "Buscar",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // A blank normalized query matches every contact, and a query of only spaces trims to
        // empty and matches all as well.
        val filtro = normalizeForSearch(query.value)
        // Each contact is matched on its display name and torokey joined by a space, with a
        // missing torokey treated as empty; the match is a substring test, so "jose" and also
        // "ose" find a display name of "José Ruiz".
        val coincidencias = contacts.filter { contacto ->
            filtro.isBlank() || normalizeForSearch(
                "${contacto.nombreMostrar} ${contacto.torokey ?: ""}"
            ).contains(filtro)
        }
        // Loading is checked before the match count, so an empty result during a load shows the
        // placeholder rather than the empty state.
        if (loading.value) {
            placeholderList(8)
        } else if (coincidencias.isEmpty()) {
            emptyState(
                kb.j_2.b(),
                "Sin contactos",
                "Busque personas por su ParloKey, correo o celular.",
                "Buscar personas",
                onAction = NavAction(navigator, 16),
            )
        } else {
            // Only the filtered matches reach the list, not the full contacts.
            LazyColumn(content = ContactListContent(1, coincidencias, navigator))
        }
    }
}

/**
 * Shows the messages in a list capped at 520dp tall, with a placeholder drawn above it while
 * loading is true.
 */
@Composable
fun showMessageList(
    source: Any,
    mensaje: Mensaje,
    loading: MutableState<Boolean>,
    items: SnapshotStateList<*>,
) {
    // There is no else here: the list below is drawn during loading too, so the placeholder and
    // existing items appear together.
    if (loading.value) {
        placeholderList(3)
    }
    // The height cap gives the lazy list a finite maximum size instead of letting it take
    // unbounded height.
    LazyColumn(
        Modifier.heightIn(max = 520.dp),
        content = MessageListContent(source, items, mensaje, 6),
    )
}

/**
 * Draws a search field and, below it, a list capped at 460dp whose content gets the items, the
 * normalized query, the picker and the onPicked callback.
 */
@Composable
fun showSearchPicker(
    picker: PickerState,
    onPicked: () -> Unit,
    query: MutableState<String>,
    items: SnapshotStateList<*>,
) {
    searchField(query.value, QueryInput(query, 20), "Buscar", Modifier.padding(horizontal = 20.dp))
    // The list content receives the query already lowercased, stripped of accents and trimmed, not
    // the raw query.value.
    val filtro = normalizeForSearch(query.value)
    LazyColumn(
        Modifier.heightIn(max = 460.dp),
        content = PickerListContent(items, filtro, picker, onPicked, 4),
    )
}

/**
 * Draws one filter chip per key and label pair; a chip shows as selected when its key equals
 * selected.value, so a null selection leaves every chip unselected and repeated keys are selected
 * together.
 */
@Composable
fun showOptionChips(
    options: List<Pair<String, String>>,
    selected: MutableState<String?>,
    formState: MutableState<*>,
    resultState: MutableState<*>,
) {
    for ((key, label) in options) {
        // Each click goes to a ChipSelectAction holding the chip's key and the selected, form and
        // result states; selected chips take the palette's accent container and accent label
        // colors.
        FilterChip(
            selected = selected.value == key,
            onClick = ChipSelectAction(key, selected, formState, resultState, 9),
            label = { ChipLabel(label) },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = appPalette().accentContainer,
                selectedLabelColor = appPalette().accent,
            ),
        )
    }
}

/**
 * Stacks up to four notices 8dp apart: the message banner, the notice text when it is not null, a
 * progress hint while busyAction is "constancia", and a danger-colored warning when the person is
 * blocked.
 */
@Composable
fun showAmountRow(
    persona: CuentaPersona?,
    message: State<String?>,
    notice: State<String?>,
    busyAction: State<String?>,
) {
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        messageBanner(message.value)
        notice.value?.let { hint(it) }
        if (busyAction.value == "constancia") {
            hint("Preparando la constancia...")
        }
        // Comparing with true treats a null persona as not blocked, so the warning stays hidden
        // until the account data says otherwise.
        if (persona?.bloqueado == true) {
            hint(
                "Hay un bloqueo entre ustedes: no se anotan deudas nuevas y no se envian recordatorios. Lo anotado sigue en el cuaderno.",
                appPalette().danger,
            )
        }
    }
}

/**
 * Lists every entry of OptionCatalog.options as a menu item; the entry whose key equals
 * selected.value gets a check mark and the accent color, and the rest use the normal text color.
 */
@Composable
fun showOptionMenu(
    selected: MutableState<String>,
    items: SnapshotStateList<*>,
    menuState: MutableState<*>,
    extraState: MutableState<*>,
) {
    for ((key, label, icon) in OptionCatalog.options) {
        // Two spaces separate the label from the mark, so an entry labeled "Claro" reads "Claro
        // ✓" when it is selected.
        val text = label + if (key == selected.value) "  \u2713" else ""
        val color = if (key == selected.value) appPalette().accent else appPalette().text
        // Clicks go to OptionSelectAction with the entry's key and the items, menu, selected and
        // extra states.
        menuItem(
            icon,
            text,
            color = color,
            onClick = OptionSelectAction(key, items, menuState, selected, extraState),
        )
    }
}

/**
 * Shows privacy controls in a vertically scrolling column: six visibility settings, each given a
 * label, a field name, the profile's current value and a short tag, followed by three switches.
 * Every visibility setting receives the scope, message and saving states, and each switch uses
 * PrivacyToggle with its own index.
 */
@Composable
fun showPrivacySettings(
    padding: PaddingValues,
    scope: CoroutineScope,
    message: MutableState<String?>,
    profile: State<Perfil?>,
    saving: MutableState<Pair<String, String>?>,
) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(horizontal = 20.dp)) {
            messageBanner(message.value)
        }
        // The profile value passes through as is, so a missing profile or field reaches the
        // setting as null.
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien ve mi ultima conexion",
            "ver_ultima_conexion",
            profile.value?.verUltimaConexion,
            "ultima_conexion",
        )
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien ve cuando estoy en linea",
            "ver_en_linea",
            profile.value?.verEnLinea ?: "todos",
            "en_linea",
        )
        hint("Puede mostrar \"En linea\" a todos y ocultar su ultima conexion, igual que en otras apps de mensajeria.")
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien ve mi foto",
            "ver_foto",
            profile.value?.verFoto,
            "foto",
        )
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien ve mi estado / descripcion",
            "ver_bio",
            profile.value?.verBio,
            "bio",
        )
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien me puede agregar a grupos",
            "quien_me_agrega_grupos",
            profile.value?.quienMeAgregaGrupos,
            "grupos",
        )
        // Only this visibility setting gets an onChanged handler, PrivacyToggle with index 0,
        // while the switches below use 1, 2 and 3.
        visibilitySetting(
            scope,
            message,
            saving,
            "Quien me puede llamar",
            "quien_me_llama",
            profile.value?.quienMeLlama ?: "todos",
            "llamadas",
            onChanged = PrivacyToggle(scope, message, 0),
        )
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Me encuentran por mi celular")
                Text(
                    "Si lo apaga, solo lo encuentran por su ParloKey",
                    color = appPalette().muted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Checking != false shows the switch as on when the profile or the field is null; the
            // correo and lectura switches follow the same rule.
            Switch(
                checked = profile.value?.buscableCelular != false,
                onCheckedChange = PrivacyToggle(scope, message, 1),
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Me encuentran por mi correo")
            }
            Switch(
                checked = profile.value?.buscableCorreo != false,
                onCheckedChange = PrivacyToggle(scope, message, 2),
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Confirmaciones de lectura")
                Text(
                    "Si las desactiva, tampoco vera las de los demas",
                    color = appPalette().muted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Switch(
                checked = profile.value?.confirmacionesLectura != false,
                onCheckedChange = PrivacyToggle(scope, message, 3),
            )
        }
    }
}

/**
 * Shows notification settings: a row and a clickable row that both open system settings through
 * SystemSettingsAction, a switch for the muuu sound, the message banner, and then the notification
 * list in the same three states as pending payments.
 */
@Composable
fun showNotificationSettings(
    padding: PaddingValues,
    notifications: MutableState<List<*>?>,
    context: Context,
    message: State<String?>,
    selection: MutableState<*>,
) {
    // The list is read once here, so every branch below works on the same value during this
    // composition.
    val value = notifications.value
    Column(Modifier.fillMaxSize().padding(padding)) {
        settingsRow(
            kb.wb_2.b(),
            "Sonidos y avisos del telefono",
            "Configurar en Android",
            onClick = SystemSettingsAction(context, 2),
        )
        // The whole row opens settings with index 3, but the Switch inside handles its own taps,
        // so touching the switch toggles the sound instead of opening settings.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = SystemSettingsAction(context, 3))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Sonido \"muuu\" en los mensajes")
                Text(
                    "El tono de Parlo. Cada chat puede tener su tono en su menu \u203a Tono de los avisos.",
                    color = appPalette().muted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The switch updates ChatSettings.sonidoMuuu first, so the screen shows the change at
            // once, and then saves it under "sonido_muuu"; apply() saves in the background without
            // blocking the tap.
            Switch(
                checked = ChatSettings.sonidoMuuu.value,
                onCheckedChange = { show ->
                    ChatSettings.sonidoMuuu.value = show
                    ChatSettings.p.edit().putBoolean("sonido_muuu", show).apply()
                    // Al activarlo se reproduce el sonido como muestra
                    if (show) {
                        NotificacionesUtil.playSound(context, "muuu")
                    }
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = appPalette().onAccent,
                    checkedTrackColor = appPalette().accent,
                ),
            )
        }
        HorizontalDivider(color = appPalette().divider)
        messageBanner(message.value)
        if (value == null) {
            loadingIndicator()
        } else if (value.isEmpty()) {
            emptyMessage("No tiene notificaciones")
        } else {
            // The list content receives the selection and the same notifications state that this
            // function reads.
            LazyColumn(content = NotificationListContent(value, selection, notifications, 0))
        }
    }
}

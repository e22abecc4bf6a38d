/*
 * Builds Compose fragments for the chat screen's sheets and panels, such as action menus, search
 * and request forms, a contact picker and a payment-key chooser. None of these functions holds
 * state of its own. The caller creates the MutableState and SnapshotStateList holders, each
 * function reads them to pick what to draw, and the same holders go into the click handlers so
 * that an action can write busy, error or result values back and cause a recomposition. Each
 * handler is a small action object with an integer tag, wrapped in remember and keyed on the
 * inputs it depends on. Functions declared on ColumnScope or LazyItemScope must be called inside a
 * Column or a lazy list item.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.LlaveBrebRespuesta
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.UsuarioEncontrado
import app.ui.screens.ChatActionRow as ActionRow
import app.common.EmptyState
import componentes.ErrorText
import app.ui.screens.ChatInputField as InputField
import app.ui.components.LoadingPlaceholder
import app.ui.screens.ChatNoteText as NoteText
import app.ui3.ItemComposables.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.screens.chatPanelPalette as palette
import app.chat.ChatSettings as AppSettings
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import app.ledger.ui.CuadernoScreens.formatAmount

/**
 * Picks sheet items from the schedule's estado string. An "activo" recurring schedule gets four
 * items: pay now, skip, pause and cancel. An "activo" one-time schedule gets three, because skip
 * is left out. A "pausado" schedule gets resume and cancel. Any other estado value draws nothing.
 */
@Composable
fun ColumnScope.renderScheduledPaymentActions(
    programado: Programado,
    navController: NavController,
    scope: CoroutineScope,
    confirmCancel: MutableState<Boolean>,
    selected: MutableState<Programado?>,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    if (programado.estado == "activo") {
        // The handler is remembered on navController and programado, so it is rebuilt only when
        // one of those two changes. Tag 1 tells it apart from the cancel handler, which uses tag
        // 2.
        SheetItem(
            kb.z7_2.d(),
            "Pagar ahora",
            "Se confirma con su huella",
            onClick = remember(navController, programado) { PaymentAction(navController, programado, selected, 1) },
        )
        // Skipping is offered only for repeating schedules, which is what the "next date" subtitle
        // assumes. A frequency of "una_vez" hides the item.
        if (programado.frecuencia != "una_vez") {
            SheetItem(
                Icons.Filled.SkipNext,
                "Saltar este pago",
                "Pasa a la siguiente fecha",
                onClick = remember(scope, programado) { ScheduleAction(programado, selected, scope, busy, error, 1) },
            )
        }
        // Pause, skip and resume share ScheduleAction with the same holders. Only the tag differs
        // (2 here, 1 for skip, 3 for resume).
        SheetItem(
            k0.g_2.b(),
            "Pausar",
            onClick = remember(scope, programado) { ScheduleAction(programado, selected, scope, busy, error, 2) },
        )
    }
    if (programado.estado == "pausado") {
        SheetItem(
            kb.s_2.b(),
            "Reanudar",
            onClick = remember(scope, programado) { ScheduleAction(programado, selected, scope, busy, error, 3) },
        )
    }
    // Cancel is offered in both live states. Its handler gets confirmCancel instead of scope, busy
    // and error, and it is remembered on programado alone.
    if (programado.estado == "activo" || programado.estado == "pausado") {
        SheetItem(
            kb.z9_2.b(),
            "Cancelar el pago programado",
            color = palette().danger,
            onClick = remember(programado) { PaymentAction(2, programado, selected, confirmCancel) },
        )
    }
}

/**
 * Draws the error line first and then one of three bodies. Loading wins over emptiness, so an
 * empty list that is still loading shows the six-row placeholder and not the empty message.
 */
@Composable
fun renderHighlightsPanel(
    padding: PaddingValues,
    destacados: SnapshotStateList<*>,
    navController: NavController,
    chatId: String,
    openedMessage: MutableState<*>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    selectedMessage: MutableState<*>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        ErrorText(error.value)
        if (loading.value) {
            LoadingPlaceholder(6)
        } else if (destacados.isEmpty()) {
            EmptyState(
                kb.y6_2.b(),
                "Sin mensajes destacados",
                "Mantenga presionado un mensaje y elija Destacar para encontrarlo aqui facilmente.",
            )
        } else {
            // The content lambda is keyed on navController and chatId only. destacados is the same
            // SnapshotStateList instance from one recomposition to the next, so changes to its
            // items do not rebuild the lambda.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = remember(navController, chatId) {
                    HighlightsListContent(destacados, navController, chatId, selectedMessage, openedMessage, error, loading)
                },
            )
        }
    }
}

/**
 * Takes a query, runs a search through RequestAction and shows a result card when found holds a
 * user.
 */
@Composable
fun LazyItemScope.renderUserSearchPanel(
    scope: CoroutineScope,
    found: MutableState<UsuarioEncontrado?>,
    contactos: SnapshotStateList<*>,
    navController: NavController,
    query: MutableState<String>,
    searching: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The change handler is remembered with no keys, so it stays bound to the query holder
        // from the first composition.
        InputField(query.value, remember { QueryChange(query, 20) }, "ToroKey, correo o celular (+57...)")
        // The button is enabled only when the trimmed query has at least three characters. For
        // example, "ab " trims to "ab" and stays disabled, while " abc" trims to "abc" and enables
        // it.
        PrimaryButton(
            "Buscar",
            searching.value,
            query.value.trim().length >= 3,
            onClick = remember(scope) { RequestAction(scope, searching, error, found, query, 0) },
        )
        ErrorText(error.value)
        // found.value is copied to a local because a MutableState property cannot be smart-cast to
        // non-null.
        val encontrado = found.value
        if (encontrado != null) {
            SurfaceCard {
                FoundUserCard(encontrado, scope, contactos, navController, found, error)
            }
        }
    }
}

/**
 * Collects an optional amount and a note and sends them through LaunchAction, which gets onSend,
 * onDone and the same holders. onChangeKey is passed straight to the secondary button.
 */
@Composable
fun ColumnScope.renderChargeRequestPanel(
    onSend: Function3<*, *, *, *>,
    onDone: () -> Unit,
    onChangeKey: () -> Unit,
    sending: MutableState<Boolean>,
    valor: MutableState<String>,
    nota: MutableState<String>,
    error: MutableState<String?>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Remembered with no keys, so the setter stays tied to the valor holder from the first
        // composition. The note field below gets a second setter with tag 1.
        val setValor = remember { FieldSetter(valor, 0) }
        // Parsed once per recomposition so that the supporting text can show "= " followed by the
        // formatted amount. When normalizeAmount returns null, no supporting text is shown.
        val monto = normalizeAmount(valor.value)
        InputField(
            valor.value,
            setValor,
            "Valor a cobrar (opcional)",
            keyboardType = KeyboardType.Number,
            supportingText = if (monto != null) "= " + formatAmount(monto) else null,
        )
        InputField(nota.value, remember { FieldSetter(nota, 1) }, "Nota (opcional, ej. mercado de la semana)")
        NoteText("GalbeLia no mueve el dinero. La otra persona copia su llave y paga desde la app de su banco; su banco le mostrara su nombre para que confirme que le paga a usted. Cuando pague, le avisa con \"Ya pagu\u00e9\".")
        ErrorText(error.value)
        // Sending is allowed either when the amount field is blank, since the amount is optional,
        // or when the text normalizes to a non-null amount. Text that does not normalize keeps the
        // button disabled.
        PrimaryButton(
            "Enviar en el chat",
            sending.value,
            valor.value.isBlank() || normalizeAmount(valor.value) != null,
            onClick = remember(onSend, onDone) { LaunchAction(onSend, sending, error, valor, nota, onDone) },
        )
        SecondaryButton("Elegir o cambiar mi llave", onClick = onChangeKey)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * A single row that switches a person's reminders between silenced and active. The icon and the
 * label flip together.
 */
@Composable
fun LazyItemScope.renderReminderMuteRow(
    persona: CuentaPersona?,
    scope: CoroutineScope,
    personaId: String,
    sheet: MutableState<*>,
    selected: MutableState<*>,
    busy: MutableState<*>,
    error: MutableState<*>,
) {
    // A null persona, or a null silenciado, counts as not silenced, so the row offers to silence.
    val silenciado = persona?.silenciado == true
    val ico = if (silenciado) f0.d_2.b() else gb.c_2.b()
    val etiqueta = if (silenciado) "Volver a recibir recordatorios" else "Silenciar sus recordatorios"
    ActionRow(
        ico,
        etiqueta,
        "La deuda sigue en el cuaderno",
        onClick = remember(scope, personaId, persona) {
            // Tag 3 selects this reminder action. The handler is rebuilt when scope, personaId or
            // persona changes, so a toggled persona produces a fresh handler.
            ReminderAction(personaId, persona, selected, busy, scope, error, sheet, 3)
        },
    )
}

/**
 * Asks for a free-text reason and hands it to onSubmit through ReasonSubmitAction. Here error and
 * sending are only read, as read-only State, to show the message and the button's busy state.
 */
@Composable
fun ColumnScope.renderReasonField(
    prompt: String,
    buttonLabel: String,
    scope: CoroutineScope,
    onSubmit: Function2<*, *, *>,
    motivo: MutableState<String>,
    error: State<String?>,
    sending: State<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = prompt, color = palette().textMuted)
        InputField(motivo.value, remember { FieldSetter(motivo, 27) }, "Motivo", minLines = 2)
        ErrorText(error.value)
        // The submit button needs at least three non-blank characters. For example, " ok " trims
        // to "ok", which has length 2, so the button stays disabled.
        PrimaryButton(
            buttonLabel,
            sending.value,
            motivo.value.trim().length >= 3,
            onClick = remember(scope, onSubmit) { ReasonSubmitAction(scope, sending, error, onSubmit, motivo, 7) },
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Splits the menu on ownership. Only esMio == true shows the viewer and delete items. A false or
 * null value is treated as someone else's status and shows the profile and silence items.
 */
@Composable
fun ColumnScope.renderStatusMenu(
    estado: Estado,
    scope: CoroutineScope,
    navController: NavController,
    menuVisible: MutableState<Boolean>,
    viewers: MutableState<*>,
    confirmDelete: MutableState<*>,
    silenced: MutableState<*>,
) {
    if (estado.esMio == true) {
        // Tag 0 makes StatusAction use the viewers holder. The silence item below reuses
        // StatusAction with tag 1 and the silenced holder.
        SheetItem(
            kb.l7_2.e(),
            "Ver quien lo vio",
            onClick = remember(estado, scope) { StatusAction(estado, scope, menuVisible, viewers, 0) },
        )
        // Remembered with no keys, because the handler only touches the menuVisible and
        // confirmDelete holders.
        SheetItem(
            kb.oa_2.b(),
            "Eliminar estado",
            color = palette().danger,
            onClick = remember { ConfirmDeleteAction(menuVisible, confirmDelete, 7) },
        )
    } else {
        SheetItem(
            kb.k_2.d(),
            "Ver perfil",
            onClick = remember(estado, navController) { OpenProfileAction(estado, menuVisible, navController, 0) },
        )
        // The label follows the current silenced flag, so the same item either silences or
        // restores the status.
        val silencio = if (estado.silenciado == true) "Dejar de silenciar" else "Silenciar sus estados"
        SheetItem(
            kb.b8_2.b(),
            silencio,
            onClick = remember(estado, scope) { StatusAction(estado, scope, menuVisible, silenced, 1) },
        )
    }
}

/**
 * Explains how to link a computer, starts a QR scan through the scanner, offers a short-code path
 * through showShortCode and shows a caution note.
 */
@Composable
fun LazyItemScope.renderQrScanner(
    context: Context,
    scope: CoroutineScope,
    scanner: h.i_2,
    showShortCode: MutableState<Boolean>,
    reading: MutableState<Boolean>,
    error: MutableState<String?>,
    pending: MutableState<*>,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(palette().surfaceHigh)
                .padding(18.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(kb.ga_2.b(), null, tint = palette().accent)
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = "Usa GalbeLia en tu computador", style = MaterialTheme.typography.titleMedium)
                }
                // The web client lives on the API host without its "api." prefix.
                val webHost = runCatching {
                    // A stored value that has no scheme, such as "example.com/api", parses with a
                    // null host. removePrefix then throws inside runCatching, so that value also
                    // falls back to the default text.
                    URI(AppSettings.prefs.getString("url_base", null) ?: "https://api.service.example/api/v2/").host.removePrefix("api.")
                }.getOrNull()
                // runCatching turns any exception into null, so the text falls back to "galbelia".
                // For example, host "api.service.example" loses its leading "api." and the step
                // reads "service.example/web". A host without that prefix is left unchanged.
                StepRow(1, "En el computador abre la p\u00e1gina de GalbeLia Web (" + (webHost ?: "galbelia") + "/web).")
                StepRow(2, "Toca \u00abEscanear c\u00f3digo QR\u00bb y apunta a la pantalla.")
                StepRow(3, "El computador muestra un n\u00famero: t\u00f3calo aqu\u00ed y confirma con tu huella.")
            }
        }
        // While reading.value is true, the label changes to the reading text and the same flag is
        // passed as the button's second argument.
        val etiqueta = if (reading.value) "Leyendo\u2026" else "Escanear c\u00f3digo QR"
        PrimaryButton(
            etiqueta,
            reading.value,
            onClick = remember(context, scope, scanner) {
                // Rebuilt when context, scope or scanner changes. The scanner can be replaced
                // without the button keeping an old one.
                LaunchAction(context, error, scope, reading, pending, scanner, 12)
            },
        )
        // Remembered with no keys, because it only needs the showShortCode holder, tagged 11.
        SecondaryButton("Escribir el c\u00f3digo corto", onClick = remember { ShowCodeAction(showShortCode, 11) })
        ErrorText(error.value)
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                uh.l_2.a(),
                null,
                Modifier.size(16.dp).padding(top = 2.dp),
                tint = palette().textMuted,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Desde el computador puedes chatear, llamar y ver tu billetera. Los pagos y los cambios de seguridad solo se hacen en este tel\u00e9fono. Nunca escanees un c\u00f3digo que te env\u00ede otra persona.",
                color = palette().textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows selectable contacts and a save button. A null contacts value means the list is not loaded
 * yet, so a four-row placeholder is shown. The save area is drawn in every case.
 */
@Composable
fun ColumnScope.renderContactList(
    selected: SnapshotStateList<*>,
    scope: CoroutineScope,
    chatId: String,
    onDone: () -> Unit,
    contacts: MutableState<List<*>?>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    val cargado = contacts.value
    if (cargado == null) {
        LoadingPlaceholder(4)
    } else {
        // With weight(1f, fill = false), the list takes at most the space left over and may be
        // shorter, so the save column below stays visible.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            content = remember(cargado) { ContactListContent(21, cargado as List<com.galbelia.app.datos.Contacto>, selected) },
        )
        // An empty loaded list still composes the LazyColumn and then adds this message below it.
        if (cargado.isEmpty()) {
            Text(text = "Todavia no tiene contactos.", modifier = Modifier.padding(20.dp), color = palette().textMuted)
        }
    }
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
        ErrorText(error.value)
        // The label counts the current selection, so two picked contacts read "Guardar (2)". The
        // button stays enabled even when nothing is selected.
        PrimaryButton(
            "Guardar (" + selected.size + ")",
            saving.value,
            onClick = remember(scope, chatId, onDone) {
                LaunchAction(scope, saving, onDone, chatId, selected, error, 17)
            },
        )
    }
}

/**
 * Explains payment keys and lets the user pick which verified datum to share. result, busy, error
 * and message are shared by every option handler and by the stop-sharing button.
 */
@Composable
fun ColumnScope.renderBrebPanel(
    respuesta: LlaveBrebRespuesta,
    navController: NavController,
    scope: CoroutineScope,
    result: MutableState<*>,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    message: MutableState<String?>,
) {
    Text(
        text = "Bre-B es el sistema de pagos inmediatos de Colombia. Su llave es el dato con el que le pagan desde cualquier banco o billetera (celular, cedula o correo), sin dar numeros de cuenta.",
        color = palette().textMuted,
    )
    NoteText("GalbeLia no mueve el dinero: comparte su llave en el chat y quien le paga lo hace desde la app de su banco.")
    val llave = respuesta.llave
    // The chooser is shown when there is no key yet or when habilitado is true or null. Only an
    // explicit false goes to the unavailable note at the end.
    if (llave == null || llave.habilitado != false) {
        Text(text = "Elija su llave", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
        for (opcion in respuesta.opciones.orEmpty()) {
            // An option counts as selected when its tipo equals the current key's tipo. It counts
            // as available only when disponible is exactly true, so null is treated as
            // unavailable.
            val seleccionada = respuesta.llave?.tipo == opcion.tipo
            val disponible = opcion.disponible == true
            // The row's click is enabled only for an available, unselected option while busy is
            // false. Tapping the current key or a disabled option does nothing.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (seleccionada) palette().surfaceHigh else palette().surface)
                    .clickable(
                        enabled = disponible && !busy.value && !seleccionada,
                        onClick = remember(scope, opcion) {
                            KeyChoiceAction(opcion, scope, busy, error, message, result, 0)
                        },
                    )
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio gets its own handler with tag 1. When it would be a no-op, onClick is
                // set to null, so the radio does not react.
                RadioButton(
                    selected = seleccionada,
                    onClick = if (disponible && !seleccionada) {
                        remember(scope, opcion) { KeyChoiceAction(opcion, scope, busy, error, message, result, 1) }
                    } else {
                        null
                    },
                    enabled = disponible,
                    colors = RadioButtonDefaults.colors(selectedColor = palette().accent),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The three known types get display names. An unknown tipo is shown as it
                    // stands, and a null tipo shows an empty label.
                    val etiqueta = when (opcion.tipo) {
                        "celular" -> "Celular"
                        "correo" -> "Correo"
                        "cedula" -> "Cedula"
                        else -> opcion.tipo ?: ""
                    }
                    Text(
                        text = etiqueta,
                        color = if (disponible) palette().text else palette().textDisabled,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = opcion.mascara ?: "",
                        color = if (disponible) palette().textMuted else palette().textDisabled,
                    )
                    // Unavailable options explain why: the server's ayuda text if present,
                    // otherwise a default "not verified" message.
                    if (!disponible) {
                        Text(
                            text = opcion.ayuda ?: "Todavia no esta verificado",
                            color = palette().warning,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
        // The holder's name appears only after a key with a titular is set, so it tells the user
        // what payers will see.
        val titular = respuesta.llave?.titular
        if (titular != null) {
            Text(
                text = "Al compartirla, quien le paga vera su nombre como \"" + titular + "\". Su banco le mostrara a esa persona el mismo nombre: asi confirma que le paga a usted.",
                color = palette().textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        NoteText(
            "Importante: debe ser la misma llave que tiene inscrita en su banco o billetera. Si no la ha inscrito, hagalo primero en la app de su banco.",
            palette().warning,
        )
        val opciones = respuesta.opciones.orEmpty()
        // The verify-identity link appears whenever no available cedula option exists. That covers
        // both a missing cedula option and one marked unavailable.
        if (opciones.none { it.tipo == "cedula" && it.disponible == true }) {
            Text(
                text = "Para usar su cedula como llave, primero verifique su identidad.",
                modifier = Modifier.clickable(onClick = remember(navController) { NavigateAction(navController, 18) }),
                color = palette().textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        ErrorText(error.value)
        // message.value is copied to a local so that it can be smart-cast before being passed to
        // NoteText.
        val aviso = message.value
        if (aviso != null) {
            NoteText(aviso)
        }
        // Stop-sharing appears only while a key with a type is set, and it is disabled during any
        // pending action. RequestAction tag 3 selects this request.
        if (respuesta.llave?.tipo != null) {
            SecondaryButton(
                "Dejar de compartir mi llave",
                enabled = !busy.value,
                onClick = remember(scope) { RequestAction(scope, busy, error, message, result, 3) },
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = "Para su seguridad", fontWeight = FontWeight.Medium)
            Text(
                text = "\u2022 Nunca comparta claves, codigos ni la clave de su banco: la llave sirve solo para recibir.",
                color = palette().textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "\u2022 Si alguien dice que le consigno \"por error\" y le pide devolver, no devuelva desde GalbeLia: revise su banco y gestionelo con su banco.",
                color = palette().textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    } else {
        // Reached only when the current key's habilitado is explicitly false. No options, errors
        // or buttons are drawn then.
        NoteText("Compartir la llave Bre-B no esta disponible en este momento.", palette().warning)
    }
}

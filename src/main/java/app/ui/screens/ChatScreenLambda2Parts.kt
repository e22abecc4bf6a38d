package app.ui.screens

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.StatusRepository
import app.ui3.Usuario
import app.ui3.appColors
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.OpcionBreb
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The pieces ChatScreenLambda2.kt's panels call, written from those calls (their names, the
 * arguments they are handed and the readable screens doing the same jobs).
 */

/** The panels' colours, as ChatScreenLambda2.kt reads them (`palette().x`), from [appColors]. */
class ChatPanelColors internal constructor() {
    val danger: Color @Composable get() = appColors().danger
    val textMuted: Color @Composable get() = appColors().textMuted
    val surfaceHigh: Color @Composable get() = appColors().surfaceVariant
    val surface: Color @Composable get() = appColors().surface
    val accent: Color @Composable get() = appColors().accent
    val text: Color @Composable get() = appColors().text
    val textDisabled: Color @Composable get() = appColors().textHint
    val warning: Color @Composable get() = appColors().warning
}

private val chatPanelColors = ChatPanelColors()

/** The panels' colours (imported by ChatScreenLambda2.kt as `palette`). */
fun chatPanelPalette(): ChatPanelColors = chatPanelColors

/** A bottom-sheet entry: [icon], [title] and an optional [subtitle]; [color] tints it (the default colours otherwise). */
@Composable
fun SheetItem(icon: ImageVector, title: String, subtitle: String? = null, color: Color = Color.Unspecified, onClick: () -> Unit) {
    val tint = if (color == Color.Unspecified) appColors().text else color
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = tint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = tint)
            if (subtitle != null) Text(subtitle, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A list row with an [icon] (a real or a stand-in ImageVector), a [title] and a [subtitle]. */
@Composable
fun ChatActionRow(icon: Any, title: String, subtitle: String?, onClick: () -> Unit) {
    val vector = n3.ImageVector.toImageVector(icon) ?: return
    SheetItem(vector, title, subtitle, onClick = onClick)
}

/** A rounded card around [content]. */
@Composable
fun SurfaceCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = appColors().surface),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/** A labelled text field; [supportingText] shows under it, [keyboardType] picks the keyboard. */
@Composable
fun ChatInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    supportingText: String? = null,
    minLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = supportingText?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        minLines = minLines,
    )
}

/** A small notice in [color] (the muted colour by default). */
@Composable
fun ChatNoteText(text: String, color: Color = Color.Unspecified) {
    Text(
        text,
        color = if (color == Color.Unspecified) appColors().textMuted else color,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** A numbered step: [number] in a circle, then [text]. */
@Composable
fun StepRow(number: Int, text: String) {
    Row(verticalAlignment = Alignment.Top) {
        Text(
            number.toString(),
            Modifier.size(22.dp).padding(top = 1.dp),
            color = appColors().accent,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(8.dp))
        Text(text, color = appColors().textMuted, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The user a search found: name and ToroKey; "Agregar a contactos" (contacts, then into
 * [contactos]) unless already a contact, and "Ver perfil" (the [Usuario] route).
 */
@Composable
fun FoundUserCard(
    encontrado: UsuarioEncontrado,
    scope: CoroutineScope,
    contactos: SnapshotStateList<*>,
    navController: NavController,
    found: MutableState<UsuarioEncontrado?>,
    error: MutableState<String?>,
) {
    Text(listOfNotNull(encontrado.nombres, encontrado.apellidos).joinToString(" "), fontWeight = FontWeight.SemiBold)
    encontrado.torokey?.let { Text("@$it", color = appColors().textMuted) }
    if (encontrado.esMiContacto != true) {
        app.ui.components.SecondaryButton("Agregar a contactos") {
            scope.launch {
                try {
                    val nuevo = apiCall { it.agregarContacto(mapOf("usuario_uuid" to encontrado.uuid)) }
                    @Suppress("UNCHECKED_CAST")
                    (contactos as SnapshotStateList<Any?>).add(nuevo)
                    found.value = encontrado.copy(esMiContacto = true)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    error.value = errorMessage(e)
                }
            }
        }
    }
    encontrado.uuid?.let { uuid -> app.ui.components.SecondaryButton("Ver perfil") { navController.navigate(Usuario(uuid)) } }
}

/**
 * The starred messages (Mensaje) of a chat as list rows: a tap puts the message in [openedMessage],
 * a long press in [selectedMessage] (its sheet).
 */
@OptIn(ExperimentalFoundationApi::class)
class HighlightsListContent(
    private val destacados: SnapshotStateList<*>,
    private val navController: NavController,
    private val chatId: String,
    private val selectedMessage: MutableState<*>,
    private val openedMessage: MutableState<*>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(destacados.toList()) { item ->
            val mensaje = item as Mensaje
            Column(
                Modifier.fillMaxWidth()
                    .combinedClickable(
                        onClick = { (openedMessage as MutableState<Any?>).value = mensaje },
                        onLongClick = { (selectedMessage as MutableState<Any?>).value = mensaje },
                    )
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                Text(mensaje.contenido ?: "", maxLines = 3)
            }
        }
    }
}

/** A text field's onValueChange: the text goes into [state] ([kind] names the field). */
class QueryChange(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** The same for the form fields ([kind] names the field). */
class FieldSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/**
 * Kind 0: the user search ([searchUser] over [query], the result into [found]). Kind 3: stops
 * sharing the Bre-B key (breb with no tipo): [result] takes the answer, [found] a message.
 */
@Suppress("UNCHECKED_CAST")
class RequestAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val found: MutableState<*>,
    private val query: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            searchUser(scope, query as MutableState<String>, {}, busy, error, found as MutableState<UsuarioEncontrado?>)
            return
        }
        busy.value = true
        error.value = null
        scope.launch {
            try {
                (query as MutableState<Any?>).value = apiCall { it.fijarLlaveBreb(mapOf("tipo" to null)) }
                (found as MutableState<Any?>).value = "Ya no comparte su llave"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }
}

/** Picks [opcion] as the user's Bre-B key (breb); [result] takes the answer, [message] says so. */
class KeyChoiceAction(
    private val opcion: OpcionBreb,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val message: MutableState<String?>,
    private val result: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        busy.value = true
        error.value = null
        message.value = null
        scope.launch {
            try {
                (result as MutableState<Any?>).value = apiCall { it.fijarLlaveBreb(mapOf("tipo" to opcion.tipo)) }
                message.value = "Llave guardada"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }
}

/**
 * A scheduled payment's sheet entries. (nav, programado, selected, 1): "Pagar ahora" closes the
 * sheet and opens the send form for it ([ScheduleLambda]'s kind 1). (2, programado, selected,
 * confirm): closes the sheet and asks to confirm the cancellation.
 */
class PaymentAction private constructor(
    private val kind: Int,
    private val navController: NavController?,
    private val programado: Programado,
    private val selected: MutableState<*>,
    private val confirm: MutableState<Boolean>?,
) : () -> Unit {
    constructor(navController: NavController, programado: Programado, selected: MutableState<*>, kind: Int) :
        this(kind, navController, programado, selected, null)

    constructor(kind: Int, programado: Programado, selected: MutableState<*>, confirm: MutableState<Boolean>) :
        this(kind, null, programado, selected, confirm)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = null
        if (kind == 1) ScheduleLambda(1, navController!!, programado, false).invoke() else confirm!!.value = true
    }
}

/**
 * A scheduled payment's skip (1), pause (2) and resume (3): actualizarProgramado with that accion;
 * the sheet closes; [busy] is on while it runs, a failure's text goes to [error].
 */
class ScheduleAction(
    private val programado: Programado,
    private val selected: MutableState<*>,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val uuid = programado.uuid ?: return
        val accion = when (kind) {
            1 -> "saltar"
            2 -> "pausar"
            else -> "reanudar"
        }
        (selected as MutableState<Any?>).value = null
        busy.value = true
        error.value = null
        scope.launch {
            try {
                apiCall { it.actualizarProgramado(uuid, mapOf("accion" to accion)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }
}

/**
 * Kind 3: mutes (or unmutes) a ledger person's reminders (ledger/people/{uuid}/mute); [selected]
 * takes the answer's person, the [sheet] closes.
 */
class ReminderAction(
    private val personaId: String,
    private val persona: CuentaPersona?,
    private val selected: MutableState<*>,
    private val busy: MutableState<*>,
    private val scope: CoroutineScope,
    private val error: MutableState<*>,
    private val sheet: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sheet as MutableState<Any?>).value = null
        (busy as MutableState<Any?>).value = true
        scope.launch {
            try {
                val detalle = apiCall { it.silenciarCuaderno(personaId, mapOf("silenciar" to (persona?.silenciado != true))) }
                (selected as MutableState<Any?>).value = detalle
                (error as MutableState<Any?>).value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as MutableState<Any?>).value = errorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }
}

/**
 * Sends the reason: [onSubmit] gets the trimmed [motivo] and a callback that takes the error
 * (null when it went out); [sending] is on until then.
 */
class ReasonSubmitAction(
    private val scope: CoroutineScope,
    private val sending: State<Boolean>,
    private val error: State<String?>,
    private val onSubmit: Function2<*, *, *>,
    private val motivo: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sending as? MutableState<Boolean>)?.value = true
        (error as? MutableState<String?>)?.value = null
        (onSubmit as (String, (String?) -> Unit) -> Any?).invoke(motivo.value.trim()) { failure ->
            (sending as? MutableState<Boolean>)?.value = false
            (error as? MutableState<String?>)?.value = failure
        }
    }
}

/** Closes the status menu and asks to confirm the deletion. */
class ConfirmDeleteAction(private val menuVisible: MutableState<Boolean>, private val confirm: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        menuVisible.value = false
        (confirm as MutableState<Any?>).value = true
    }
}

/**
 * A status's menu: kind 0 loads who saw it (stories/{uuid}/viewers) into [target]; kind 1 mutes or
 * unmutes its author's statuses ([StatusRepository.setMuted]) and puts the new flag in [target].
 */
class StatusAction(
    private val estado: Estado,
    private val scope: CoroutineScope,
    private val menuVisible: MutableState<Boolean>,
    private val target: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        menuVisible.value = false
        scope.launch {
            try {
                if (kind == 0) {
                    val uuid = estado.estadoUuid ?: return@launch
                    (target as MutableState<Any?>).value = apiCall { it.vistasEstado(uuid) }.data.orEmpty()
                } else {
                    val muted = estado.silenciado != true
                    StatusRepository.setMuted(estado.usuarioUuid, muted)
                    (target as MutableState<Any?>).value = muted
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}

/** Closes the status menu and opens its author's profile (the [Usuario] route). */
class OpenProfileAction(
    private val estado: Estado,
    private val menuVisible: MutableState<Boolean>,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuVisible.value = false
        estado.usuarioUuid?.let { navController.navigate(Usuario(it)) }
    }
}

/** Shows the short-code entry ([show] true). */
class ShowCodeAction(private val show: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        show.value = true
    }
}

/** Kind 18: opens the identity verification ([nav.Kyc]). */
class NavigateAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(nav.Kyc)
    }
}

/**
 * Three buttons of the panels, told apart by the constructor:
 * - (send, sending, error, valor, nota, onDone): the charge request goes into the chat through
 *   [send] (amount or null, note or null, a callback taking the error); done closes the panel;
 * - (context, error, scope, reading, pending, scanner, 12): opens the QR scanner ([ScanLaunchAction]'s
 *   kind 0 over [scanner]); reading is on until its result comes back;
 * - (scope, saving, onDone, chatId, selected, error, 17): adds the [selected] contacts to the chat
 *   (chats/{uuid}/members), then done.
 */
@Suppress("UNCHECKED_CAST")
class LaunchAction private constructor(private val run: () -> Unit) : () -> Unit {
    constructor(
        send: Function3<*, *, *, *>, sending: MutableState<Boolean>, error: MutableState<String?>,
        valor: MutableState<String>, nota: MutableState<String>, onDone: () -> Unit,
    ) : this({
        sending.value = true
        error.value = null
        val monto = valor.value.takeIf { it.isNotBlank() }?.let { normalizeAmount(it) }
        (send as (String?, String?, (String?) -> Unit) -> Any?).invoke(monto, nota.value.trim().ifBlank { null }) { failure ->
            sending.value = false
            error.value = failure
            if (failure == null) onDone()
        }
    })

    constructor(
        context: Context, error: MutableState<String?>, scope: CoroutineScope, reading: MutableState<Boolean>,
        pending: MutableState<*>, scanner: h.i_2, kind: Int,
    ) : this({
        error.value = null
        reading.value = true
        ScanLaunchAction(scanner, 0).invoke()
    })

    constructor(
        scope: CoroutineScope, saving: MutableState<Boolean>, onDone: () -> Unit, chatId: String,
        selected: SnapshotStateList<*>, error: MutableState<String?>, kind: Int,
    ) : this({
        saving.value = true
        error.value = null
        scope.launch {
            try {
                apiCall { it.agregarMiembros(chatId, mapOf("usuarios" to selected.toList())) }
                onDone()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                saving.value = false
            }
        }
    })

    override fun invoke() = run()
}

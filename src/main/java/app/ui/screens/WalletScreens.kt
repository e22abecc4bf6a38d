/*
 * Renders the wallet screens: the movements screen with its balance card, quick actions,
 * eligibility notice, filter chips, search field and a paged movement list grouped by date, plus
 * the recipient picker, request-money sheet, receipt screen and collections screen. Each screen
 * keeps its own remembered state holders and passes them to the top-level suspend loaders
 * (loadWallet, loadMoreMovements, loadOperationDetail, loadRequests). Those loaders fill the
 * holders from apiCall results and write any failure into an error holder that ErrorText shows.
 * Server state and type codes become Spanish labels and colors through statusLabel, statusColor
 * and movementTypeLabel, and balances and movement amounts pass through maskIfHidden, which reads
 * the shared ocultarSaldo preference.
 */
package app.ui.screens

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galbelia.app.datos.Elegibilidad
import com.galbelia.app.datos.Movimiento
import com.galbelia.app.datos.OperacionDetalle
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.UsuarioEncontrado
import app.ui3.AppBottomSheet
import androidx.compose.material3.AlertDialog as AppDialog
import common.AppScaffold
import common.AppTextField
import app.ui3.ErrorBanner as ErrorText
import common.PullRefreshContainer
import app.ui3.SessionManager as SessionStore
import common.SkeletonBox
import common.UserAvatar
import app.ui3.appColors
import app.ui3.formatAmount
import app.ui3.formatDate
import app.ui3.parseInstant
import com.journeyapps.barcodescanner.ScanContract
import standin.compose.StateRef
import java.math.BigDecimal
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import app.support2.ca_2
import app.support2.o7_2
import app.support2.q7_2
import app.support2.z9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support2.apiCall
import app.support2.errorMessage
import app.chat.ChatSettings as AppPreferences

/**
 * MovementsScreen stores an index into this list in its saveable filter state: 0 shows all, 1
 * incoming, 2 outgoing and 3 pending-like states. Reordering the list changes what each chip
 * filters.
 */
val movementFilters = listOf("Todos", "Entradas", "Salidas", "Pendientes")
/**
 * Spanish long-form heading for the movement date groups: the weekday name, the day number, then
 * the month name joined with 'de'.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d 'de' MMMM", Locale.forLanguageTag("es"))

/**
 * A tappable tile 76dp wide. The icon sits in a 52dp rounded square tinted with the action color
 * at 15% alpha, with a single-line label under it. The label also serves as the icon's content
 * description.
 */
@Composable
fun QuickAction(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(76.dp)
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = label, tint = color)
        }
        Text(
            label,
            modifier = Modifier.padding(top = 6.dp),
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * QuickAction in the form the decompiled quick-action row (ActionBar, ActionLauncher) calls it:
 * the icon's holder, the color's packed value and the composer it draws into.
 */
fun IconWithLabel(icon: n3.f_2, label: String, color: Long, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Wraps QuickAction in a composable lambda. The icon is converted with toImageVector and the
    // packed Long becomes a Color through its unsigned value. The lambda is then invoked directly
    // with the caller's composer and a changed mask of 0; the changed argument received here is
    // not passed on.
    val content: @Composable () -> Unit = { QuickAction(icon.toImageVector(), label, Color(color.toULong())) { onClick() } }
    // The cast treats the parameterless composable lambda as a two-argument function of Composer
    // and Int, so it can be called with the composer supplied by the caller.
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(composer, 0)
}

/**
 * The main wallet screen. Only the filter index and the search query use rememberSaveable, so they
 * survive recreation while the loaded data is fetched again. The first composition runs loadWallet
 * once, pull-to-refresh runs it again in the screen's scope, and reaching the end of the list
 * triggers loadMoreMovements. Filtering and search run over the whole loaded list on every
 * recomposition, and the result is then grouped by local date for the headings.
 */
@Composable
fun MovementsScreen(nav: NavController) {
    val balances = remember { mutableStateOf<List<Saldo>>(emptyList()) }
    val movements = remember { mutableStateListOf<Movimiento>() }
    val requests = remember { mutableStateOf<List<Any>>(emptyList()) }
    // Starts true so BalanceCard shows a skeleton until the first loadWallet finishes. loadWallet
    // clears it in its finally block, even when the load fails.
    val loading = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Id of the last loaded movement, sent as the 'before' argument of the next page request. Null
    // means there is nothing to page from.
    val cursor = remember { mutableStateOf<Long?>(null) }
    val hasMore = remember { mutableStateOf(false) }
    // Holds the chip's index, not its label.
    val filter = rememberSaveable { mutableStateOf(0) }
    val query = rememberSaveable { mutableStateOf("") }
    // Keeps the paging effect from starting a second page load while one is still running.
    val loadingMore = remember { mutableStateOf(false) }
    // Null until loaded. The eligibility card appears only when some requirement is not met.
    val eligibility = remember { mutableStateOf<Elegibilidad?>(null) }
    val scope = rememberCoroutineScope()
    // The "Escanear" quick action's scanner: a payment code opens the send form (QrScanHandler).
    val launcher = rememberLauncherForActivityResult(ScanContract()) { result ->
        error.value = null
        // A non-null result is wrapped and passed to QrScanHandler together with the error holder
        // and the navigation controller. A null result only clears the previous error.
        if (result != null) QrScanHandler(StateRef(error), nav as w6.v_2, 0).invoke(qe.s_2(result))
    }

    // Keyed on Unit, so the initial load runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        loadWallet(movements, balances, cursor, hasMore, requests, eligibility, error, loading, refreshing)
    }

    // Example: with filter 1 and query 'ana', a movement is kept only if sentido is 'entrada' and
    // its counterpart name, counterpart torokey, note or type label contains 'ana', ignoring case.
    // listOfNotNull drops null fields, so they are never matched.
    val filtered = movements.filter { movimiento ->
        val matchesFilter = when (filter.value) {
            1 -> movimiento.sentido == "entrada"
            // Anything that is not exactly 'entrada', including a null sentido, counts as
            // outgoing.
            2 -> movimiento.sentido != "entrada"
            // The pending chip covers pendiente, retenida, en_disputa and parcial. Other unsettled
            // states, such as aprobacion_requerida or en_espera, are not included in this chip.
            3 -> movimiento.estado in listOf("pendiente", "retenida", "en_disputa", "parcial")
            else -> true
        }
        matchesFilter && (
            query.value.isBlank() ||
                listOfNotNull(
                    movimiento.contraparteNombre,
                    movimiento.contraparteTorokey,
                    movimiento.nota,
                    movementTypeLabel(movimiento.tipo),
                ).any { it.contains(query.value, ignoreCase = true) }
            )
    }

    // groupBy keeps first-seen order, so the groups follow the order of the loaded list. A
    // creadoEn that parseInstant cannot read gives a null key, and that group's heading renders as
    // an empty string.
    val groups = filtered.groupBy { parseInstant(it.creadoEn)?.atZone(ZoneId.systemDefault())?.toLocalDate() }

    PullRefreshContainer(
        refreshing = refreshing.value,
        onRefresh = {
            refreshing.value = true
            scope.launch {
                // The refresh reuses the full load, which clears and refills the movements, so
                // paging starts again from the first page and its cursor.
                loadWallet(movements, balances, cursor, hasMore, requests, eligibility, error, loading, refreshing)
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { BalanceCard(balances.value, loading.value) }
            // The quick actions: send, charge, scan (the launcher above), reload, charges,
            // scheduled, deals, summary, ledger and the Bre-B key.
            item { ActionBar(nav as w6.v_2, h.i_2(launcher), 0).invoke(this, o2.r_2.wrap(currentComposer), 0) }
            eligibility.value?.let { elegibilidad ->
                if (elegibilidad.requisitos?.any { it.cumple != true } == true) {
                    item { EligibilityCard(elegibilidad, nav) }
                }
            }
            item {
                // The chip callback returns the label, which is mapped back to its index. The
                // labels are distinct, so indexOf finds the right one.
                FilterChips(movementFilters, movementFilters[filter.value]) {
                    filter.value = movementFilters.indexOf(it)
                }
            }
            item {
                AppTextField(
                    query.value,
                    { query.value = it },
                    "Buscar",
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
            // The error sits above the list. loadWallet clears the movements only after the
            // history page arrives, so a failed refresh leaves the earlier rows visible under the
            // message.
            item { ErrorText(error.value) }
            for ((groupDate, group) in groups) {
                item {
                    Text(
                        groupDate?.format(dateFormatter) ?: "",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // Each row opens the comprobante route followed by the movement's uuid.
                items(group) { movimiento ->
                    MovementItem(movimiento) { nav.navigate("comprobante/${movimiento.uuid}") }
                }
            }
            if (hasMore.value) {
                item {
                    // The lazy list composes this trailing item only when it scrolls near the end,
                    // so the effect acts as the infinite-scroll trigger. Keying it on cursor makes
                    // it run again after each page moves the cursor while the item is still on
                    // screen.
                    LaunchedEffect(cursor.value) {
                        // Returns early if a load is already running. When a page fails,
                        // loadMoreMovements sets hasMore to false, which removes this item and
                        // stops paging until the next refresh.
                        if (loadingMore.value) return@LaunchedEffect
                        loadingMore.value = true
                        loadMoreMovements(cursor, movements, hasMore)
                        loadingMore.value = false
                    }
                }
            }
        }
    }
}

/**
 * Finds one user from a free-text query and reports the outcome through onSelected: the search
 * result after a successful search, or null when Cambiar is tapped. While a user is found, their
 * card replaces the search field. A non-blank initial value is searched once on first composition.
 * Setting enabled to false hides Cambiar and disables both the field and the button.
 */
@Composable
fun RecipientPicker(
    initial: String?,
    enabled: Boolean = true,
    onSelected: (UsuarioEncontrado?) -> Unit,
) {
    val query = remember { mutableStateOf(initial ?: "") }
    val found = remember { mutableStateOf<UsuarioEncontrado?>(null) }
    val searching = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so a later change to initial does not search again. The query is seeded from
    // initial only when it is first remembered.
    LaunchedEffect(Unit) {
        if (!initial.isNullOrBlank()) {
            searchUser(scope, query, onSelected, searching, error, found)
        }
    }

    val user = found.value
    if (user != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(appColors().card)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(user.avatarUuid, user.nombreCompleto, 44, user.verificado == true)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(user.nombreCompleto, fontWeight = FontWeight.SemiBold)
                val torokey = user.torokey ?: ""
                // The line reads '@' plus the torokey, a middle dot, then 'identidad verificada'
                // or 'sin verificar'. A null torokey leaves just '@'.
                Text(
                    "@" + torokey + " \u00b7 " +
                        if (user.verificado == true) "identidad verificada" else "sin verificar",
                    color = if (user.verificado == true) appColors().primary else appColors().warning,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (enabled) {
                // Cambiar clears both the found user and the query and reports null, so the
                // parent's selection is dropped along with the card.
                TextButton(
                    onClick = {
                        found.value = null
                        query.value = ""
                        onSelected(null)
                    },
                ) {
                    Text("Cambiar")
                }
            }
        }
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppTextField(
                query.value,
                {
                    // Typing clears the error left by the last search.
                    query.value = it
                    error.value = null
                },
                "ToroKey, correo o celular",
                Modifier.weight(1f),
                enabled = enabled,
            )
            Spacer(Modifier.width(8.dp))
            // The button is disabled while a search runs, so a second request cannot start on top
            // of the first.
            Button(
                onClick = { searchUser(scope, query, onSelected, searching, error, found) },
                enabled = !searching.value && enabled,
            ) {
                if (searching.value) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Buscar")
                }
            }
        }
    }
    ErrorText(error.value)
}

/**
 * Launches a search for the trimmed query in the given scope. A blank query does nothing and
 * leaves the error unchanged. On success, found is updated first and then onSelected receives the
 * same result. On failure, only the error is set. searching is cleared in finally either way.
 */
fun searchUser(
    scope: CoroutineScope,
    query: MutableState<String>,
    onSelected: (UsuarioEncontrado?) -> Unit,
    searching: MutableState<Boolean>,
    error: MutableState<String?>,
    found: MutableState<UsuarioEncontrado?>,
) {
    if (query.value.isBlank()) return
    searching.value = true
    error.value = null
    scope.launch {
        try {
            val user = apiCall { it.buscar(query.value.trim()).usuario }
            found.value = user
            onSelected(user)
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            searching.value = false
        }
    }
}

@Composable
fun MovementItem(movimiento: Movimiento, onClick: () -> Unit) {
    val isIncoming = movimiento.sentido == "entrada"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name is preferred over the torokey. With neither, a plain direction icon (q7_2.e()
        // for incoming, o7_2.b() otherwise) replaces the avatar, and the title falls back to the
        // type label.
        val counterpart = movimiento.contraparteNombre ?: movimiento.contraparteTorokey
        Box {
            if (counterpart != null) {
                UserAvatar(null, counterpart, 44)
            } else {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(appColors().surfaceMuted),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = if (isIncoming) q7_2.e() else o7_2.b(),
                        contentDescription = null,
                        tint = appColors().textMuted,
                    )
                }
            }
            // Small direction badge over the avatar's bottom-end corner
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(appColors().background)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(if (isIncoming) appColors().primary else appColors().surfaceMuted),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isIncoming) q7_2.e() else o7_2.b(),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = if (isIncoming) appColors().onPrimary else appColors().negative,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                counterpart ?: movementTypeLabel(movimiento.tipo),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The detail line joins the type label, the note if it is not blank, and the formatted
            // date with middle dots. For a deposito with a blank note, it reads 'Recarga', a dot,
            // then the date.
            Text(
                listOfNotNull(
                    movementTypeLabel(movimiento.tipo),
                    movimiento.nota?.takeIf { !it.isBlank() },
                    formatDate(movimiento.creadoEn),
                ).joinToString(" \u00b7 "),
                color = appColors().textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // The sign is added before masking, so a hidden amount shows only the dots with no
            // sign.
            Text(
                maskIfHidden((if (isIncoming) "+" else "-") + formatAmount(movimiento.monto, movimiento.activo)),
                color = if (isIncoming) appColors().primary else appColors().negative,
                fontWeight = FontWeight.SemiBold,
            )
            // The settled states completada and liquidada show no label. Any other value,
            // including null, gets one; statusLabel falls back to the raw code, or to '-' for
            // null.
            if (movimiento.estado != "completada" && movimiento.estado != "liquidada") {
                Text(
                    statusLabel(movimiento.estado),
                    color = statusColor(movimiento.estado),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * A bottom sheet for asking someone for money: pick a recipient, choose an asset from the loaded
 * balances, and type an amount and an optional note. Balances load once when the sheet opens. A
 * failed load leaves no chips and no asset. The button is enabled only with a recipient and an
 * amount that normalizeAmount accepts. Pressing it sets sending, then runs onSent and onDismiss in
 * the sheet's scope.
 */
@Composable
fun RequestMoneySheet(onDismiss: () -> Unit, onSent: () -> Unit) {
    val recipient = remember { mutableStateOf<UsuarioEncontrado?>(null) }
    val balances = remember { mutableStateOf<List<Saldo>>(emptyList()) }
    val asset = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        balances.value = runCatching { apiCall { it.saldos() }.data ?: emptyList() }.getOrDefault(emptyList())
        // Preselects the first balance's asset. With no balances, asset stays null and no chip is
        // selected.
        asset.value = balances.value.firstOrNull()?.activo
    }

    AppBottomSheet(
        onDismiss = onDismiss,
        title = "Pedir dinero",
        subtitle = "La persona recibe el cobro y decide si paga",
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            RecipientPicker(null, onSelected = { recipient.value = it })
            // Balances with a null activo are skipped, so every chip label is an asset code.
            FilterChips(balances.value.mapNotNull { it.activo }, asset.value) { asset.value = it }
            AppTextField(amount.value, {
                amount.value = it
                error.value = null
            }, "0.00")
            AppTextField(note.value, { note.value = it }, "Nota")
            ErrorText(error.value)
            Button(
                onClick = {
                    sending.value = true
                    scope.launch {
                        onSent()
                        onDismiss()
                    }
                },
                enabled = !sending.value && recipient.value != null && normalizeAmount(amount.value) != null,
            ) {
                Text("Pedir dinero")
            }
        }
    }
}

/**
 * The receipt for one operation, loaded on entry and again whenever operationUuid changes. The
 * signed-in user's torokey from SessionStore sets the viewer's role: DetalleOperacion is told
 * whether the viewer is the receptor or the emisor by comparing those fields with '@' plus the
 * torokey. It also shares the status, busy, accepted and rejecting holders with this screen. The
 * share action sends the loaded detail's toString text through the system chooser and does nothing
 * before the detail loads.
 */
@Composable
fun ReceiptScreen(nav: NavController, operationUuid: String) {
    val detail = remember { mutableStateOf<OperacionDetalle?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val confirmMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Read on each composition. With no profile, the compared string becomes '@null'.
    val torokey = SessionStore.perfil.value?.torokey
    val status = remember { mutableStateOf("") }
    val accepted = remember { mutableStateOf(false) }
    val rejecting = remember { mutableStateOf(false) }

    LaunchedEffect(operationUuid) {
        loadOperationDetail(operationUuid, detail, error)
    }

    AppScaffold(
        title = "Comprobante",
        onBack = { nav.popBackStack() },
        actions = {
            IconButton(
                onClick = {
                    val operacion = detail.value ?: return@IconButton
                    context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, operacion.toString()),
                            null,
                        ),
                    )
                },
            ) {
                Icon(imageVector = o7_2.b(), contentDescription = null)
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                val operacion = detail.value
                if (operacion == null) {
                    // Until the detail arrives, only the error area is shown; there is no separate
                    // loading indicator.
                    ErrorText(error.value)
                } else {
                    // A detail without its operacion part renders nothing further.
                    operacion.operacion?.let {
                        DetalleOperacion(it, it.receptor == "@$torokey", scope, operationUuid, it.emisor == "@$torokey", context,
                            nav, status, busy, accepted, rejecting)
                    }
                    // The spinner appears only for a signed-in viewer while busy is true.
                    if (torokey != null && busy.value) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    }
                }
            }
        },
    )

    val message = confirmMessage.value
    if (message != null) {
        AppDialog(
            onDismissRequest = { confirmMessage.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmMessage.value = null
                        busy.value = true
                        scope.launch {
                            loadOperationDetail(operationUuid, detail, error)
                            busy.value = false
                        }
                    },
                ) {
                    Text("Confirmar")
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmMessage.value = null }) {
                    Text("Cancelar")
                }
            },
            title = { Text(message) },
            text = { Text("\u00bfDeseas continuar?") },
        )
    }
}

/**
 * A horizontally scrolling row of single-select chips. The chip whose label equals selected is
 * highlighted, so a null selected value or one not in options highlights none. Duplicate labels
 * would highlight together and report the same string.
 */
@Composable
fun FilterChips(options: List<String>, selected: String?, onSelect: (String) -> Unit) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (label in options) {
            FilterChip(
                selected = label == selected,
                onClick = { onSelect(label) },
                label = { Text(label) },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = appColors().card,
                    selectedContainerColor = appColors().primary,
                ),
            )
        }
    }
}

/**
 * Lists money requests loaded once on entry. requests stays null until the first load finishes,
 * and loadRequests turns a failed first load into an empty list. The + button opens
 * RequestMoneySheet, whose onSent reloads the list in this screen's scope. PagoItemContent draws
 * the rows and receives the same requests and error holders, so its actions can refresh the list
 * and report errors here.
 */
@Composable
fun CollectionsScreen(nav: NavController) {
    val requests = remember { mutableStateOf<List<Any>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val showRequest = remember { mutableStateOf(false) }
    val tab = rememberSaveable { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        loadRequests(requests, error)
    }

    AppScaffold(
        title = "Cobros",
        onBack = { nav.popBackStack() },
        floatingActionButton = {
            FloatingActionButton(onClick = { showRequest.value = true }) {
                Text("+")
            }
        },
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                ErrorText(error.value)
                // A list that is still loading renders as empty. Each request is PagoItemContent's
                // row (pay or reject one received, cancel one sent).
                val cobros = requests.value ?: emptyList()
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The row content is invoked once per index with this LazyItemScope and the
                    // current composer. The count comes from the snapshot read above, so each
                    // index is within that list.
                    items(cobros.size) { i -> PagoItemContent(cobros, nav, scope, requests, error, 0).invoke(this, i, currentComposer, 0) }
                }
            }
        },
    )

    if (showRequest.value) {
        RequestMoneySheet(
            onDismiss = { showRequest.value = false },
            onSent = { scope.launch { loadRequests(requests, error) } },
        )
    }
}

/**
 * A warning-tinted card that lists each eligibility requirement with an icon: ca_2.b() when cumple
 * is true, z9_2.b() otherwise. A button to the identity verification route appears only while the
 * requirement with codigo 'identidad' is unmet. A note about Colombia appears when
 * estado.soloColombia is true.
 */
@Composable
fun EligibilityCard(elegibilidad: Elegibilidad, nav: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(appColors().warning.copy(alpha = 0.12f))
            .padding(14.dp),
    ) {
        Text("Para mover dinero le falta", fontWeight = FontWeight.Bold)
        Text(
            elegibilidad.estado?.texto ?: "",
            color = appColors().textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(6.dp))
        for (requisito in elegibilidad.requisitos ?: emptyList()) {
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (requisito.cumple == true) ca_2.b() else z9_2.b(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (requisito.cumple == true) appColors().primary else appColors().warning,
                )
                Spacer(Modifier.width(8.dp))
                Text(requisito.texto ?: "", style = MaterialTheme.typography.bodyMedium)
            }
        }
        // cumple != true treats null as unmet, the same test MovementsScreen uses to decide
        // whether to show the card at all.
        if ((elegibilidad.requisitos ?: emptyList()).any { it.codigo == "identidad" && it.cumple != true }) {
            Button(onClick = { nav.navigate("verificar_identidad") }) {
                Text("Verificar identidad")
            }
        }
        if (elegibilidad.estado?.soloColombia == true) {
            Text(
                "Los pagos de GalbeLia son solo para personas en Colombia.",
                color = appColors().textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A gradient card with the headline balance and one row per asset. While loading with no balances
 * yet, the headline is a skeleton. Otherwise, a single USD balance shows its own disponible, and
 * every other case shows '≈' plus the sum of the disponibleUsd values. Example: COP with
 * disponibleUsd '12.50' and USD with '7.5' give '≈ ' + formatAmount('20.00', null) + ' USD'. An
 * empty list after loading shows the approximate form with 0.
 */
@Composable
fun BalanceCard(saldos: List<Saldo>, loading: Boolean) {
    // Null or non-numeric values are skipped instead of failing the sum.
    val totalUsd = saldos
        .mapNotNull { it.disponibleUsd?.toBigDecimalOrNull() }
        .fold(BigDecimal.ZERO) { total, value -> total.add(value) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(
                Brush.linearGradient(
                    listOf(appColors().primaryDark, appColors().primary, Color(0xFF26C6DA)),
                ),
            )
            .padding(20.dp),
    ) {
        Column {
            Text(
                "Saldo disponible",
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelLarge,
            )
            if (loading && saldos.isEmpty()) {
                SkeletonBox(
                    36,
                    Modifier
                        .fillMaxWidth(0.6f)
                        .padding(vertical = 6.dp),
                )
            } else {
                // A size of 0 or 1 with a non-USD asset also falls to the approximate total, so
                // the exact form is used only for a single USD balance.
                val value = if (saldos.size <= 1) {
                    if (saldos.firstOrNull()?.activo == "USD") {
                        formatAmount(saldos.firstOrNull()?.disponible ?: "0", "USD")
                    } else {
                        "\u2248 " + formatAmount(totalUsd.toPlainString(), null) + " USD"
                    }
                } else {
                    "\u2248 " + formatAmount(totalUsd.toPlainString(), null) + " USD"
                }
                Text(
                    maskIfHidden(value),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            for (saldo in saldos) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.2f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The first letter of the asset code in a circle, or '?' when the code is
                        // missing.
                        Text((saldo.activo ?: "?").take(1), color = Color.White, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.width(10.dp))
                    Text(saldo.nombre ?: saldo.activo ?: "", modifier = Modifier.weight(1f), color = Color.White)
                    Text(
                        maskIfHidden(formatAmount(saldo.disponible, saldo.activo)),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // signum() == 1 means strictly positive. Zero, negative, null or unparsable
                // amounts hide the line.
                val hasRetenido = saldo.retenido?.toBigDecimalOrNull()?.signum() == 1
                val hasPorRecibir = saldo.porRecibir?.toBigDecimalOrNull()?.signum() == 1
                // When balances are hidden, this line is left out entirely rather than masked.
                if ((hasRetenido || hasPorRecibir) && !AppPreferences.ocultarSaldo.value) {
                    val small = StringBuilder()
                    if (hasRetenido) small.append("Retenido " + formatAmount(saldo.retenido, null) + "  ")
                    if (hasPorRecibir) small.append("Por recibir " + formatAmount(saldo.porRecibir, null))
                    Text(
                        small.toString(),
                        modifier = Modifier.padding(start = 38.dp),
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Reloads everything the movements screen shows. Balances and the first history page are required:
 * if either call throws, only the error is set and the earlier movements stay, because they are
 * cleared only after the page arrives. Requests and eligibility load after that. loading and
 * refreshing are cleared in finally, so both the skeleton and the pull indicator stop whatever the
 * outcome.
 */
suspend fun loadWallet(
    movements: SnapshotStateList<Movimiento>,
    balances: MutableState<List<Saldo>>,
    cursor: MutableState<Long?>,
    hasMore: MutableState<Boolean>,
    requests: MutableState<List<Any>>,
    eligibility: MutableState<Elegibilidad?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
) {
    try {
        balances.value = apiCall { it.saldos() }.data ?: emptyList()
        val pagina = apiCall { it.historial(null) }
        movements.clear()
        movements.addAll(pagina.data ?: emptyList())
        // The next page is requested before the last item's id, not the server's cursor; the
        // server cursor only says whether more exist. Example: a page ending at id 120 with a
        // non-null cursor gives cursor 120 and hasMore true.
        cursor.value = pagina.data?.lastOrNull()?.id
        // An empty page stops paging even if the server still returns a cursor.
        hasMore.value = pagina.cursor != null && !pagina.data.isNullOrEmpty()
        // Secondary sections keep their previous value when they fail to load
        requests.value = runCatching { apiCall { it.solicitudes() }.data ?: emptyList() }
            .getOrDefault(requests.value)
        eligibility.value = runCatching { apiCall { it.elegibilidad() } }
            .getOrDefault(eligibility.value)
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        loading.value = false
        refreshing.value = false
    }
}

/**
 * Fetches the page before the stored cursor and appends it. With a null cursor it returns at once.
 * Rows whose uuid is already in the list are skipped, so an overlapping page adds no duplicates.
 * Any failure sets hasMore to false, which removes the paging trigger until loadWallet sets it
 * again.
 */
suspend fun loadMoreMovements(
    cursor: MutableState<Long?>,
    movements: SnapshotStateList<Movimiento>,
    hasMore: MutableState<Boolean>,
) {
    val before = cursor.value ?: return
    runCatching { apiCall { it.historial(before) } }
        .onSuccess { pagina ->
            val data = pagina.data ?: emptyList()
            // none scans the whole list for each new item, so the cost grows with list size times
            // page size.
            movements.addAll(data.filter { nuevo -> movements.none { it.uuid == nuevo.uuid } })
            // The cursor comes from the raw page, including skipped duplicates. An empty page sets
            // it to null and sets hasMore to false in the same step.
            cursor.value = data.lastOrNull()?.id
            hasMore.value = pagina.cursor != null && data.isNotEmpty()
        }
        .onFailure { hasMore.value = false }
}

/**
 * Loads one operation into detail and clears the error. On failure, the previous detail stays and
 * only the message is set.
 */
suspend fun loadOperationDetail(
    operationUuid: String,
    detail: MutableState<OperacionDetalle?>,
    error: MutableState<String?>,
) {
    try {
        detail.value = apiCall { it.operacion(operationUuid) }
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

/**
 * Loads the request list. On failure, the message is set and a list that is still null (the first
 * load) becomes empty, so the screen stops treating it as loading. A list loaded earlier is kept.
 */
suspend fun loadRequests(
    requests: MutableState<List<Any>?>,
    error: MutableState<String?>,
) {
    try {
        requests.value = apiCall { it.solicitudes() }.data ?: emptyList()
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
        if (requests.value == null) requests.value = emptyList()
    }
}

/**
 * Settled or successful codes use primary and terminal failures use error. Anything else,
 * including null or an unknown code, uses warning.
 */
fun statusColor(status: String?): Color {
    return when (status) {
        "aceptada", "enviado", "acreditado", "pagada", "completada", "liquidada" -> appColors().primary
        "expirada", "fallida", "cancelada", "rechazada", "devuelta" -> appColors().error
        else -> appColors().warning
    }
}

/**
 * Maps server state codes to Spanish labels. Unknown codes are shown raw and null becomes '-'.
 * Example: 'aprobacion_requerida' gives 'En revision' and 'foo' gives 'foo'.
 */
fun statusLabel(status: String?): String {
    return when (status) {
        "aceptada" -> "Aceptado"
        "expirada" -> "Vencida"
        "enviado" -> "Enviado"
        "fallida" -> "Fallido"
        "pagada" -> "Pagada"
        "parcial" -> "Parcial"
        "completada" -> "Completado"
        "retenida" -> "Retenido"
        "aprobacion_requerida" -> "En revision"
        "en_disputa" -> "En disputa"
        "cancelada" -> "Cancelado"
        "rechazada" -> "Rechazada"
        "solicitado" -> "Solicitado"
        "devuelta" -> "Devuelto"
        "pendiente" -> "Pendiente"
        "aprobado" -> "Aprobado"
        "liquidada" -> "Liquidado"
        "en_espera" -> "En espera"
        else -> status ?: "-"
    }
}

/**
 * The type label is used both for display and as searchable text in MovementsScreen. Unknown types
 * are shown raw and null becomes 'Operacion'.
 */
fun movementTypeLabel(tipo: String?): String {
    return when (tipo) {
        "transferencia_protegida" -> "Pago protegido"
        "ajuste" -> "Ajuste"
        "transferencia_directa" -> "Pago"
        "retiro" -> "Retiro"
        "fondeo_acuerdo" -> "Fondeo de acuerdo"
        "deposito" -> "Recarga"
        else -> tipo ?: "Operacion"
    }
}

/**
 * Returns the amount with commas turned into dots, or null when it is not a positive plain
 * decimal. Examples: ' 12,5 ' gives '12.5'. '0' and '0.00' give null because the value is not
 * positive. '1.', '.5', '1e3' and '-3' fail the pattern. Every comma is replaced, so '1,000.50'
 * becomes '1.000.50' and is rejected.
 */
fun normalizeAmount(value: String): String? {
    val cleaned = value.trim().replace(",", ".")
    // Allows up to 18 integer digits and up to 18 fraction digits. The pattern is compiled on each
    // call.
    val ok = Pattern.compile("^\\d{1,18}(\\.\\d{1,18})?$").matcher(cleaned).matches()
    if (!ok) return null
    val decimal = cleaned.toBigDecimalOrNull()
    if (decimal?.signum() != 1) return null
    return cleaned
}

/**
 * While the ocultarSaldo preference is on, any text becomes the same six bullet characters, so the
 * length of the amount is not shown either.
 */
fun maskIfHidden(text: String): String =
    if (AppPreferences.ocultarSaldo.value) "\u2022\u2022\u2022\u2022\u2022\u2022" else text

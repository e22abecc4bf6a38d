/*
 * Shows the user's call history as a paged list with an "all / missed" filter, pull-to-refresh, a
 * long-press options sheet and a confirmed "clear history" action. LlamadasScreen holds the list,
 * paging and dialog state in remembered Compose state and passes it to loadPage, which fetches a
 * page through LlamadasApi inside runIo and merges it into the list. CallHistoryItem draws one row
 * and reports taps back to the screen. startCallActivity and joinCall turn an entry into an
 * Activity launch through LlamadaIntents. isMissedCall drives both the "Perdidas" filter and the
 * red styling of a row. Only the filter choice is kept with rememberSaveable, so all other state
 * starts fresh when the screen is recreated.
 */
@file:JvmName("LlamadasScreenKt")

package app.llamadas.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallMissed
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.AddIcCall
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.material3.AlertDialog as ConfirmDialog
import app.ui3.ItemComposables.VerifiedAvatar as Avatar
import app.ui3.ErrorBanner
import app.comun.FilterTabs
import app.comun.OptionsSheet
import common.PullRefreshContainer as RefreshBox
import app.ui3.appColors
import app.ui3.formatDuration
import app.ui3.formatRelativeDate
import app.red.LlamadasApi
import app.support2.errorMessage
import app.util.runIo
import com.galbelia.app.datos.LlamadaHistorial
import app.call.LlamadaIntents
import kotlinx.coroutines.launch
import standin.compose.StateRef

@Composable
fun LlamadasScreen(navController: NavHostController) {
    // Backing list shared with loadPage, which clears it on reset and appends to it; every row,
    // spinner and filter below is derived from it on each recomposition.
    val llamadas = remember { mutableStateListOf<LlamadaHistorial>() }
    // Starts true so the first composition shows the full-screen spinner until the initial
    // loadPage clears it in its finally block.
    val isLoading = remember { mutableStateOf(true) }
    val isRefreshing = remember { mutableStateOf(false) }
    val mensaje = remember { mutableStateOf<String?>(null) }
    // Id of the last entry received, sent to the API for the next page; it is ignored when
    // loadPage runs with reset.
    val nextCursor = remember { mutableStateOf<Long?>(null) }
    // Starts false, so scrolling cannot trigger paging until the first page has set it.
    val hasMore = remember { mutableStateOf(false) }
    // 0 = "Todas", 1 = "Perdidas"
    val filtro = rememberSaveable { mutableStateOf(0) }
    // A non-null entry opens the long-press options sheet below; each action in that sheet sets it
    // back to null before starting a call.
    val selected = remember { mutableStateOf<LlamadaHistorial?>(null) }
    val showConfirmClear = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once per entry into composition; reset=true fetches without a
    // cursor.
    LaunchedEffect(Unit) {
        loadPage(llamadas, nextCursor, hasMore, mensaje, isLoading, isRefreshing, true)
    }

    // Loads the next page once the end of the list becomes visible
    LaunchedEffect(listState) {
        // Emits the index of the last visible row whenever it changes; reaching the last index
        // (totalItemsCount - 1) asks for the next page.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null &&
                    lastIndex >= listState.layoutInfo.totalItemsCount - 1 &&
                    hasMore.value &&
                    !isLoading.value
                ) {
                    // Set before the suspend call so the footer spinner appears and later
                    // emissions fail the !isLoading guard until loadPage's finally clears it.
                    isLoading.value = true
                    loadPage(llamadas, nextCursor, hasMore, mensaje, isLoading, isRefreshing, false)
                }
            }
    }

    // The "Perdidas" tab keeps only entries for which isMissedCall is true; "Todas" takes a plain
    // copy of the list.
    val visibles = if (filtro.value == 1) llamadas.filter { it.isMissedCall() } else llamadas.toList()
    // Built from the whole list, not from visibles, and used only when the "Todas" tab is active.
    val unibles = llamadas.filter { it.puedeUnirse == true }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Llamadas",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                IconButton(onClick = { showMenu.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
            FilterTabs(
                opciones = listOf("Todas", "Perdidas"),
                seleccionada = filtro.value,
                modifier = Modifier.padding(vertical = 4.dp),
                onSeleccionar = { filtro.value = it },
            )
            ErrorBanner(mensaje.value)
            RefreshBox(
                refreshing = isRefreshing.value,
                onRefresh = {
                    scope.launch {
                        // Drives the refresh indicator; loadPage resets it to false in its
                        // finally, whether the fetch succeeds or fails.
                        isRefreshing.value = true
                        loadPage(llamadas, nextCursor, hasMore, mensaje, isLoading, isRefreshing, true)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                // The full-screen spinner is shown only while nothing is loaded yet; once rows
                // exist, loading shows the smaller footer item instead.
                if (llamadas.isEmpty() && isLoading.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else {
                    // With the first filter, calls that can still be joined go first
                    val filas = if (filtro.value == 0) {
                        // Order within each group is kept. For example, [A, B*, C, D*] with B and
                        // D joinable becomes [B, D, A, C].
                        unibles + visibles.filter { it.puedeUnirse != true }
                    } else {
                        visibles
                    }
                    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                        items(filas) { historial ->
                            CallHistoryItem(
                                historial = historial,
                                modifier = Modifier,
                                onClick = { startCallActivity(context, historial, historial.tipo ?: "audio") },
                                onLongClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                    selected.value = historial
                                },
                                onAction = {
                                    if (historial.puedeUnirse == true) {
                                        joinCall(context, historial)
                                    } else {
                                        startCallActivity(context, historial, historial.tipo ?: "audio")
                                    }
                                },
                            )
                        }
                        // Adds one extra list item, which also counts in totalItemsCount for the
                        // paging check above.
                        if (isLoading.value && llamadas.isNotEmpty()) {
                            item {
                                Box(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
        FloatingActionButton(
            onClick = { navController.navigate("nueva_llamada") },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            shape = RoundedCornerShape(18.dp),
            containerColor = appColors().accent,
            contentColor = appColors().onAccent,
        ) {
            Icon(Icons.Filled.AddIcCall, contentDescription = null)
        }
    }

    // The sheet's only option closes the sheet and opens the confirm dialog; nothing is deleted
    // until that dialog is confirmed.
    if (showMenu.value) {
        OptionsSheet(onDismissRequest = { showMenu.value = false }) {
            TextButton(
                onClick = {
                    showMenu.value = false
                    showConfirmClear.value = true
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Borrar historial")
            }
        }
    }

    // Read into a local val so the null check smart-casts; the state itself is delegated and
    // cannot be smart-cast.
    val seleccionada = selected.value
    if (seleccionada != null) {
        val isMissed = seleccionada.isMissedCall()
        OptionsSheet(onDismissRequest = { selected.value = null }) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                // The entry's options row (CallHistoryItem): avatar, name, kind and date, and its
                // join, call, message, profile and delete actions.
                val options = CallHistoryItem(seleccionada, context, scope, isMissed, StateRef(selected), navController as w6.v_2, llamadas,
                    StateRef(nextCursor), StateRef(isLoading), StateRef(mensaje), StateRef(hasMore), StateRef(isRefreshing))
                @Suppress("UNCHECKED_CAST")
                Row { (w2.Adapted.of(options) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0) }
                // Same rule as the row's action button: only entries with puedeUnirse == true
                // offer joining.
                if (seleccionada.puedeUnirse == true) {
                    TextButton(onClick = {
                        selected.value = null
                        joinCall(context, seleccionada)
                    }) {
                        Text("Unirse")
                    }
                }
                // Voice and video options appear only when startCallActivity has a target; with
                // both ids null it would launch nothing.
                if (seleccionada.otroUuid != null || seleccionada.chatUuid != null) {
                    TextButton(onClick = {
                        selected.value = null
                        startCallActivity(context, seleccionada, "audio")
                    }) {
                        Text("Llamada de voz")
                    }
                    TextButton(onClick = {
                        selected.value = null
                        startCallActivity(context, seleccionada, "video")
                    }) {
                        Text("Videollamada")
                    }
                }
            }
        }
    }

    if (showConfirmClear.value) {
        ConfirmDialog(
            onDismissRequest = { showConfirmClear.value = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog closes before the network call, so a failure only shows up in
                        // the error banner.
                        showConfirmClear.value = false
                        try {
                            runIo { LlamadasApi.borrarHistorial() }
                            // The local list is cleared only after the server call returns without
                            // throwing; on failure the current rows stay.
                            llamadas.clear()
                            // Stops scroll paging from requesting more pages of the deleted
                            // history. nextCursor keeps its old value.
                            hasMore.value = false
                        } catch (e: Exception) {
                            mensaje.value = errorMessage(e)
                        }
                    }
                }) {
                    Text("Borrar")
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirmClear.value = false }) {
                    Text("Cancelar")
                }
            },
            icon = { Icon(Icons.Filled.Delete, contentDescription = null) },
            title = { Text("Borrar historial") },
            text = { Text("¿Borrar todo el historial de llamadas?") },
        )
    }
}

/**
 * Draws one history row. The leading avatar gets a group badge when modo is "grupo", the middle
 * shows the name plus a direction icon and the date, and the trailing slot shows "Unirse" for
 * joinable calls, a call button when an id exists, or nothing. Tap, long press and the trailing
 * action are reported through the three callbacks, so the caller decides what each one does.
 */
@Composable
fun CallHistoryItem(
    historial: LlamadaHistorial,
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onAction: () -> Unit,
) {
    val isMissed = historial.isMissedCall()
    // Outgoing is checked first; since isMissedCall is always false for outgoing calls, the three
    // icons never conflict.
    val icono = if (historial.saliente == true) {
        Icons.AutoMirrored.Filled.CallMade
    } else if (isMissed) {
        Icons.AutoMirrored.Filled.CallMissed
    } else {
        Icons.AutoMirrored.Filled.CallReceived
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            Avatar(historial.fotoUuid, historial.conQuien, 48.dp)
            // The badge is stacked over the avatar's bottom-end corner inside the same Box.
            if (historial.modo == "grupo") {
                // Group badge: ring in the background color around a small icon
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(appColors().background)
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(appColors().card),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.Group,
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = appColors().textSecondary,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(14.dp))

        Column(modifier = Modifier.weight(1f)) {
            // A null name falls back to "Llamada"; missed calls use the danger color.
            Text(
                text = historial.conQuien ?: "Llamada",
                color = if (isMissed) appColors().danger else appColors().textPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    icono,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (isMissed) appColors().danger else appColors().accent,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = formatRelativeDate(historial.creadoEn) + if ((historial.duracionSeg ?: 0) > 0) " · ${formatDuration(historial.duracionSeg)}" else "",
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Join takes priority over calling. For an entry that has no join flag and no otroUuid or
        // chatUuid, the trailing slot stays empty.
        if (historial.puedeUnirse == true) {
            TextButton(onClick = onAction) {
                Text("Unirse")
            }
        } else if (historial.otroUuid != null || historial.chatUuid != null) {
            // The icon follows tipo: "video" shows a camera, and any other value or null shows the
            // phone.
            IconButton(onClick = onAction) {
                Icon(
                    if (historial.tipo == "video") Icons.Filled.Videocam else Icons.Filled.Call,
                    contentDescription = null,
                    tint = appColors().accent,
                )
            }
        }
    }
}

/**
 * Starts a call to the entry's counterpart with the given tipo ("audio" or "video"). otroUuid
 * takes precedence over chatUuid, so exactly one of them is passed to crearIntent and the other is
 * null. With both null the when matches no branch and nothing is started. A null name is passed as
 * an empty string.
 */
fun startCallActivity(context: Context, historial: LlamadaHistorial, tipo: String) {
    val conQuien = historial.conQuien ?: ""
    when {
        historial.otroUuid != null -> {
            context.startActivity(
                LlamadaIntents.crearIntent(context, tipo, historial.otroUuid, null, conQuien)
            )
        }
        historial.chatUuid != null -> {
            context.startActivity(
                LlamadaIntents.crearIntent(context, tipo, null, historial.chatUuid, conQuien)
            )
        }
    }
}

fun joinCall(context: Context, historial: LlamadaHistorial) {
    // Without an entry uuid there is nothing to join, so the function returns without launching
    // anything.
    val uuid = historial.uuid ?: return
    context.startActivity(
        LlamadaIntents.callIntent(
            context,
            uuid,
            historial.tipo ?: "audio",
            historial.conQuien ?: "",
        ).putExtra("accion", "unirse")
    )
}

/**
 * Fetches one page of history and merges it into items. reset=true requests from the start and
 * replaces the list; otherwise it continues from nextCursor. The list is cleared only after the
 * fetch succeeds, so a failed refresh keeps the old rows and just sets mensaje. Both loading flags
 * are cleared in finally on every path, which re-enables the scroll paging guard.
 */
suspend fun loadPage(
    items: SnapshotStateList<LlamadaHistorial>,
    nextCursor: MutableState<Long?>,
    hasMore: MutableState<Boolean>,
    mensaje: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    reset: Boolean,
) {
    try {
        // runIo wraps the API call; any exception it throws is caught below and turned into the
        // banner text.
        val pagina = runIo { LlamadasApi.historial(if (reset) null else nextCursor.value) }
        val data = pagina.data ?: emptyList()
        if (reset) {
            items.clear()
        }
        // Only entries whose uuid is not in the list yet are added
        items.addAll(data.filter { nueva -> items.none { it.uuid == nueva.uuid } })
        // The cursor is the id of the last received entry; an empty page sets it to null.
        nextCursor.value = data.lastOrNull()?.id
        // Paging continues only if the server returned a cursor and the page was not empty. For
        // example, cursor 42 with 0 entries gives false.
        hasMore.value = pagina.cursor != null && data.isNotEmpty()
        // A successful load hides any earlier error banner.
        mensaje.value = null
    } catch (e: Exception) {
        mensaje.value = errorMessage(e)
    } finally {
        isLoading.value = false
        isRefreshing.value = false
    }
}

/**
 * An entry counts as missed when it is not outgoing (saliente false or null) and its state is one
 * of the four listed. For example, saliente=null with "rechazado" gives true, while saliente=true
 * is never missed, whatever its state.
 */
fun LlamadaHistorial.isMissedCall(): Boolean {
    return saliente != true && miEstado in setOf("perdida", "rechazado", "invitado", "timbrando")
}

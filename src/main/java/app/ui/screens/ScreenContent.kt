/*
 * Reusable Compose fragments for the app's sheets and screens: list paging, the new-chat menu,
 * group-invite input, pickers for members, installed apps and notification sounds, message
 * deletion, ledger notices and forms, the user's own status row, a titled sheet frame and the
 * blocked-users list. None of them holds state. Each reads the `State` or `MutableState` holders
 * and callbacks its caller passes in, and user input is written straight back into those holders.
 * Recomposition then re-runs the derived values, such as the parsed group code or the filtered app
 * list. Actions never run here; they go out through the `on…` lambdas.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.apps.AppInstalada
import app.ledger.ui.CuadernoScreens
import app.ledger.ui.ResumenCuadernoSection
import app.notificaciones.SonidosNotificacion
import app.ui.showStateBadge
import app.ui.timeAgo
import app.ui3.ItemComposables
import app.ui3.MenuItems
import app.ui3.appColors as toroColors
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.Perfil

/**
 * Placed at the end of a list, this calls cargarMas once on first composition and again only when
 * the cursor value changes, for example from null to 40. If a load leaves the cursor unchanged, no
 * further call happens while the item stays composed. When the item leaves composition, Compose
 * cancels any call still running. The two skeleton rows show for as long as the item is visible.
 */
@Composable
internal fun renderLoadMoreItem(
    cursor: State<Long?>,
    cargarMas: suspend () -> Unit
) {
    // Reloads whenever the paging cursor changes
    LaunchedEffect(cursor.value) { cargarMas() }
    MenuItems.SkeletonRows(2)
}

/**
 * contactos is only checked for emptiness. The three options always show, but the section label
 * appears only when there is at least one contact; the contacts themselves are not drawn here.
 */
@Composable
internal fun renderNewChatHeader(
    contactos: List<*>,
    onNuevoGrupo: () -> Unit,
    onUnirse: () -> Unit,
    onMiQr: () -> Unit
) {
    MenuItems.Option(Icons.Filled.GroupAdd, "Nuevo grupo", onClick = onNuevoGrupo)
    MenuItems.Option(Icons.Filled.Link, "Unirse a un grupo con codigo o enlace", onClick = onUnirse)
    MenuItems.Option(Icons.Filled.QrCode, "Mi codigo QR", "Para que te agreguen rapido", onClick = onMiQr)
    if (contactos.isNotEmpty()) {
        Text(
            "Contactos en GalbeLia",
            Modifier.padding(start = 20.dp, top = 16.dp, bottom = 4.dp),
            color = toroColors().primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
internal fun renderJoinGroupSection(
    enlace: MutableState<String>,
    onVerGrupo: (String) -> Unit
) {
    Column(
        Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ItemComposables.InputField(enlace.value, { enlace.value = it }, "Enlace o codigo")
        // Accepts a full invite link, a "/g/" path or the bare 22-character group code
        val codigo = Regex("(?:torochat://g/|/g/)?([A-Za-z0-9]{22})")
            .find(enlace.value.trim())
            ?.groupValues
            ?.get(1)
        // The button is disabled while no code is found. The click lambda checks codigo again
        // because it captures the same nullable value.
        ItemComposables.PrimaryButton(
            "Ver grupo",
            enabled = codigo != null,
            onClick = { if (codigo != null) onVerGrupo(codigo) }
        )
    }
}

/**
 * One clickable row per member, in list order. An empty list still draws the empty rounded panel.
 */
@Composable
internal fun renderMemberPicker(
    miembros: List<Miembro>,
    onElegir: (Miembro) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(toroColors().surfaceVariant)
    ) {
        for (miembro in miembros) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onElegir(miembro) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ItemComposables.VerifiedAvatar(miembro.avatarUuid, miembro.nombreMostrar, size = 32.dp)
                Spacer(Modifier.width(10.dp))
                Text(miembro.nombreMostrar, fontWeight = FontWeight.Medium)
            }
        }
    }
}

@Composable
internal fun renderAppPicker(
    busqueda: MutableState<String>,
    apps: State<List<AppInstalada>?>,
    onElegir: (AppInstalada) -> Unit
) {
    ItemComposables.InputField(
        busqueda.value,
        { busqueda.value = it },
        "Buscar app",
        Modifier.padding(horizontal = 20.dp)
    )
    // A null apps value means the list is still loading, so filtradas is empty and the LazyColumn
    // draws nothing. A blank search keeps every app. Otherwise the match is a case-insensitive
    // substring, so "ban" keeps "Banco".
    val filtradas = (apps.value ?: emptyList()).filter {
        busqueda.value.isBlank() || it.nombre.contains(busqueda.value, ignoreCase = true)
    }
    if (apps.value == null) {
        MenuItems.SkeletonRows(4, false)
    }
    // The cap of 420.dp keeps a long app list from growing past that height; beyond it, the list
    // scrolls.
    LazyColumn(Modifier.heightIn(max = 420.dp)) {
        items(filtradas) { app ->
            Text(
                app.nombre,
                Modifier
                    .fillMaxWidth()
                    .clickable { onElegir(app) }
                    .padding(horizontal = 24.dp, vertical = 12.dp)
            )
        }
    }
    Text(
        "GalbeLia solo abre la app que usted elija. No ve nada de lo que hace en su banco.",
        Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = toroColors().textMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Null flags count as false here: esMio == true hides the second option when the sender is
 * unknown, and eliminado != true treats an unknown deletion state as not deleted. The 48-hour
 * wording is only a label, and no time is checked in this function.
 */
@Composable
internal fun renderDeleteOptions(
    mensaje: Mensaje,
    onEliminarParaMi: () -> Unit,
    onEliminarParaTodos: () -> Unit
) {
    MenuItems.Option(
        Icons.Filled.Delete,
        "Eliminar para mi",
        "Solo desaparece de este telefono y de tu cuenta",
        onClick = onEliminarParaMi
    )
    // Only the sender can delete a message that is not deleted yet for everyone
    if (mensaje.esMio == true && mensaje.eliminado != true) {
        MenuItems.Option(
            Icons.Filled.DeleteForever,
            "Eliminar para todos",
            "Hasta 48 horas despues de enviado",
            toroColors().danger,
            onClick = onEliminarParaTodos
        )
    }
}

@Composable
internal fun renderSoundOptions(
    seleccionado: String,
    onElegir: (String) -> Unit
) {
    // Each entry of opciones is destructured into an id and a label. The row whose id equals
    // seleccionado gets the primary tint, semibold text and a trailing check. If seleccionado
    // matches no id, no row is marked.
    for ((id, etiqueta) in SonidosNotificacion.opciones) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onElegir(id) }
                .padding(horizontal = 24.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the "silencio" id gets the muted-bell icon; every other sound shows a note.
            Icon(
                if (id == "silencio") Icons.Filled.NotificationsOff else Icons.Filled.MusicNote,
                null,
                tint = if (id == seleccionado) toroColors().primary else toroColors().textMuted
            )
            Spacer(Modifier.width(16.dp))
            Text(
                etiqueta,
                Modifier.weight(1f),
                fontWeight = if (id == seleccionado) FontWeight.SemiBold else FontWeight.Normal
            )
            if (id == seleccionado) {
                Icon(Icons.Filled.Check, null, tint = toroColors().primary)
            }
        }
    }
    Text(
        "\"Silencio\" muestra el aviso sin sonido. Para no recibir avisos, use Silenciar notificaciones.",
        Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = toroColors().textMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
internal fun renderLedgerPendingCard(
    cuaderno: PendienteCuaderno,
    nombre: String,
    onAccion: () -> Unit,
    contenidoBoton: @Composable RowScope.() -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // tipo picks the sentence, and soyAcreedor picks the side, with null treated like
            // false. With tipo "deuda", a null soyAcreedor gives the name followed by " anoto que
            // usted le debe". Any tipo other than "deuda" or "abono" falls to the correction text.
            val descripcion = when (cuaderno.tipo) {
                "deuda" -> nombre + (if (cuaderno.soyAcreedor == true) " dice que le debe" else " anoto que usted le debe")
                "abono" -> nombre + (if (cuaderno.soyAcreedor == true) " dice que le pago" else " anoto que usted le pago")
                else -> nombre + " corrigio una anotacion"
            }
            Text(descripcion, color = toroColors().textSecondary, style = MaterialTheme.typography.bodyMedium)
            Text(CuadernoScreens.formatAmount(cuaderno.monto), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // A null concepto still renders an empty one-line Text, so the card keeps the same
            // layout.
            Text(cuaderno.concepto ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The unverified warning also shows when otroVerificado is null.
            if (cuaderno.otroVerificado != true) {
                Text(
                    "Esta persona no ha verificado su identidad",
                    color = toroColors().warning,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The caller supplies the button content, so this card only decides where the button sits
        // and which callback it fires.
        TextButton(onClick = onAccion, content = contenidoBoton)
    }
}

@Composable
internal fun renderMovementForm(
    padding: PaddingValues,
    navController: NavHostController,
    tipo: String,
    enviando: MutableState<Boolean>
) {
    // Only tipo "cobrar" passes true; any other value passes false. The in-flight flag is read
    // from enviando and written back through the trailing lambda.
    ResumenCuadernoSection(
        navController,
        Modifier.padding(padding),
        false,
        tipo == "cobrar",
        enviando.value
    ) { enviando.value = it }
}

@Composable
internal fun renderStatusSection(
    estados: List<Estado>,
    perfil: State<Perfil?>,
    onCrear: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onCrear)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar / progreso de estados
        Box {
            // The 5.dp padding around the 52.dp avatar makes 62.dp, the same size given to
            // showStateBadge, so the row keeps its width whether or not statuses exist.
            if (estados.isEmpty()) {
                // Circular avatar for users with no active statuses
                Box(Modifier.padding(5.dp)) {
                    ItemComposables.VerifiedAvatar(perfil.value?.avatarUuid, perfil.value?.nombreCompleto, size = 52.dp)
                }
            } else {
                // Multi-segment circular progress ring
                showStateBadge(estados.size, 0, 62.dp) {
                    ItemComposables.VerifiedAvatar(perfil.value?.avatarUuid, perfil.value?.nombreCompleto, size = 52.dp)
                }
            }
            // "+" badge in the bottom end corner
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(toroColors().background)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(toroColors().primary),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Add, null, Modifier.size(16.dp), tint = toroColors().onPrimary)
            }
        }

        Spacer(Modifier.width(12.dp))

        Column(Modifier.weight(1f)) {
            // Texto principal
            Text("Mi estado", fontWeight = FontWeight.SemiBold)

            // Subtítulo
            val statusText = if (estados.isEmpty()) {
                "Toque para compartir una novedad"
            } else {
                val nuevos = estados.size
                val items = if (estados.size == 1) "publicacion" else "publicaciones"
                // The time shown comes from the first element in the order the caller supplies,
                // not from a search for the newest or oldest status.
                val tiempo = timeAgo(estados.first().creadoEn)
                // Missing view counts add 0: statuses with 3 and null views give "2 publicaciones
                // · <time> · 3 vistas".
                val vistas = estados.sumOf { it.totalVistas ?: 0 }
                "$nuevos $items · $tiempo · $vistas vistas"
            }

            Text(
                statusText,
                color = toroColors().textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
internal fun renderTitleSection(
    title: String?,
    subtitle: String?,
    content: @Composable ColumnScope.() -> Unit
) {
    // The system-bar and keyboard insets lift the whole frame, including content, above the
    // navigation bar and the on-screen keyboard.
    Column(
        Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = 12.dp)
    ) {
        title?.let {
            Text(
                it,
                Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // A subtitle is shown only when a title exists; a subtitle passed with a null title is
            // dropped. The 12.dp spacer is likewise added only after a title.
            subtitle?.let { sub ->
                Text(
                    sub,
                    Modifier.padding(start = 24.dp, top = 2.dp, end = 24.dp),
                    color = toroColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(12.dp))
        }
        // content always runs, with or without a title, inside this Column's scope.
        content()
    }
}

@Composable
internal fun <T> renderBlockedList(
    padding: PaddingValues,
    bloqueados: List<T>?,
    aviso: String,
    filas: LazyListScope.(List<T>) -> Unit
) {
    // The notice banner shows in every state. A null list means loading, an empty list gives the
    // empty message, and only a non-empty list reaches the caller's row builder inside a
    // LazyColumn.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        ItemComposables.NoticeBanner(aviso)
        when {
            bloqueados == null -> ItemComposables.LoadingIndicator()
            bloqueados.isEmpty() -> ItemComposables.EmptyState("No ha bloqueado a nadie")
            else -> LazyColumn { filas(bloqueados) }
        }
    }
}

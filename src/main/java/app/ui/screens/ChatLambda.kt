/*
 * Renders one of eleven Compose UI fragments from a single callable object: a monthly money
 * summary, local message search, an invite-link preview, a page-loading placeholder, a new-group
 * form, a found-user row, a chat picker for forwarding, a poll form, reaction filter chips, a
 * results list, and a loading-or-content screen. Each secondary constructor fixes caseIndex and
 * places its arguments into one MutableState slot plus five untyped slots. When the object is
 * invoked, the content lambda switches on caseIndex, casts the slots back to the types it expects,
 * and draws that fragment. Clicks and text edits are passed to separate action and updater
 * objects, each created inside remember. The slot order a constructor writes must therefore match
 * the casts in its branch, or the cast fails at runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.ui.AddOptionAction
import app.chat.ui.ChatAction
import app.chat.ui.ChatStateAction
import app.chat.ui.ChatStateUpdater
import app.chat.ui.ChatViewModel
import app.chat.ui.KeyGrouping
import app.chat.ui.LoadPageEffect
import app.chat.ui.OptionUpdater
import app.chat.ui.SearchLeadingIcon
import app.chat.ui.SearchPlaceholder
import app.chat.ui.SearchResultsContent
import app.chat.ui.SwitchRow
import app.ui.common.ClearQueryIcon
import app.ui.common.ItemAction
import app.ui.components.Avatar
import app.ui.components.EmptyState
import app.ui.components.ErrorText
import app.ui.components.FormTextField
import app.ui.components.FullScreenLoading
import app.ui.components.PaddedScreen
import app.ui3.ItemComposables.PrimaryButton
import app.chat.ui.ChatStateUpdater as StateUpdater
import app.ui.screens.maskIfHidden as displayAmount
import app.ui.screens.ChatSubmitAction as SubmitAction
import app.ui.components.SecondaryButton
import app.ui.components.SectionTitle
import app.ui.components.ShimmerBox
import app.ui.components.SkeletonRows
import app.ui3.appColors
import app.ui3.formatAmount
import app.ui3.formatDate
import app.ui.icons.AddIcon
import app.ui.icons.ChatIcon
import app.ui.icons.InvalidLinkIcon
import app.ui.icons.PaymentsIcon
import app.ui.icons.PersonAddIcon
import app.ui.icons.SearchIcon
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.LlaveBrebRespuesta
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.MesGasto
import com.galbelia.app.datos.PreviaInvitacion
import com.galbelia.app.datos.ResumenGastos
import com.galbelia.app.datos.UsuarioEncontrado
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.Normalizer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so every instance comes from one of the secondary
 * constructors. caseIndex selects the branch in content. state is the only slot typed as a
 * MutableState. first through fifth hold whatever that branch casts them to. The class implements
 * a three-argument function type, which lets an instance be passed wherever such a function value
 * is expected.
 */
class ChatLambda private constructor(
    val caseIndex: Int,
    val state: MutableState<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the else branch with caseIndex 10. brebKey goes into state, scope into first, the
     * three extra states into second to fourth, and navController into fifth. The else branch
     * reads them back in exactly that order.
     */
    constructor(
        brebKey: MutableState<LlaveBrebRespuesta?>,
        navController: NavHostController,
        scope: CoroutineScope,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
    ) : this(10, brebKey, scope, stateB, stateC, stateD, navController)

    /**
     * Builds branch 1, the search screen. query becomes state; focusRequester, messageResults,
     * chatResults, searching and navController fill first through fifth in the order branch 1
     * casts them.
     */
    constructor(
        focusRequester: FocusRequester,
        query: MutableState<String>,
        messageResults: SnapshotStateList<*>,
        chatResults: SnapshotStateList<*>,
        navController: NavHostController,
        searching: MutableState<Boolean>,
    ) : this(1, query, focusRequester, messageResults, chatResults, searching, navController)

    /**
     * Builds branch 3. The slot order is not the parameter order: items goes to first, stateB to
     * second, token to third, stateC to fourth and stateD to fifth. Branch 3 relies on token
     * sitting in third, because it casts only that slot to String.
     */
    constructor(
        token: String,
        cursor: MutableState<Long?>,
        items: SnapshotStateList<*>,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
    ) : this(3, cursor, items, stateB, token, stateC, stateD as Any?)

    /**
     * The caller chooses caseIndex here. The slots become list, viewModel, mensaje, onDismiss and
     * extra. Branch 8 reads exactly this layout (reactions, view model, message, dismiss callback,
     * info state). Branch 6 reads the same view model and message positions.
     */
    constructor(
        list: List<*>,
        viewModel: ChatViewModel,
        mensaje: Mensaje,
        onDismiss: () -> Unit,
        state: MutableState<*>,
        extra: Any?,
        caseIndex: Int,
    ) : this(caseIndex, state, list, viewModel, mensaje, onDismiss, extra)

    /**
     * Builds branch 0. assets goes to first, months to second, asset to third, summary to fourth
     * and navController to fifth. Branch 0 reads asset from third and months from second, not in
     * parameter order.
     */
    constructor(
        assets: List<String>,
        asset: String,
        assetState: MutableState<*>,
        months: List<MesGasto>,
        summary: ResumenGastos,
        navController: NavHostController,
    ) : this(0, assetState, assets, months, asset, summary, navController)

    /**
     * A generic constructor whose parameter order differs from slot order. fifth comes before
     * state, and fourth must already be a MutableState. The branches that cast their fourth slot
     * to a MutableState, such as 5 and 7, fit this layout.
     */
    constructor(
        caseIndex: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: Any?,
        state: MutableState<*>,
        fourth: MutableState<*>,
    ) : this(caseIndex, state, first, second, third, fourth, fifth)

    /**
     * Builds branch 9. results becomes state, stateB to stateE fill first to fourth, and
     * navController is fifth. renderSearchResults later passes all five states on to its list
     * content.
     */
    constructor(
        navController: NavHostController,
        results: MutableState<*>,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
        stateE: MutableState<*>,
    ) : this(9, results, stateB, stateC, stateD, stateE, navController)

    /**
     * Builds branch 2. preview becomes state, and scope, error, token, joining and navController
     * fill first to fifth. renderInvitePreview reads state as the preview and the slots in this
     * same order.
     */
    constructor(
        navController: NavHostController,
        scope: CoroutineScope,
        token: String,
        preview: MutableState<PreviaInvitacion?>,
        error: MutableState<String?>,
        joining: MutableState<Boolean>,
    ) : this(2, preview, scope, error, token, joining, navController)

    /**
     * Builds branch 4. name becomes state, and selected, description, search, contacts and error
     * fill first to fifth. renderGroupForm casts them back in that order.
     */
    constructor(
        selected: SnapshotStateList<String>,
        name: MutableState<String>,
        description: MutableState<String>,
        search: MutableState<String>,
        contacts: SnapshotStateList<Contacto>,
        error: MutableState<String?>,
    ) : this(4, name, selected, description, search, contacts, error)

    /**
     * The scope argument is cast to PaddingValues only in branches 1, 2, 9 and the else branch, so
     * callers of those branches must pass padding. The other branches ignore it. Any caseIndex
     * outside 0 to 9 falls into the else branch, not just 10.
     */
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (caseIndex) {
            // Monthly summary for the asset currently selected.
            0 -> {
                // asset comes from third and months from second, matching the order the branch-0
                // constructor stored them.
                val assets = first as List<String>
                val asset = third as String
                val months = second as List<MesGasto>
                val summary = fourth as ResumenGastos
                val navController = fifth as NavHostController
                // With no assets at all, only the empty-state message is shown and nothing is
                // summed.
                if (assets.isEmpty()) {
                    EmptyState(
                        PaymentsIcon,
                        "Aun no hay movimientos",
                        "Cuando envie o reciba dinero vera aqui su resumen mensual.", null, {},
                    )
                } else {
                    // The asset selector appears only when there is more than one asset to choose
                    // between.
                    if (assets.size > 1) {
                        AssetSelector(assets, asset, remember(state) { StateUpdater(state, 0) })
                    }
                    // Each total treats a null or unparseable string as zero. For example,
                    // entradas of "10.50", null and "abc" across three months sum to 10.50.
                    val received = months.sumOf { it.entradas?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
                    val sent = months.sumOf { it.salidas?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
                    val fees = months.sumOf { it.comisiones?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Both cards take weight 1f, so they split the row width equally.
                        TotalCard(
                            "Recibido",
                            displayAmount(formatAmount(received.toPlainString(), asset)),
                            appColors().accent,
                            Modifier.weight(1f),
                        )
                        TotalCard(
                            "Enviado",
                            displayAmount(formatAmount(sent.toPlainString(), asset)),
                            Color(0xFFEF5350),
                            Modifier.weight(1f),
                        )
                    }
                    // Fees are summed above the same way, so months without a fee value add
                    // nothing.
                    Text(
                        "Comisiones pagadas: " + displayAmount(formatAmount(fees.toPlainString(), asset)),
                        color = appColors().textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    SectionTitle("Por mes")
                    // Builds one triple per month in list order: the label, the received amount
                    // and the sent amount, with missing or bad amounts as zero.
                    val monthly = months.map { month ->
                        val mes = month.mes
                        // Short Spanish month name; falls back to the raw value when it can't be parsed.
                        val label = runCatching {
                            // take(7) keeps only the year-month prefix of a longer value, and
                            // "-01" turns it into a full ISO date for parsing. A null mes becomes
                            // just "-01", which fails to parse and falls back to an empty label.
                            LocalDate.parse((mes ?: "").take(7) + "-01")
                                .format(DateTimeFormatter.ofPattern("MMM", Locale.forLanguageTag("es")))
                                .replace(".", "")
                        }.getOrDefault(mes ?: "")
                        Triple(
                            label,
                            month.entradas?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            month.salidas?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                        )
                    }
                    // The two colors in the legend below are the same colors used for the totals
                    // above.
                    MonthlyChart(monthly)
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        LegendItem(appColors().accent, "Recibido")
                        LegendItem(Color(0xFFEF5350), "Enviado")
                    }
                    // Only destinations whose activo equals the selected asset are listed. A null
                    // destinatarios list is treated as empty.
                    val destinations = (summary.destinatarios ?: emptyList()).filter { it.activo == asset }
                    if (destinations.isNotEmpty()) {
                        SectionTitle("A quien mas le envio")
                        // maxOf is safe because the list was just checked to be non-empty. When
                        // the largest total is zero or negative, ONE is used instead, so the
                        // division below never divides by zero.
                        val largest = destinations.maxOf { it.total?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
                            .takeIf { it.signum() > 0 } ?: BigDecimal.ONE
                        // Shows at most eight destinations, in the order the summary gives them;
                        // nothing here sorts them.
                        for (destino in destinations.take(8)) {
                            val total = destino.total?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                            // Each row keeps its own remembered click action keyed on the
                            // destination and nav controller.
                            Row(
                                Modifier.fillMaxWidth()
                                    .clickable(onClick = remember(destino, navController) { ItemAction(4, destino, navController) })
                                    .padding(vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The avatar falls back to torokey when there is no display name.
                                Avatar(null, destino.nombreMostrar ?: destino.torokey, 36.dp)
                                Spacer(Modifier.width(10.dp))
                                Column(Modifier.weight(1f)) {
                                    Row {
                                        Text(
                                            destino.nombreMostrar ?: ("@" + destino.torokey),
                                            Modifier.weight(1f),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                        Text(
                                            displayAmount(formatAmount(destino.total, destino.activo)),
                                            fontWeight = FontWeight.Medium,
                                        )
                                    }
                                    // This outer box is the full-width track; the inner box fills
                                    // a fraction of it.
                                    Box(
                                        Modifier.fillMaxWidth()
                                            .padding(top = 4.dp)
                                            .height(6.dp)
                                            .clip(CircleShape)
                                            .background(appColors().track),
                                    ) {
                                        // The fill fraction is total divided by the largest total,
                                        // to four decimals, clamped to 0.02..1. For example,
                                        // largest 400 and total 100 gives 0.25, while a total of 0
                                        // still draws a 0.02 sliver.
                                        Box(
                                            Modifier.fillMaxWidth(
                                                total.divide(largest, 4, RoundingMode.HALF_UP).toFloat().coerceIn(0.02f, 1f),
                                            )
                                                .height(6.dp)
                                                .clip(CircleShape)
                                                .background(appColors().accent),
                                        )
                                    }
                                    // A missing operation count is shown as "0 pagos".
                                    Text(
                                        "${destino.operaciones ?: 0} pagos",
                                        color = appColors().textMuted,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Local message search screen.
            1 -> {
                val focusRequester = first as FocusRequester
                val messageResults = second as SnapshotStateList<*>
                val chatResults = third as SnapshotStateList<*>
                val searching = fourth as MutableState<Boolean>
                val navController = fifth as NavHostController
                val query = state as MutableState<String>
                // scope is the padding from the caller and is applied before the search field.
                Column(Modifier.fillMaxSize().padding(scope as PaddingValues)) {
                    // The field's value is read straight from query, and edits go through an
                    // updater remembered for this query state.
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = remember(query) { StateUpdater(query, 19) },
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .focusRequester(focusRequester),
                        placeholder = SearchPlaceholder,
                        leadingIcon = SearchLeadingIcon,
                        trailingIcon = { ClearQueryIcon(query) },
                        singleLine = true,
                        shape = RoundedCornerShape(28.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = appColors().fieldBackground,
                            unfocusedContainerColor = appColors().fieldBackground,
                            focusedBorderColor = appColors().accent,
                            unfocusedBorderColor = appColors().border,
                        ),
                    )
                    // The hint shows until the trimmed query has at least two characters. For
                    // example, " a " trims to "a" and still shows the hint.
                    val trimmed = query.value.trim()
                    if (trimmed.length < 2) {
                        EmptyState(
                            SearchIcon,
                            "Busque en sus conversaciones",
                            "La busqueda se hace en su telefono, sobre los mensajes que ya abrio. Sus mensajes nunca se envian a otro lugar.", null, {},
                        )
                    } else if (!searching.value && messageResults.isEmpty() && chatResults.isEmpty()) {
                        EmptyState(
                            SearchIcon,
                            "Sin resultados",
                            "Abra el chat para traer mensajes mas antiguos al telefono y vuelva a buscar.", null, {},
                        )
                    } else {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            content = remember(navController, trimmed) {
                                SearchResultsContent(messageResults, chatResults, navController, trimmed, 1)
                            },
                        )
                    }
                }
            }
            // Invite-link preview; scope supplies the padding.
            2 -> this.renderInvitePreview(scope)
            // Placeholder that starts loading a page.
            3 -> {
                val cursor = state as MutableState<Long?>
                val token = third as String
                // The remembered LoadPageEffect is the effect block, keyed on cursor.value. Each
                // change to the cursor cancels the running block and starts it again.
                LaunchedEffect(
                    cursor.value,
                    remember(token) {
                        LoadPageEffect(
                            cursor,
                            token,
                            first as SnapshotStateList<*>,
                            second as MutableState<*>,
                            fourth as MutableState<*>,
                            fifth as MutableState<*>,
                        )
                    },
                )
                // Two skeleton rows are drawn while the effect runs.
                SkeletonRows(2)
            }
            // New-group form.
            4 -> this.renderGroupForm()
            // Row for a user found by search, with add-contact and chat buttons.
            5 -> {
                val found = first as UsuarioEncontrado
                val coroutineScope = second as CoroutineScope
                val contacts = third as SnapshotStateList<*>
                val extraState = fourth as MutableState<*>
                val navController = fifth as NavHostController
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The avatar is marked verified only when verificado is exactly true; null
                    // counts as false.
                    Avatar(found.avatarUuid, found.nombreCompleto, verified = found.verificado == true)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(found.nombreCompleto, fontWeight = FontWeight.Medium)
                        Text(
                            "@" + (found.torokey ?: ""),
                            color = appColors().accent,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The add-contact button shows whenever esMiContacto is not exactly true, so
                    // null also shows it.
                    if (found.esMiContacto != true) {
                        Icon(
                            PersonAddIcon,
                            "Agregar a contactos",
                            Modifier.clip(CircleShape)
                                .clickable(onClick = remember(coroutineScope, found) {
                                    // The add action receives state and extraState along with the
                                    // contacts list.
                                    AddContactAction(coroutineScope, found, contacts, state, extraState)
                                })
                                .padding(10.dp),
                            tint = appColors().accent,
                        )
                    }
                    // The chat button is always shown, whether or not the user is already a
                    // contact.
                    Icon(
                        ChatIcon,
                        "Escribir",
                        Modifier.clip(CircleShape)
                            .clickable(onClick = remember(found) {
                                ChatAction(found, coroutineScope, navController, extraState, 2)
                            })
                            .padding(10.dp),
                        tint = appColors().accent,
                    )
                }
            }
            // Chat picker for forwarding a message.
            6 -> this.renderChatSearch()
            // Poll creation form.
            7 -> this.renderPollForm()
            // Reaction filter chips with the reaction list.
            8 -> this.renderFilterChips()
            // Results list; scope supplies the padding.
            9 -> this.renderSearchResults(scope)
            else -> {
                // Reached for caseIndex 10 from the brebKey constructor, and for any other
                // unmatched index.
                val brebKey = state as MutableState<LlaveBrebRespuesta?>
                val value = brebKey.value
                // Until brebKey has a value, the whole screen shows a loader.
                if (value == null) {
                    FullScreenLoading()
                } else {
                    PaddedScreen(scope as PaddingValues) {
                        // The content receives the other slots in the order the brebKey
                        // constructor stored them, with brebKey itself last.
                        BrebKeyContent(
                            value,
                            fifth as NavHostController,
                            first as CoroutineScope,
                            second as MutableState<*>,
                            third as MutableState<*>,
                            fourth as MutableState<*>,
                            brebKey,
                        )
                    }
                }
            }
        }
    }

    // Runs the composable body with the composer and change flags handed in by the caller.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (content as (Any?, Composer, Int) -> Unit).invoke(scope, composer as Composer, changed as Int)
    }

    /**
     * Shows three states. Shimmer placeholders appear while neither a preview nor an error has
     * arrived. An invalid-link message appears when only the error is set. The group details and
     * action buttons appear once a preview exists.
     */
    @Composable
    private fun renderInvitePreview(scope: Any?) {
        val coroutineScope = first as CoroutineScope
        val error = second as MutableState<String?>
        val token = third as String
        val joining = fourth as MutableState<Boolean>
        val navController = fifth as NavHostController
        Column(
            Modifier.fillMaxSize().padding(scope as PaddingValues).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The preview lives in the state slot, not in one of the numbered slots.
            val preview = this@ChatLambda.state.value as PreviaInvitacion?
            if (preview == null && error.value == null) {
                ShimmerBox(96.dp, Modifier.size(96.dp), 48.dp)
                ShimmerBox(24.dp, Modifier.fillMaxWidth(0.6f))
            } else if (preview == null) {
                // This branch runs only when error.value is non-null, because the first condition
                // already covered the case where both are null.
                EmptyState(
                    InvalidLinkIcon,
                    "Enlace no valido",
                    error.value ?: "El enlace vencio o fue anulado por un administrador.", null, {},
                )
            } else {
                Spacer(Modifier.height(24.dp))
                Avatar(null, preview.titulo ?: "Grupo", 110.dp)
                Text(
                    preview.titulo ?: "Grupo",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // A missing member count is shown as 0.
                Text("Grupo \u00b7 ${preview.totalMiembros ?: 0} miembros", color = appColors().textSecondary)
                // A null or blank description is hidden entirely.
                preview.descripcion?.takeUnless { it.isBlank() }?.let {
                    Text(it, color = appColors().textSecondary)
                }
                // The expiry line appears only when expiraEn is present.
                preview.expiraEn?.let {
                    Text(
                        "El enlace vence " + formatDate(it),
                        color = appColors().textMuted,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The error stays visible next to the preview, so a failure after the preview
                // loaded still shows up here.
                ErrorText(error.value)
                Spacer(Modifier.height(12.dp))
                // Only an exact true counts as already a member; null shows the join button.
                if (preview.yaSoyMiembro == true) {
                    PrimaryButton(
                        "Abrir el chat",
                        onClick = remember(preview, navController) { ItemAction(12, preview, navController) },
                    )
                } else {
                    // The button's loading indicator follows joining, and the submit action
                    // receives the same joining and error states it updates.
                    PrimaryButton(
                        "Unirme al grupo",
                        loading = joining.value,
                        onClick = remember(coroutineScope, token, preview, navController) {
                            SubmitAction(coroutineScope, joining, token, preview, navController, error, 1)
                        },
                    )
                }
                // The dismiss button is shown in both cases, member or not.
                SecondaryButton("Ahora no", onClick = remember(navController) { NavAction(navController, 3) })
            }
        }
    }

    /**
     * Form for a new group: name, description, a contact search field, a strip of selected
     * contacts and an error line.
     */
    @Composable
    private fun renderGroupForm() {
        val selected = first as SnapshotStateList<String>
        val description = second as MutableState<String>
        val search = third as MutableState<String>
        val contacts = fourth as SnapshotStateList<Contacto>
        val error = fifth as MutableState<String?>
        val name = state as MutableState<String>
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each field's updater is remembered with no keys, so it stays bound to the state
            // instance it saw first.
            FormTextField(name.value, remember { StateUpdater(name, 21) }, "Nombre del grupo")
            FormTextField(description.value, remember { StateUpdater(description, 22) }, "Descripcion (opcional)")
            FormTextField(search.value, remember { StateUpdater(search, 23) }, "Buscar contactos")
            // The strip of selected contacts is shown only once something is selected.
            if (selected.isNotEmpty()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Shows at most six contacts, in contacts-list order, and only those whose
                    // usuarioUuid is in selected. Tapping one hands selected and that contact to
                    // its remembered action.
                    for (contacto in contacts.filter { selected.contains(it.usuarioUuid) }.take(6)) {
                        Column(
                            Modifier.clickable(onClick = remember(contacto) { ItemAction(15, selected, contacto) }),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Avatar(contacto.avatarUuid, contacto.nombreMostrar, 40.dp)
                            Text(
                                contacto.nombreMostrar.split(" ").first(),
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // The overflow count is based on selected.size. For example, nine selected
                    // shows "+3".
                    if (selected.size > 6) {
                        Text(
                            "+" + (selected.size - 6),
                            Modifier.padding(top = 10.dp),
                            color = appColors().textSecondary,
                        )
                    }
                }
            }
            ErrorText(error.value)
        }
    }

    /**
     * Emits the search field, the chat list, a hint and the forward button as siblings with no
     * container, so the caller's layout arranges them.
     */
    @Composable
    private fun renderChatSearch() {
        val selected = first as SnapshotStateList<*>
        val viewModel = second as ChatViewModel
        val mensaje = third as Mensaje
        val onDismiss = fourth as () -> Unit
        val chats = fifth as SnapshotStateList<*>
        val query = state as MutableState<String>
        FormTextField(
            query.value,
            remember { ChatStateUpdater(query, 21) },
            "Buscar chat",
            Modifier.padding(horizontal = 20.dp),
        )
        // Lowercased, accent-free query used to match chat names.
        val needle = Normalizer.normalize(query.value.lowercase(), Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "")
            .trim()
        // The list is capped at 420dp high, and its content is rebuilt only when the normalized
        // needle changes.
        LazyColumn(
            Modifier.heightIn(max = 420.dp),
            content = remember(needle) { ChatListContent(chats, needle, selected, 7) },
        )
        Text(
            "Puede elegir hasta 5 chats",
            Modifier.padding(horizontal = 24.dp),
            color = appColors().textMuted,
            style = MaterialTheme.typography.bodySmall,
        )
        // The label shows the current number of selected chats, and the button is disabled while
        // nothing is selected.
        PrimaryButton(
            "Reenviar (${selected.size})",
            enabled = selected.isNotEmpty(),
            modifier = Modifier.padding(20.dp),
            onClick = remember(viewModel, mensaje, onDismiss) { ChatAction(viewModel, mensaje, selected, onDismiss, 8) },
        )
    }

    /**
     * Poll form: the question, one field per option, an add-option row while under the limit, two
     * switches and a send button.
     */
    @Composable
    private fun renderPollForm() {
        val options = first as SnapshotStateList<String>
        val viewModel = second as ChatViewModel
        val onDismiss = third as () -> Unit
        val multiple = fourth as MutableState<Boolean>
        val anonymous = fifth as MutableState<Boolean>
        val question = state as MutableState<String>
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FormTextField(question.value, remember { ChatStateUpdater(question, 22) }, "Pregunta")
            // Each option's updater is remembered by its index, so it writes back to that position
            // in options.
            options.forEachIndexed { index, option ->
                FormTextField(option, remember(index) { OptionUpdater(options, index) }, "Opcion ${index + 1}")
            }
            // The add row disappears once there are twelve options, so this button cannot add a
            // thirteenth.
            if (options.size < 12) {
                Row(
                    Modifier.clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember { AddOptionAction(options, 0) })
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(AddIcon, null, tint = appColors().accent)
                    Spacer(Modifier.width(6.dp))
                    Text("Agregar opcion", color = appColors().accent, fontWeight = FontWeight.Medium)
                }
            }
            SwitchRow("Permitir varias respuestas", multiple.value, remember { ChatStateUpdater(multiple, 23) })
            SwitchRow("Votos anonimos", anonymous.value, remember { ChatStateUpdater(anonymous, 24) })
            // Sending needs a non-blank question and at least two non-blank options. For example,
            // options "Si", "  " and "No" count as two, so the button is enabled.
            val filledOptions = options.count { it.isNotBlank() }
            PrimaryButton(
                "Enviar encuesta",
                enabled = question.value.isNotBlank() && filledOptions >= 2,
                onClick = remember(viewModel, onDismiss) {
                    // The submit action receives the option list and all three states, so it reads
                    // their values at click time.
                    SubmitAction(viewModel, options, onDismiss, question, multiple, anonymous, 5)
                },
            )
        }
    }

    /**
     * A row of chips that filter the reactions by key, followed by the reaction list. filter null
     * means every reaction is shown.
     */
    @Composable
    private fun renderFilterChips() {
        val reactions = first as List<*>
        val viewModel = second as ChatViewModel
        val mensaje = third as Mensaje
        val onDismiss = fourth as () -> Unit
        val info = fifth as MutableState<InfoMensaje?>
        val filter = state as MutableState<String?>
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // eachCount gives the key-and-count pairs iterated below; the chip order follows that
            // result.
            val counts = KeyGrouping(reactions, 0).eachCount()
            // The "Todas" chip always shows the full reaction count and is highlighted while
            // filter is null.
            Text(
                "Todas " + reactions.size,
                Modifier.clip(CircleShape)
                    .background(if (filter.value == null) appColors().chipSelected else appColors().track)
                    .clickable(onClick = remember { ChatStateAction(filter, 26) })
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            )
            for ((key, count) in counts) {
                // A key's chip is highlighted when filter equals that key.
                Text(
                    "$key $count",
                    Modifier.clip(CircleShape)
                        .background(if (filter.value == key) appColors().chipSelected else appColors().track)
                        .clickable(onClick = remember(key) { KeyedStateAction(key, filter, 3) })
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                )
            }
        }
        // Skeleton rows appear while info is still null, but the list below is drawn in either
        // case.
        if (info.value == null) {
            SkeletonRows(3)
        }
        LazyColumn(
            Modifier.heightIn(max = 460.dp),
            content = remember(reactions, viewModel, mensaje, onDismiss) {
                // filter is passed as a state rather than used as a key, so changing the chip does
                // not rebuild this remembered content.
                ReactionsListContent(reactions, filter, viewModel, mensaje, onDismiss, 4)
            },
        )
    }

    /**
     * A full-screen list whose content is rebuilt when the results list instance or the nav
     * controller changes.
     */
    @Composable
    private fun renderSearchResults(scope: Any?) {
        val navController = fifth as NavHostController
        // state holds the results list itself, and a null value is passed through to the content
        // as is.
        val results = state.value as List<*>?
        LazyColumn(
            Modifier.fillMaxSize().padding(scope as PaddingValues),
            content = remember(navController, results) {
                // The state holding the results is passed last, after the four extra states.
                ResultsListContent(
                    results,
                    navController,
                    first as MutableState<*>,
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    state,
                )
            },
        )
    }
}

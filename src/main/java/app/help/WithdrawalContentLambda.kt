/*
 * Draws one of three composable bodies through a single Function3 entry point, chosen by switchId.
 * Body 0 wraps body 1 in a slot row and opens an article dialog while an article is selected. Body
 * 1 is a support-ticket form with suggested articles, an attachment and a send button. Any other
 * id, which the second constructor sets to 2, gives the withdrawal body: addresses, amount, quote
 * confirmation, the withdrawal list and a new-address form. Every body reads the same b1_2 holders
 * but gives each its own meaning and cast type. Callbacks are cached through Q/m0 and rebuilt only
 * when the checked inputs report true.
 */
package app.help

import android.content.Context
import android.net.Uri
import app.actions2.ArticleClickAction
import app.actions2.LinkingScreenLambda
import app.actions2.RequestQuoteAction
import app.actions2.RetiroAction
import app.actions2.StateUpdateAction
import app.forms.TextStateSetter
import app.help.TicketCategoryChips as ChatScreenLambda3
import app.ui.screens.ConfirmSignWithdrawalAction
import app.ui.screens.SaveAddressAction
import app.ui.screens.ScanLaunchAction
import app.ui.screens.ScreenLambda
import app.ui.screens.SelectAddressAction
import app.ui.screens.SubmitTicketAction
import app.ui.screens.WithdrawalFormParts as TransferScreens
import app.ui.screens.ValueSetter
import app.ui.screens.WithdrawalStatusStyle
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import app.util.ComposeCache
import com.galbelia.app.datos.Articulo
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.DireccionRetiro
import com.galbelia.app.datos.Retiro
import app.sticker.a7_2
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import o2.b1_2
import o2.p2_2
import o2.r_2
import s1.c1_2
import s1.e0_2
import s1.s_2
import s1.x0_2
import ug.w_2
import w6.v_2

/**
 * Composable body shared by the help and withdrawal screens; [switchId] selects which body runs.
 */
class WithdrawalContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only 0 and 1 pick their own bodies; every other value, including the 2 set by the second
     * constructor, runs the else body, which casts navigator and onEvent to b1_2, so the value
     * must match the constructor used.
     */
    val switchId: Int
    /**
     * Passed to the click, send, continue, confirm and save actions; each of those cached
     * callbacks is rebuilt when h(scope) reports true, so a new scope replaces them on the next
     * pass.
     */
    val scope: w_2
    /**
     * Used by body 1 to query the attachment's display name, and passed to SubmitTicketAction and
     * ConfirmSignWithdrawalAction, whose cached callbacks are rebuilt when h(context) reports
     * true.
     */
    val context: Context
    /**
     * Withdrawal body: the current Cotizacion or null; null shows the address and amount form,
     * non-null shows the quote summary with the confirm and edit buttons. Body 1 only hands it to
     * ChatScreenLambda3.
     */
    val quoteState: b1_2<Any?>
    /**
     * Cast differs per body: body 1 reads it as String? and keeps Enviar disabled while it is
     * null; the withdrawal body reads it as a non-null Boolean, and true replaces the whole screen
     * with the new-address form.
     */
    val confirmedState: b1_2<Any?>
    /**
     * Body 1: ticket subject, cast to a non-null String and needing at least 5 characters after
     * trim before sending. Withdrawal body: the list handed to NewAddressForm.
     */
    val subjectState: b1_2<Any?>
    /**
     * Body 1: suggested Articulo list, whose heading and rows appear only when it is non-empty.
     * Withdrawal body: optional error text shown as muted text when non-null.
     */
    val articulosState: b1_2<Any?>
    /**
     * Body 0: the Articulo shown in the info dialog, null meaning no dialog. Withdrawal body: the
     * DireccionRetiro list drawn as selectable rows.
     */
    val selectedArticuloState: b1_2<Any?>
    /**
     * Body 1: ticket description, cast to a non-null String and needing at least 10 characters
     * after trim. Withdrawal body: the Retiro list, of which at most the first 15 are drawn.
     */
    val detailsState: b1_2<Any?>
    /**
     * Body 1: the attached file as Uri?, drawn with its name and a clear button when set.
     * Withdrawal body: a String? passed to SectionHeader above the action buttons.
     */
    val uriState: b1_2<Any?>
    /**
     * Body 1: optional payment reference text. Withdrawal body: the selected DireccionRetiro,
     * compared with each row to mark selection, used for the amount label and required by the
     * continue check.
     */
    val referenceState: b1_2<Any?>
    /**
     * Body 1: a String? passed to SectionHeader above Enviar. Withdrawal body: the amount text,
     * cast to a non-null String when the continue check runs.
     */
    val amountState: b1_2<Any?>
    /**
     * Read as a non-null Boolean and passed as the second argument of TextActionButton; in the
     * quote view its negation enables the Cambiar datos button.
     */
    val enabledState: b1_2<Any?>
    /**
     * Typed Any? because the constructors store different types, v_2 from the first and b1_2 from
     * the second; each body casts it back to the type its constructor stored, and onEvent follows
     * the same split between h.i_2 and b1_2.
     */
    val navigator: Any?
    val onEvent: Any?

    constructor(
        scope: w_2,
        context: Context,
        navigator: v_2,
        quoteState: b1_2<Any?>,
        confirmedState: b1_2<Any?>,
        subjectState: b1_2<Any?>,
        articulosState: b1_2<Any?>,
        selectedArticuloState: b1_2<Any?>,
        detailsState: b1_2<Any?>,
        onEvent: h.i_2,
        uriState: b1_2<Any?>,
        referenceState: b1_2<Any?>,
        amountState: b1_2<Any?>,
        enabledState: b1_2<Any?>,
        switchId: Int,
    ) {
        // Stores every argument unchanged; body 0 calls this constructor with switchId 1 and
        // passes its own fields, so the nested form shares the same holders, scope and context.
        this.switchId = switchId
        this.scope = scope
        this.context = context
        this.navigator = navigator
        this.quoteState = quoteState
        this.confirmedState = confirmedState
        this.subjectState = subjectState
        this.articulosState = articulosState
        this.selectedArticuloState = selectedArticuloState
        this.detailsState = detailsState
        this.onEvent = onEvent
        this.uriState = uriState
        this.referenceState = referenceState
        this.amountState = amountState
        this.enabledState = enabledState
    }

    /**
     * Builds the withdrawal body: switchId is fixed at 2 and navigator and onEvent arrive as b1_2
     * holders, matching the casts in the else branch of invoke.
     */
    constructor(
        scope: w_2,
        context: Context,
        quoteState: b1_2<Any?>,
        confirmedState: b1_2<Any?>,
        subjectState: b1_2<Any?>,
        articulosState: b1_2<Any?>,
        selectedArticuloState: b1_2<Any?>,
        detailsState: b1_2<Any?>,
        uriState: b1_2<Any?>,
        referenceState: b1_2<Any?>,
        amountState: b1_2<Any?>,
        enabledState: b1_2<Any?>,
        navigator: b1_2<Any?>,
        onEvent: b1_2<Any?>,
    ) {
        this.switchId = 2
        this.scope = scope
        this.context = context
        this.quoteState = quoteState
        this.confirmedState = confirmedState
        this.subjectState = subjectState
        this.articulosState = articulosState
        this.selectedArticuloState = selectedArticuloState
        this.detailsState = detailsState
        this.uriState = uriState
        this.referenceState = referenceState
        this.amountState = amountState
        this.enabledState = enabledState
        this.navigator = navigator
        this.onEvent = onEvent
    }

    /**
     * p1 is the body's receiver (x0_2 for body 0, s_2 for the others), p2 is the object every
     * drawing and caching call goes through, and p3 is an Int whose bits are tested before
     * anything is drawn.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (switchId) {
            0 -> {
                val navigator = this.navigator as v_2
                val onEvent = this.onEvent as h.i_2
                val paddingValues = p1 as x0_2
                val itemKey2 = p2 as r_2
                val itemKey3 = p3 as Int
                // When both the 2 and 4 bits of p3 (mask 6) are clear, one is added from
                // f(paddingValues): 4 if it reports true, else 2. Example: p3 = 0 and f true give
                // 4; 4 and 0x13 is 0, not 18, so T gets true as its second argument. With p3 = 18,
                // mask 6 leaves 2, the flags stay 18, and 18 and 0x13 equals 18, giving false.
                val changedFlags =
                    if ((itemKey3 and 6) == 0) itemKey3 or (if (itemKey2.f(paddingValues)) 4 else 2) else itemKey3
                // When T returns false the slot row and the dialog are skipped and only W runs.
                if (itemKey2.T(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The slot content is a fresh instance with switchId 1, so the ticket form
                    // runs inside this row with the same holders; the flags keep only the 2, 4 and
                    // 8 bits of changedFlags and add 0x30, e.g. 4 becomes 0x34.
                    ItemComposables.SlotRow(
                        paddingValues,
                        w2.i_2.d(
                            -923628967,
                            WithdrawalContentLambda(
                                scope,
                                context,
                                navigator,
                                quoteState,
                                confirmedState,
                                subjectState,
                                articulosState,
                                selectedArticuloState,
                                detailsState,
                                onEvent,
                                uriState,
                                referenceState,
                                amountState,
                                enabledState,
                                1,
                            ),
                            itemKey2,
                        ),
                        itemKey2,
                        (changedFlags and 0xe) or 0x30,
                    )
                    // Each branch opens its own c0 key and both are closed by the single q(false)
                    // after the if, so the two paths stay balanced.
                    val articuloInfo =
                        selectedArticuloState.value as Articulo?
                    if (articuloInfo == null) {
                        itemKey2.c0(-1309200738)
                    } else {
                        itemKey2.c0(-1309200737)
                        // The dismiss callback is built only while Q returns the o2.l_2.a sentinel
                        // and is then stored with m0, so later passes reuse the same
                        // ClearStateAction on selectedArticuloState.
                        var onDismiss = itemKey2.Q()
                        if (onDismiss === o2.l_2.a) {
                            onDismiss = ClearStateAction(selectedArticuloState, 5)
                            itemKey2.m0(onDismiss)
                        }
                        // Two slots get LinkingScreenLambda over selectedArticuloState with
                        // variants 15 and 16, and two get ChatRequest over the selected article
                        // with variants 2 and 3; each slot lambda is wrapped by w2.i_2.d under its
                        // own integer key.
                        UiComponents.InfoDialog(
                            onDismiss as () -> Unit,
                            w2.i_2.d(
                                12475000,
                                LinkingScreenLambda(selectedArticuloState as androidx.compose.runtime.MutableState<Any>, 15),
                                itemKey2,
                            ),
                            null,
                            w2.i_2.d(
                                258282874,
                                LinkingScreenLambda(selectedArticuloState as androidx.compose.runtime.MutableState<Any>, 16),
                                itemKey2,
                            ),
                            null,
                            w2.i_2.d(
                                504090748,
                                ChatRequest(articuloInfo, 2),
                                itemKey2,
                            ),
                            w2.i_2.d(
                                626994685,
                                ChatRequest(articuloInfo, 3),
                                itemKey2,
                            ),
                            itemKey2,
                            1772598,
                            20,
                        )
                    }
                    itemKey2.q(false)
                } else {
                    itemKey2.W()
                }
                return Unit
            }

            // The ticket form; it reads subject, details, reference and attachment from the
            // holders and gathers them in SubmitTicketAction when Enviar is pressed.
            1 -> {
                val navigator = this.navigator as v_2
                val onEvent = this.onEvent as h.i_2
                val container = p1 as s_2
                val itemKey2 = p2 as r_2
                val itemKey3 = p3 as Int
                // The same guard as body 0 but applied to p3 directly with mask 0x11 against 16;
                // for example p3 = 16 yields false, so only W runs and the form is not drawn.
                if (!itemKey2.T(itemKey3 and 1, (itemKey3 and 0x11) != 16)) {
                    itemKey2.W()
                    return Unit
                }
                ba_2.b(
                    "Tema", null, PaletteHolder.colors().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, itemKey2, 6, 0, 131066,
                )
                // Row of category chips built by ChatScreenLambda3 over quoteState and
                // confirmedState; the chosen value must end up in confirmedState, since sending
                // stays blocked while it is null.
                e0_2.a(
                    null,
                    s1.i_2.g(6),
                    null,
                    0,
                    0,
                    null,
                    w2.i_2.d(
                        880866814,
                        ChatScreenLambda3(quoteState, confirmedState, 5),
                        itemKey2,
                    ),
                    itemKey2,
                    1572912,
                    61,
                )
                // o2.l_2.a is the value that every cached callback below compares with Q's result
                // to decide whether to build and store a new one.
                val emptySlot = o2.l_2.a
                // The subject setter depends only on subjectState, so no change check is made: it
                // is built once and reused for the life of the slot.
                var onSubjectChange = itemKey2.Q()
                if (onSubjectChange === emptySlot) {
                    onSubjectChange = TextStateSetter(subjectState, 7)
                    itemKey2.m0(onSubjectChange)
                }
                ItemComposables.SelectableField(
                    subjectState.value as String?,
                    onSubjectChange as (String) -> Unit,
                    "Asunto",
                    null,
                    0,
                    false,
                    0,
                    null,
                    false,
                    itemKey2,
                    432,
                    504,
                )
                // Suggestions appear only for a non-empty list; the loop later casts the same
                // value to List<Articulo>, so the holder must contain only Articulo entries.
                val articulos: p2_2<Any?> = articulosState
                val items = articulos.value as List<*>
                val modifier = a3.n_2.P
                if (!items.isEmpty()) {
                    itemKey2.c0(2025393394)
                    ba_2.b(
                        "¿Le sirve alguno de estos articulos?", null, PaletteHolder.colors().muted, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, (itemKey2.j(ia_2.a) as ha_2).n, itemKey2, 6, 0, 65530,
                    )
                    for (article in articulos.value as List<Articulo>) {
                        // A null titulo still yields a row reading just the bullet prefix.
                        val itemKey = "• ".plus(article.titulo ?: "")
                        val value =
                            PaletteHolder.colors().accent
                        // The Boolean or evaluates both f(article) and h(scope) on every pass; a
                        // change in either rebuilds ArticleClickAction, which receives the
                        // article, scope and selectedArticuloState.
                        val itemKey4 =
                            itemKey2.f(article) or itemKey2.h(scope)
                        var onClick = itemKey2.Q()
                        if (itemKey4 || onClick === emptySlot) {
                            onClick = ArticleClickAction(article, scope, selectedArticuloState, 18)
                            itemKey2.m0(onClick)
                        }
                        // The row text is made clickable through the onClick callback, drawn in
                        // the accent colour to stand apart from the muted heading.
                        ba_2.b(
                            itemKey,
                            androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.a_2.f(
                                    modifier,
                                    false,
                                    null,
                                    null,
                                    onClick as () -> Unit,
                                    7,
                                ),
                                0.0f,
                                2,
                                1,
                            ),
                            value, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, itemKey2, 0, 0, 131064,
                        )
                    }
                } else {
                    // The empty-list path still opens a c0 group so that the q(false) after the if
                    // closes a group on both paths.
                    itemKey2.c0(2014284265)
                }
                itemKey2.q(false)
                // Built once like the subject setter, since it depends only on detailsState.
                var onDetailsChange = itemKey2.Q()
                if (onDetailsChange === emptySlot) {
                    onDetailsChange = TextStateSetter(detailsState, 8)
                    itemKey2.m0(onDetailsChange)
                }
                ItemComposables.SelectableField(
                    detailsState.value as String?,
                    onDetailsChange as (String) -> Unit,
                    "Cuentenos que paso",
                    null,
                    0,
                    false,
                    5,
                    null,
                    false,
                    itemKey2,
                    1573296,
                    440,
                )
                // Row holding the attach button and the attached file name
                val rowPolicy = c1_2.a(s1.i_2.a, a3.d_2.Z, itemKey2, 48)
                // Node setup repeated for every row and column here: the key hash, locals and
                // modifier are read first, g0 runs, S picks between k(nodeConstructor) and p0, and
                // then policy, locals, key hash and modifier are applied in that order; this row
                // is closed by the q(true) after the attachment block.
                val keyHash = itemKey2.T.hashCode()
                val localMap = itemKey2.l()
                val rowModifier = a3.a_2.c(modifier, itemKey2)
                val nodeConstructor = z3.j_2.b
                itemKey2.g0()
                if (itemKey2.S) {
                    itemKey2.k(nodeConstructor)
                } else {
                    itemKey2.p0()
                }
                o2.y_2.D(rowPolicy, z3.j_2.f, itemKey2)
                o2.y_2.D(localMap, z3.j_2.e, itemKey2)
                val keyHashSetter = z3.j_2.g
                // The key hash is reapplied only when S is true or the stored slot value differs
                // from keyHash.
                if (itemKey2.S || itemKey2.Q() != keyHash) {
                    ComposeCache.applyKeyHash(keyHash, itemKey2, keyHash, keyHashSetter)
                }
                o2.y_2.D(rowModifier, z3.j_2.d, itemKey2)
                // Rebuilt when h(onEvent) reports true, so the attach button always calls
                // ScanLaunchAction with the current onEvent.
                val launcherChanged = itemKey2.h(onEvent)
                var onAttach = itemKey2.Q()
                if (launcherChanged || onAttach === emptySlot) {
                    onAttach = ScanLaunchAction(onEvent, 6)
                    itemKey2.m0(onAttach)
                }
                // The button label comes from ScreenLambda over uriState, variant 22, wrapped
                // under its own key.
                c7_2.j(
                    onAttach as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    w2.i_2.d(609199482, ScreenLambda(uriState, 22), itemKey2),
                    itemKey2,
                    805306368,
                    510,
                )
                // Name and clear button are drawn only while a Uri is attached; otherwise an empty
                // c0 group keeps the closing q(false) balanced.
                val attachment = uriState.value as Uri?
                if (attachment == null) {
                    itemKey2.c0(-60978945)
                } else {
                    itemKey2.c0(-60978944)
                    // Prefer the provider's display name, else the last path segment
                    val displayName = context.contentResolver
                        .query(attachment, arrayOf("_display_name"), null, null, null)
                        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                    // Fallback order: provider display name, then the Uri's last path segment,
                    // then the literal "archivo"; a null cursor or an empty result from query
                    // moves on to the next fallback.
                    val fileName = displayName ?: attachment.lastPathSegment ?: "archivo"
                    if (!(1.0f > 0.0)) {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        return null
                    }
                    // The file name takes the remaining row width through a weight of 1 with fill,
                    // leaving room for the clear icon after it.
                    ba_2.b(
                        fileName, s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }, PaletteHolder.colors().muted, 0L, null, null, null,
                        0L, null, 0L, 0, false, 1, 0, (itemKey2.j(ia_2.a) as ha_2).l, itemKey2, 0, 3072, 57336,
                    )
                    // Built once, since it depends only on uriState; ClearStateAction variant 6 is
                    // used here and variant 5 for the article dialog.
                    var onClear = itemKey2.Q()
                    if (onClear === emptySlot) {
                        onClear = ClearStateAction(uriState, 6)
                        itemKey2.m0(onClear)
                    }
                    c7_2.f(onClear as () -> Unit, null, false, null, HelpIcons.clearIcon, itemKey2, 196614, 30)
                }
                // The first call closes the attachment c0 group and the second closes the row node
                // opened before the attach button.
                itemKey2.q(false)
                itemKey2.q(true)
                // Built once; the reference field carries a hint about copying the reference from
                // the payment detail.
                var onReferenceChange = itemKey2.Q()
                if (onReferenceChange === emptySlot) {
                    onReferenceChange = TextStateSetter(referenceState, 9)
                    itemKey2.m0(onReferenceChange)
                }
                ItemComposables.SelectableField(
                    referenceState.value as String?,
                    onReferenceChange as (String) -> Unit,
                    "Referencia del pago (opcional)",
                    null,
                    0,
                    false,
                    0,
                    "Si es sobre un pago, copie la referencia desde el detalle del pago",
                    false,
                    itemKey2,
                    12583344,
                    376,
                )
                // amountState here is only a header text, not an amount.
                ItemComposables.SectionHeader(amountState.value as String?, itemKey2, 0)
                val loading = enabledState.value as Boolean
                // Sending is blocked while confirmedState is null, the trimmed subject is shorter
                // than 5 characters, or the trimmed details are shorter than 10. Example: subject
                // "  Pago " trims to "Pago", length 4, so canSend is false. The || stops at the
                // first true test, so a null confirmedState skips the String casts.
                var canSend = true
                if (confirmedState.value as String? == null ||
                    (subjectState.value as String).trim().length < 5 ||
                    (detailsState.value as String).trim().length < 10
                ) {
                    canSend = false
                }
                // Rebuilt when scope, context or navigator report a change; SubmitTicketAction
                // gets every form holder plus enabledState and amountState.
                val sendChanged = itemKey2.h(scope) or itemKey2.h(context) or itemKey2.f(navigator)
                var onSend = itemKey2.Q()
                if (sendChanged || onSend === emptySlot) {
                    val action = SubmitTicketAction(
                        scope,
                        referenceState,
                        amountState,
                        enabledState,
                        navigator,
                        uriState,
                        context,
                        confirmedState,
                        subjectState,
                        detailsState,
                    )
                    itemKey2.m0(action)
                    onSend = action
                }
                ItemComposables.TextActionButton("Enviar", loading, canSend, null, onSend as () -> Unit, itemKey2, 6, 8)
                return Unit
            }

            else -> {
                // The withdrawal body: it shows either the new-address form or the quote/address
                // view followed by the withdrawal list, chosen by confirmedState.
                val navigator = this.navigator as b1_2<Any?>
                val onEvent = this.onEvent as b1_2<Any?>
                val scope1 = p1 as s_2
                val composer1 = p2 as r_2
                val bitmap1 = p3 as Int
                // The two alignments are read once here and reused by every address and withdrawal
                // row and column below.
                val horizontalAlignment = a3.d_2.b0
                val verticalAlignment = a3.d_2.Z
                if (!composer1.T(bitmap1 and 1, (bitmap1 and 0x11) != 16)) {
                    composer1.W()
                    return Unit
                }
                // quote is read before the branch and tested inside it; addingAddress is cast from
                // a non-null Boolean.
                val quote = quoteState.value as Cotizacion?
                val addingAddress = confirmedState.value as Boolean
                val emptySlot = o2.l_2.a
                // Both c0 calls directly followed by q(false) open and close an empty group, so
                // this path leaves the nesting unchanged before the real content.
                if (!addingAddress) {
                    composer1.c0(-1487823954)
                    composer1.q(false)
                    // articulosState holds optional error text in this body; null opens an empty
                    // group, while text is shown muted inside its own group.
                    val err = articulosState.value as String?
                    if (err == null) {
                        composer1.c0(-1458285512)
                        composer1.q(false)
                    } else {
                        composer1.c0(-1458285511)
                        ItemComposables.MutedText(err, 0L, composer1, 0, 2)
                        composer1.q(false)
                    }
                    val modifier = a3.n_2.P
                    // Without a quote the user picks a saved address and enters an amount; with
                    // one the summary and confirmation are shown.
                    if (quote == null) {
                        composer1.c0(-1458171648)
                        ba_2.b(
                            "Enviar a una billetera externa", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, (composer1.j(ia_2.a) as ha_2).h, composer1, 6, 0, 65534,
                        )
                        // The empty-list notice is drawn in addition to the loop, which then
                        // simply draws no rows.
                        if ((selectedArticuloState.value as List<*>).isEmpty()) {
                            composer1.c0(1199890432)
                            ba_2.b(
                                "Aun no tiene direcciones guardadas.", null, PaletteHolder.colors().muted, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 6, 0, 131066,
                            )
                            composer1.q(false)
                        } else {
                            composer1.c0(-1487823954)
                            composer1.q(false)
                        }
                        composer1.c0(1199894470)
                        // One row per saved address, each holding a radio button and a weighted
                        // column with the label, the shortened address and an availability line
                        // when it is disabled.
                        for (direccion in selectedArticuloState.value as List<DireccionRetiro>) {
                            // Only habilitada == true enables the address; a null habilitada
                            // counts as disabled and shows the "Disponible desde" line.
                            val credits = direccion.habilitada == true
                            // Row: radio button followed by the address column
                            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                            val rowPolicy = c1_2.a(s1.i_2.a, verticalAlignment, composer1, 48)
                            val keyHash = composer1.T.hashCode()
                            val localMap = composer1.l()
                            val rowNodeModifier = a3.a_2.c(rowModifier, composer1)
                            val nodeConstructor = z3.j_2.b
                            composer1.g0()
                            if (composer1.S) {
                                composer1.k(nodeConstructor)
                            } else {
                                composer1.p0()
                            }
                            val measurePolicySetter = z3.j_2.f
                            o2.y_2.D(rowPolicy, measurePolicySetter, composer1)
                            val localsSetter = z3.j_2.e
                            o2.y_2.D(localMap, localsSetter, composer1)
                            val keyHashSetter = z3.j_2.g
                            if (composer1.S || composer1.Q() != keyHash) {
                                ComposeCache.applyKeyHash(keyHash, composer1, keyHash, keyHashSetter)
                            }
                            val modifierSetter = z3.j_2.d
                            o2.y_2.D(rowNodeModifier, modifierSetter, composer1)
                            // Selection uses ==, so DireccionRetiro's equals decides which row is
                            // marked; a null referenceState marks none.
                            val selected = referenceState.value as DireccionRetiro? == direccion
                            // Both g(credits) and f(direccion) are evaluated; a change in either
                            // rebuilds SelectAddressAction with the current enabled flag and
                            // address.
                            val selectChanged = composer1.g(credits) or composer1.f(direccion)
                            var action = composer1.Q()
                            if (selectChanged || action === emptySlot) {
                                action = SelectAddressAction(credits, direccion, referenceState)
                                composer1.m0(action)
                            }
                            a7_2.a(selected, action as () -> Unit, null, credits, null, composer1, 0, 52)
                            if (!(1.0f > 0.0)) {
                                a7.e_2.d("invalid weight 1.0; must be greater than zero")
                                return null
                            }
                            val weightF = s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }
                            val columnPolicy = s1.q_2.a(s1.i_2.c, horizontalAlignment, composer1, 0)
                            val columnKeyHash = composer1.T.hashCode()
                            val columnLocalMap = composer1.l()
                            val columnModifier = a3.a_2.c(weightF, composer1)
                            composer1.g0()
                            if (composer1.S) {
                                composer1.k(nodeConstructor)
                            } else {
                                composer1.p0()
                            }
                            o2.y_2.D(columnPolicy, measurePolicySetter, composer1)
                            o2.y_2.D(columnLocalMap, localsSetter, composer1)
                            if (composer1.S || composer1.Q() != columnKeyHash) {
                                ComposeCache.applyKeyHash(columnKeyHash, composer1, columnKeyHash, keyHashSetter)
                            }
                            o2.y_2.D(columnModifier, modifierSetter, composer1)
                            // A missing etiqueta falls back to the asset name, so a row reads for
                            // example "USDT · USDT/TRON" instead of "null · USDT/TRON".
                            val etiqueta = direccion.etiqueta ?: direccion.activo
                            ba_2.b(
                                "$etiqueta · ${direccion.activo}/${direccion.red}", null, 0L, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131070,
                            )
                            val rawAddress = direccion.direccion ?: ""
                            // Addresses longer than 18 characters are passed to
                            // ComposeCache.concat as their first 8 characters, "..." and their
                            // last 8; an address of exactly 18 characters is shown whole, and a
                            // null address becomes an empty line.
                            val displayAddress = if (rawAddress.length > 18) {
                                ComposeCache.concat(
                                    rawAddress.take(8),
                                    "...",
                                    rawAddress.takeLast(8),
                                )
                            } else {
                                rawAddress
                            }
                            val typography = ia_2.a
                            ba_2.b(
                                displayAddress, null, PaletteHolder.colors().muted, 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, (composer1.j(typography) as ha_2).o, composer1, 0, 0, 65530,
                            )
                            // Disabled addresses get a notice-coloured line with habilitadaDesde
                            // formatted by ItemComposables.formatFullDate; enabled ones get an
                            // empty group, and q(false) closes whichever was opened.
                            if (!credits) {
                                composer1.c0(-136811930)
                                ba_2.b(
                                    "Disponible desde ".plus(ItemComposables.formatFullDate(direccion.habilitadaDesde)),
                                    null, PaletteHolder.colors().notice, 0L, null, null, null, 0L, null, 0L, 0, false,
                                    0, 0, (composer1.j(typography) as ha_2).o, composer1, 0, 0, 65530,
                                )
                            } else {
                                composer1.c0(23275736)
                            }
                            composer1.q(false)
                            // Two q(true) calls close the column and then the row, matching the
                            // two g0 openings made for this address.
                            composer1.q(true)
                            composer1.q(true)
                        }
                        composer1.q(false)
                        // Built once; StateUpdateAction variant 24 on confirmedState is the path
                        // into the new-address form.
                        var onAddAddress = composer1.Q()
                        if (onAddAddress === emptySlot) {
                            onAddAddress = StateUpdateAction(confirmedState, 24)
                            composer1.m0(onAddAddress)
                        }
                        c7_2.j(
                            onAddAddress as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            TransferScreens.addAddressLabel,
                            composer1,
                            805306374,
                            510,
                        )
                        val amountText = amountState.value as String?
                        var onAmountChange = composer1.Q()
                        if (onAmountChange === emptySlot) {
                            onAmountChange = ValueSetter(amountState, 15)
                            composer1.m0(onAmountChange)
                        }
                        // The label names the selected asset, e.g. activo "USDT" gives "Monto en
                        // USDT"; with no address selected it is just "Monto".
                        val cur = (referenceState.value as DireccionRetiro?)?.activo
                        val monto = "Monto"
                        val activo = if (cur != null) " en ".plus(cur) else ""
                        ItemComposables.SelectableField(
                            amountText,
                            onAmountChange as (String) -> Unit,
                            monto.plus(activo),
                            null,
                            9,
                            false,
                            0,
                            null,
                            false,
                            composer1,
                            24624,
                            488,
                        )
                        ItemComposables.SectionHeader(uriState.value as String?, composer1, 0)
                        val loading = enabledState.value as Boolean
                        // Continuing needs a selected address and a non-blank amount; a null
                        // amountState fails the String cast, so the holder must hold text here.
                        val canContinue = referenceState.value as DireccionRetiro? != null &&
                            !(amountState.value as String).isBlank()
                        val scopeChanged = composer1.h(scope)
                        var onContinue = composer1.Q()
                        // Rebuilt only when scope changes; RequestQuoteAction receives the amount,
                        // address, message, loading and quote holders plus navigator.
                        if (scopeChanged || onContinue === emptySlot) {
                            val continueAction = RequestQuoteAction(
                                scope,
                                amountState,
                                referenceState,
                                uriState,
                                enabledState,
                                quoteState,
                                navigator,
                                1,
                            )
                            composer1.m0(continueAction)
                            onContinue = continueAction
                        }
                        ItemComposables.TextActionButton(
                            "Continuar",
                            loading,
                            canContinue,
                            null,
                            onContinue as () -> Unit,
                            composer1,
                            6,
                            8,
                        )
                        composer1.q(false)
                    } else {
                        // With a quote the form is replaced by the summary, the message header and
                        // the two buttons.
                        composer1.c0(-1455960263)
                        TransferScreens.QuoteSummary(quote, composer1, 0)
                        ItemComposables.SectionHeader(uriState.value as String?, composer1, 0)
                        val loading = enabledState.value as Boolean
                        // Rebuilt when context, the quote or scope change;
                        // ConfirmSignWithdrawalAction receives the quote and every holder it may
                        // reset after confirming.
                        val confirmChanged = composer1.h(context) or composer1.f(quote) or composer1.h(scope)
                        var onConfirm = composer1.Q()
                        if (confirmChanged || onConfirm === emptySlot) {
                            val confirmAction = ConfirmSignWithdrawalAction(
                                context,
                                quote,
                                scope,
                                enabledState,
                                uriState,
                                navigator,
                                articulosState,
                                quoteState,
                                amountState,
                                selectedArticuloState,
                                detailsState,
                                subjectState,
                            )
                            composer1.m0(confirmAction)
                            onConfirm = confirmAction
                        }
                        ItemComposables.TextActionButton(
                            "Confirmar y firmar retiro",
                            loading,
                            false,
                            null,
                            onConfirm as () -> Unit,
                            composer1,
                            6,
                            12,
                        )
                        // Cambiar datos is enabled only while no request is loading;
                        // StateUpdateAction variant 27 on quoteState is its callback and is built
                        // once.
                        val notLoading = !(enabledState.value as Boolean)
                        var onEdit = composer1.Q()
                        if (onEdit === emptySlot) {
                            onEdit = StateUpdateAction(quoteState, 27)
                            composer1.m0(onEdit)
                        }
                        ItemComposables.SecondaryButton(
                            "Cambiar datos",
                            null,
                            notLoading,
                            onEdit as () -> Unit,
                            composer1,
                            3078,
                            2,
                        )
                        composer1.q(false)
                    }
                    // The withdrawal list follows both the form and the quote view, and is skipped
                    // with an empty group when detailsState holds an empty list.
                    if (!(detailsState.value as List<*>).isEmpty()) {
                        composer1.c0(-1454674507)
                        ItemComposables.SectionTitle("Retiros", composer1, 6)
                        // take(15) limits the rows, so records past the fifteenth are not drawn.
                        for (itemKey3 in (detailsState.value as List<Retiro>).take(15)) {
                            // Row: details column on the left, status column on the right
                            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                            val rowPolicy = c1_2.a(s1.i_2.a, verticalAlignment, composer1, 48)
                            val keyHash = composer1.T.hashCode()
                            val localMap = composer1.l()
                            val rowNodeModifier = a3.a_2.c(rowModifier, composer1)
                            val nodeConstructor = z3.j_2.b
                            composer1.g0()
                            if (composer1.S) {
                                composer1.k(nodeConstructor)
                            } else {
                                composer1.p0()
                            }
                            val measurePolicySetter = z3.j_2.f
                            o2.y_2.D(rowPolicy, measurePolicySetter, composer1)
                            val localsSetter = z3.j_2.e
                            o2.y_2.D(localMap, localsSetter, composer1)
                            val keyHashSetter = z3.j_2.g
                            if (composer1.S || composer1.Q() != keyHash) {
                                ComposeCache.applyKeyHash(keyHash, composer1, keyHash, keyHashSetter)
                            }
                            val modifierSetter = z3.j_2.d
                            o2.y_2.D(rowNodeModifier, modifierSetter, composer1)
                            if (!(1.0f > 0.0)) {
                                a7.e_2.d("invalid weight 1.0; must be greater than zero")
                                return null
                            }
                            // The left column fills the space left by the status column through a
                            // weight of 1 with fill.
                            val itemKey2 = s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }
                            val top = s1.i_2.c
                            val columnPolicy = s1.q_2.a(top, horizontalAlignment, composer1, 0)
                            val columnKeyHash = composer1.T.hashCode()
                            val columnLocalMap = composer1.l()
                            val columnModifier = a3.a_2.c(itemKey2, composer1)
                            composer1.g0()
                            if (composer1.S) {
                                composer1.k(nodeConstructor)
                            } else {
                                composer1.p0()
                            }
                            o2.y_2.D(columnPolicy, measurePolicySetter, composer1)
                            o2.y_2.D(columnLocalMap, localsSetter, composer1)
                            if (composer1.S || composer1.Q() != columnKeyHash) {
                                ComposeCache.applyKeyHash(columnKeyHash, composer1, columnKeyHash, keyHashSetter)
                            }
                            o2.y_2.D(columnModifier, modifierSetter, composer1)
                            ba_2.b(
                                ComposeCache.concat(
                                    ItemComposables.formatAmount(itemKey3.monto, itemKey3.activo),
                                    " · ",
                                    itemKey3.red,
                                ),
                                null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0,
                                131070,
                            )
                            val createdAt = ItemComposables.formatDateTime(itemKey3.creadoEn)
                            val typography = ia_2.a
                            ba_2.b(
                                createdAt, null, PaletteHolder.colors().muted, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, (composer1.j(typography) as ha_2).o, composer1, 0, 0, 65530,
                            )
                            // Closes the left column before the status column, aligned by
                            // a3.d_2.d0, is opened inside the same row.
                            composer1.q(true)
                            val statusPolicy = s1.q_2.a(top, a3.d_2.d0, composer1, 48)
                            val statusKeyHash = composer1.T.hashCode()
                            val statusLocalMap = composer1.l()
                            val statusModifier = a3.a_2.c(modifier, composer1)
                            composer1.g0()
                            if (composer1.S) {
                                composer1.k(nodeConstructor)
                            } else {
                                composer1.p0()
                            }
                            o2.y_2.D(statusPolicy, measurePolicySetter, composer1)
                            o2.y_2.D(statusLocalMap, localsSetter, composer1)
                            if (composer1.S || composer1.Q() != statusKeyHash) {
                                ComposeCache.applyKeyHash(statusKeyHash, composer1, statusKeyHash, keyHashSetter)
                            }
                            o2.y_2.D(statusModifier, modifierSetter, composer1)
                            ba_2.b(
                                WithdrawalStatusStyle.statusLabel(itemKey3.estado), null,
                                WithdrawalStatusStyle.statusColor(itemKey3.estado), 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, (composer1.j(typography) as ha_2).o, composer1, 0, 0, 65530,
                            )
                            // Cancel is offered only for the states en_espera,
                            // aprobacion_requerida and aprobado; any other state opens an empty
                            // group.
                            if (itemKey3.estado in listOf("en_espera", "aprobacion_requerida", "aprobado")) {
                                composer1.c0(433363850)
                                // Rebuilt when f reports a change for the Retiro; RetiroAction
                                // variant 9 gets the record and the onEvent holder.
                                val retiroChanged = composer1.f(itemKey3)
                                var onCancel = composer1.Q()
                                if (retiroChanged || onCancel === emptySlot) {
                                    onCancel = RetiroAction(9, itemKey3, onEvent)
                                    composer1.m0(onCancel)
                                }
                                c7_2.j(
                                    onCancel as () -> Unit,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    TransferScreens.cancelLabel,
                                    composer1,
                                    805306368,
                                    510,
                                )
                            } else {
                                composer1.c0(399433172)
                            }
                            // Closes the cancel group, then the status column, then the row,
                            // matching the three openings in this iteration.
                            composer1.q(false)
                            composer1.q(true)
                            composer1.q(true)
                        }
                    } else {
                        composer1.c0(-1487823954)
                    }
                    composer1.q(false)
                } else {
                    // confirmedState is true: the whole screen is replaced by NewAddressForm,
                    // whose options come from subjectState.
                    composer1.c0(-1458546128)
                    val options = subjectState.value as List<*>
                    var onClose = composer1.Q()
                    if (onClose === emptySlot) {
                        // Built once; StateUpdateAction variant 21 on confirmedState closes the
                        // form, while variant 24 opens it from the address list.
                        onClose = StateUpdateAction(confirmedState, 21)
                        composer1.m0(onClose)
                    }
                    val scopeChanged = composer1.h(scope)
                    var onSave = composer1.Q()
                    // Rebuilt when scope changes; SaveAddressAction receives confirmedState, the
                    // error text, the address list and the other holders it updates after saving.
                    if (scopeChanged || onSave === emptySlot) {
                        onSave = SaveAddressAction(
                            scope,
                            confirmedState,
                            articulosState,
                            selectedArticuloState,
                            detailsState,
                            subjectState,
                            uriState,
                            0,
                        )
                        composer1.m0(onSave)
                    }
                    TransferScreens.NewAddressForm(
                        options,
                        onClose as () -> Unit,
                        onSave as (Any?) -> Unit,
                        composer1,
                        48,
                    )
                    composer1.q(false)
                }
                return Unit
            }
        }
    }
}

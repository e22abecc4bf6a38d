/*
 * Holds up to four untyped slots plus a kind number, and invoke casts the slots to the types that
 * kind needs. For most kinds it draws a dialog through the composer passed as the first argument;
 * kind 3 instead sends the typed chat text, and any kind outside 0 to 10 draws a password prompt.
 * The typed constructors fix kind 1, 2, 4, 5 or 10 together with their slot layout, while the two
 * general constructors take kind from the caller, who must fill the slots the way that branch
 * casts them. A slot whose runtime type doesn't match the cast throws ClassCastException. invoke
 * always returns Unit.
 */
package app.ui.screens

import actions.SendCommandLambda
import androidx.compose.runtime.MutableState
import chat.ChatDialogs
import chat.ChatInfoViews
import app.chat.ui.ChatViewModel as ChatSender
import chat.ChatSummaryViews
import app.chat.ui.ChatScrollLambda as ChatSuspendLambda
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.ResultadoIdentidad
import components.ActionButtonLambda
import forms.StateSetter
import identity.IdentityViews
import app.sticker.ba_2
import app.sticker.fa_2
import app.sticker.ga_2
import lists.SelectionViews
import messaging.CommandParser
import com.galbelia.app.datos.InfoMensaje as MessageInfo
import notebooks.HeaderContent
import notebooks.NotebookViews
import helpers.ComposeHelpers as ComposeSupport
import app.ui3.AppTheme as AppColors
import app.ui3.ItemComposables as Inputs

// Dispatches to the dialog or action selected by kind.
class ScreenContentLambda : Function2<Any?, Any?, Any> {
    /**
     * Chooses the branch in invoke; no constructor here sets kinds 0, 3 or 6 to 9 on its own, so
     * those come only through the general constructors.
     */
    @JvmField val kind: Int
    /**
     * What each slot means depends on kind: primary is onConfirm for kind 0, onDismiss for kind 1
     * and a reply state for kind 3.
     */
    @JvmField val selector: Any?
    @JvmField val primary: Any?
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?

    constructor(content: Function3<*, *, *, *>, title: String, subtitle: String, onConfirm: Function0<*>) {
        kind = 10
        selector = content
        tertiary = title
        quaternary = subtitle
        primary = onConfirm
    }

    /**
     * For the dialog kinds, first is the composer, and kind 10 and the password prompt also read
     * second as the changed-bit mask; only kind 3 reads them as the typed text and the mention
     * list.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                // Kinds 0, 6 and 8 share one layout: data in selector, title in tertiary,
                // onConfirm in primary and onDismiss in quaternary.
                val cotizacion = selector as Cotizacion
                val title = tertiary as String
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                QuoteViews.quoteDialog(cotizacion, title, onConfirm, onDismiss, composer, o2.y_2.G(1))
            }

            1 -> {
                val icon = selector as n3.f_2
                val title = tertiary as String
                val text = quaternary as String
                val onDismiss = primary as Function0<Unit>
                val composer = first as o2.r_2
                ChatInfoViews.infoDialog(icon, title, text, onDismiss, composer, o2.y_2.G(1))
            }

            2 -> {
                val resumen = selector as ChatResumen
                val onConfirm = primary as Function0<Unit>
                val onSelect = tertiary as Function1<ChatResumen, Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                ChatSummaryViews.summaryDialog(resumen, onConfirm, onSelect, onDismiss, composer, o2.y_2.G(49))
            }

            3 -> {
                val sender = selector as ChatSender
                val scope = tertiary as ug.w_2
                val replyState = primary as MutableState<Mensaje?>
                val listState = quaternary as t1.r_2
                val text = first as String
                val mentions = second as List<*>
                // The reply uuid is read before replyState is cleared below, so the message still
                // carries it.
                val reply = replyState.value
                val uuid: String? = reply?.uuid
                val trimmed = text.trim()
                // Because the text is trimmed first, "  hi  " is sent as "hi", and whitespace-only
                // input sends nothing; the reply is still cleared and the scroll still launched.
                if (trimmed.length != 0) {
                    val patterns = CommandParser.patterns
                    val command = CommandParser.parse(trimmed)
                    if (command == null) {
                        // An empty mention list goes under the "menciones" key as null rather than
                        // as an empty list.
                        val mentionList = if (mentions.isEmpty()) null else mentions
                        sender.enqueueMessage("texto", trimmed, null, ChatSender.buildPayload(Pair("menciones", mentionList)), respuestaA = uuid)
                    } else {
                        // A recognized command is not sent inline; SendCommandLambda runs in a
                        // coroutine launched on a scope obtained from the sender.
                        ug.y_2.v(
                            androidx.lifecycle.u0_2.i(sender), null,
                            SendCommandLambda(sender, trimmed, uuid, mentions, command, null, 5), 3
                        )
                    }
                }
                replyState.value = null
                // The scroll runs as a coroutine in the caller's scope with listState, after every
                // send attempt.
                ug.y_2.v(scope, null, ChatSuspendLambda(listState, null, 1), 3)
            }

            4 -> {
                val title = tertiary as String?
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val content = selector as Function3<*, *, *, *>
                val composer = first as o2.r_2
                app.chat.ui.ShareKeyDialog(title, onConfirm, onDismiss, content as Function3<Any, o2.ComposerImpl, Int, Unit>, composer as o2.ComposerImpl, o2.y_2.G(49))
            }

            5 -> {
                val title = tertiary as String
                val message = selector as String
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                app.chat.ui.PaymentConfirmDialog(title, message, onConfirm, onDismiss, composer as o2.ComposerImpl, o2.y_2.G(385))
            }

            6 -> {
                val info = selector as MessageInfo
                val title = tertiary as String
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                ChatDialogs.messageDialog(info, title, onConfirm, onDismiss, composer, o2.y_2.G(1))
            }

            7 -> {
                val identidad = selector as ResultadoIdentidad
                val title = tertiary as String
                val text = primary as String
                // Kind 7 carries a second text in primary and the nav controller in quaternary
                // instead of callbacks.
                val navController = quaternary as w6.v_2
                val composer = first as o2.r_2
                IdentityViews.identityResult(identidad, title, text, navController, composer, o2.y_2.G(1))
            }

            8 -> {
                val cuaderno = selector as PendienteCuaderno
                val title = tertiary as String
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                NotebookViews.pendingNotebookDialog(cuaderno, title, onConfirm, onDismiss, composer, o2.y_2.G(1))
            }

            9 -> {
                val entries = selector as List<*>
                val modifier = tertiary as a3.q_2
                val onConfirm = primary as Function0<Unit>
                val onDismiss = quaternary as Function0<Unit>
                val composer = first as o2.r_2
                SelectionViews.selectionDialog(entries, modifier, onConfirm, onDismiss, composer, o2.y_2.G(1))
            }

            10 -> {
                val content = selector as Function3<*, *, *, *>
                val title = tertiary as String
                val subtitle = quaternary as String
                val onConfirm = primary as Function0<Unit>
                val composer = first as o2.r_2
                val changed = second as Int
                // The body runs only when composer.T returns true; with changed = 2 the second
                // argument is false, and when T returns false, W() is called instead of emitting
                // the dialog.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val titleLambda = w2.i_2.d(-258621527, HeaderContent(title, subtitle), composer)
                    val confirmLambda = w2.i_2.d(-1964751129, ActionButtonLambda(5, onConfirm), composer)
                    val dialogDefault = ga_2.a
                    var containerColor = AppColors.colors().background
                    val textColor = AppColors.colors().content
                    val titleColor = AppColors.colors().content
                    val extraColor = AppColors.colors().content
                    val accentColor = h3.q_2.l
                    // The default dialog colors are computed once per color scheme object and
                    // cached in its Q field, so later dialogs on the same scheme reuse them.
                    val colorScheme = composer.j(k2.g1_2.a) as k2.e1_2
                    var defaults = colorScheme.Q
                    if (defaults == null) {
                        val tokenValue = n2.g0_2.a
                        val defaultContainer = k2.g1_2.d(colorScheme, 35)
                        val defaultAccent = k2.g1_2.d(colorScheme, n2.g0_2.e)
                        val defaultTitle = k2.g1_2.d(colorScheme, n2.g0_2.d)
                        val defaultText = k2.g1_2.d(colorScheme, n2.g0_2.b)
                        val defaultExtra = k2.g1_2.d(colorScheme, n2.g0_2.f)
                        defaults = fa_2(defaultContainer, defaultAccent, defaultTitle, defaultText, defaultExtra)
                        colorScheme.Q = defaults
                    }
                    // 16L marks an unspecified color, which falls back to the scheme default.
                    if (containerColor == 16L) {
                        containerColor = defaults.a
                    }
                    // The 16L test is written both ways, but every color resolves alike: it keeps
                    // its own value unless it equals 16L.
                    val resolvedAccent = if (accentColor != 16L) accentColor else defaults.b
                    val resolvedTitle = if (titleColor == 16L) defaults.c else titleColor
                    val resolvedText = if (textColor == 16L) defaults.d else textColor
                    val resolvedExtra = if (extraColor != 16L) extraColor else defaults.e
                    k2.m_2.b(
                        titleLambda, null, confirmLambda, content, 0.0f, null,
                        fa_2(containerColor, resolvedAccent, resolvedTitle, resolvedText, resolvedExtra), composer, 390
                    )
                } else {
                    composer.W()
                }
            }

            else -> {
                // Any kind outside 0 to 10 lands here: a prompt text, a password field, an
                // optional verification-code field and an error line.
                val passwordState = selector as MutableState<String?>
                val codeState = tertiary as MutableState<String?>
                val needsCodeState = primary as MutableState<Boolean>
                val errorState = quaternary as MutableState<String?>
                val composer = first as o2.r_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A layout node is created when the composer is inserting (S) and reused
                    // otherwise; then the measure policy, the locals and the modifier are applied
                    // to it.
                    val measurePolicy = s1.q_2.a(s1.i_2.g(10), a3.d_2.b0, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val modifier = a3.a_2.c(a3.n_2.P, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) composer.k(factory) else composer.p0()
                    o2.y_2.D(measurePolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    // The key hash is written only while inserting or when the stored value
                    // differs from keyHash.
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(modifier, z3.j_2.d, composer)
                    ba_2.b(
                        "Por seguridad, ingrese su clave" + (if (needsCodeState.value) " y el codigo de su aplicacion de verificacion." else "."),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    // The prompt text asks for the verification code only when needsCodeState is
                    // true; otherwise it ends with a period.
                    val password = passwordState.value
                    val passwordChanged = composer.f(passwordState)
                    // The change callback is kept in the composer slot and rebuilt only when
                    // passwordState differs from the last composition or the slot is still empty;
                    // otherwise the stored StateSetter is reused.
                    var onPasswordChange = composer.Q()
                    val empty = o2.l_2.a
                    if (passwordChanged || onPasswordChange == empty) {
                        onPasswordChange = StateSetter(passwordState, 13)
                        composer.m0(onPasswordChange)
                    }
                    Inputs.textField(
                        password, onPasswordChange as Function1<String, Unit>, "Clave", null, 0, true, 0, null,
                        false, composer, 196992, 472
                    )
                    // The two branches use different group keys so the composer can tell layouts
                    // with and without the code field apart; q(false) closes whichever group was
                    // opened.
                    if (needsCodeState.value) {
                        composer.c0(1716470620)
                        val code = codeState.value
                        val codeChanged = composer.f(codeState)
                        var onCodeChange = composer.Q()
                        // Same remember pattern as the password callback, keyed on codeState.
                        if (codeChanged || onCodeChange == empty) {
                            onCodeChange = StateSetter(codeState, 14)
                            composer.m0(onCodeChange)
                        }
                        Inputs.textField(
                            code, onCodeChange as Function1<String, Unit>, "Codigo de verificacion",
                            null, 3, false, 0, null, false, composer, 24960, 488
                        )
                    } else {
                        composer.c0(1668383901)
                    }
                    composer.q(false)
                    // The error line is composed on every pass, and errorState.value is passed
                    // even when it is null.
                    Inputs.errorText(errorState.value, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
        }
        return unit
    }

    /**
     * General constructor: the caller picks kind and must fill the slots in the layout that branch
     * casts; flags is not stored.
     */
    constructor(selector: Any?, tertiary: Any?, primary: Any?, quaternary: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.selector = selector
        this.tertiary = tertiary
        this.primary = primary
        this.quaternary = quaternary
    }

    /**
     * Same as the general constructor, but primary must be a MutableState, which suits kind 3 and
     * the password prompt, since both cast primary to a state.
     */
    constructor(selector: Any?, tertiary: Any?, primary: MutableState<*>, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.selector = selector
        this.tertiary = tertiary
        this.primary = primary
        this.quaternary = quaternary
    }

    /**
     * Kind 5 puts the message in selector and the title in tertiary.
     */
    constructor(title: String, message: String, onConfirm: Function0<*>, onDismiss: Function0<*>, flags: Int) {
        kind = 5
        tertiary = title
        selector = message
        primary = onConfirm
        quaternary = onDismiss
    }

    /**
     * Kind 4 allows a null title, matching the nullable cast in that branch.
     */
    constructor(title: String?, onConfirm: Function0<*>, onDismiss: Function0<*>, content: Function3<*, *, *, *>, flags: Int) {
        kind = 4
        tertiary = title
        primary = onConfirm
        quaternary = onDismiss
        selector = content
    }

    /**
     * Kind 2 puts onSelect in tertiary and onConfirm in primary.
     */
    constructor(resumen: ChatResumen, onConfirm: Function0<*>, onSelect: Function1<*, *>, onDismiss: Function0<*>, flags: Int) {
        kind = 2
        selector = resumen
        primary = onConfirm
        tertiary = onSelect
        quaternary = onDismiss
    }

    /**
     * Kind 1 puts the text in quaternary and onDismiss in primary, the reverse of the kinds whose
     * quaternary holds onDismiss.
     */
    constructor(icon: n3.f_2, title: String, text: String, onDismiss: Function0<*>, flags: Int) {
        kind = 1
        selector = icon
        tertiary = title
        quaternary = text
        primary = onDismiss
    }
}

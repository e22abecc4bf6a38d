/*
 * Builds the legal and app-update screens with the Jetpack Compose runtime: a card listing pending
 * policies, an update prompt card, a full-screen required-update page and a full-screen
 * policy-acceptance page, plus a small line-based markdown renderer and a version-string parser.
 * Each screen function first builds a dirty mask from changed and one bit pair per argument. It
 * then asks composer.T whether to run the body or skip it with composer.W. On both paths it stores
 * a restart object in composer.u()?.d that holds its arguments. In showPolicyAcceptance the
 * remembered state holders are shared by the document loader, the per-policy cards, the checkbox
 * and the submit action, which runs acceptPendingPolicies in a remembered coroutine scope.
 * renderMarkdown relies on parseMarkdown for bold spans, and LegalScreens exposes the screens as
 * JVM statics.
 */
package app.support

import a3.d_2
import a3.n_2
import a3.q_2
import a4.w0_2
import android.content.Context
import app.chat.ui.ContactLambda
import app.chat.ui.IndexedActionInvoker
import app.chat.ui.ToastOrOpenLinkAction
import com.galbelia.app.datos.ActualizacionRequerida
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.PoliticaPendiente
import app.actions3.InputStateUpdater
import app.actions3.StateResetAction
import java.util.regex.Pattern
import app.ledger.ui.decidirPolitica
import kotlinx.coroutines.launch
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.sticker.m4_2
import o2.b1_2
import o2.l_2
import o2.r_2
import s1.c1_2
import t3.b0_2
import w2.i_2
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.TapGestureHandler
import z3.j_2

/**
 * Content lambdas under fixed keys, each wrapping an ActionButtonRenderer or SupportActionsContent
 * variant with false as the third argument. In the code shown, declineButtonContent and
 * closeAccountButtonContent are passed to c7_2.j in showPolicyAcceptance, and
 * updateDismissButtonContent is passed to c7_2.j in showUpdateRequired.
 */
val declineButtonContent = w2.c_2(-1096319702, app.ledger.ui.ActionButtonRenderer(28), false)
val closeAccountButtonContent = w2.c_2(-2095323149, app.ledger.ui.ActionButtonRenderer(29), false)
val firstLabelContent = w2.c_2(-144466863, SupportActionsContent(0), false)
val secondLabelContent = w2.c_2(-1842260088, SupportActionsContent(1), false)
val updateDismissButtonContent = w2.c_2(-254038169, SupportActionsContent(2), false)
val fourthLabelContent = w2.c_2(1686977083, SupportActionsContent(3), false)
val fifthLabelContent = w2.c_2(-304040668, SupportActionsContent(4), false)

/**
 * Draws one accent-coloured card for the pending policies, or nothing when xf.k_2.z(list) yields
 * null. The card body gets the whole list, the chosen entry and both callbacks.
 */
fun showPendingPolicies(
    list: List<PoliticaPendiente>,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    composer: r_2,
    changed: Int
) {
    composer.e0(965667976)
    // Each argument adds one of two bits depending on composer.h. For example, with changed 0 and
    // all three checks false, dirty is 2 | 16 | 128 = 146.
    val dirty = changed or (if (composer.h(list)) 4 else 2) or (if (composer.h(onAccept)) 32 else 16) or
        (if (composer.h(onDismiss)) 256 else 128)
    // The body runs when composer.T agrees. With dirty 146, dirty and 0x93 equals 146, so the
    // second argument is false. Otherwise composer.W skips the body.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The card needs one entry to show; a null result ends drawing early.
        val pendiente = xf.k_2.z(list) as PoliticaPendiente?
        if (pendiente == null) {
            // The restart object is still stored on the early return, so this path leaves the same
            // arguments and variant 2 behind as the normal path does.
            composer.u()?.d = SupportListContent(list, onAccept, onDismiss, changed, 2)
            return
        }
        val colors = c7_2.k(PaletteHolder.colors().accentContainer, composer)
        // The card content is PolicyCardContent variant 7. It receives the list and the selected
        // pendiente, so the body can use both.
        c7_2.b(
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.c(n_2.P, 1.0f), 16.0f, 8.0f
            ),
            null, colors, null,
            i_2.d(2035227002, PolicyCardContent(list, pendiente, onAccept, onDismiss, 7), composer),
            composer, 196614, 26
        )
    } else {
        composer.W()
    }
    // Stores SupportListContent variant 2 with the original changed value, not dirty. This is the
    // same assignment the early-return path makes.
    composer.u()?.d = SupportListContent(list, onAccept, onDismiss, changed, 2)
}

/**
 * Shows the optional update card built from ConfigApp. Its body opens the download URL in the
 * platform Context, and onDismiss closes it.
 */
fun showAppUpdatePrompt(app: ConfigApp, onDismiss: () -> Unit, composer: r_2, changed: Int) {
    composer.e0(-67665884)
    val dirty = (if (composer.h(app)) 4 else 2) or changed or (if (composer.h(onDismiss)) 32 else 16)
    // The mask here only has two argument slots. With changed 0 and both checks false, dirty is 2
    // | 16 = 18 and dirty and 0x13 is 18, which gives false as the second argument.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // The Context comes from composer.j and is handed to the card so that its actions can open
        // the link.
        val context = composer.j(w0_2.b) as Context
        // Only https links are trusted; anything else falls back to the default download page.
        var urlDescarga = app.urlDescarga
        if (urlDescarga == null || !rg.w_2.q(urlDescarga, "https://", false)) {
            urlDescarga = "https://mensajero.example/descargar"
        }
        val colors = c7_2.k(PaletteHolder.colors().surface, composer)
        // PolicyCardContent variant 8 receives the config, the Context, the checked URL and
        // onDismiss.
        c7_2.b(
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.c(n_2.P, 1.0f), 16.0f, 8.0f
            ),
            null, colors, null,
            i_2.d(764254962, PolicyCardContent(app, context, urlDescarga, onDismiss, 8), composer),
            composer, 196614, 26
        )
    } else {
        composer.W()
    }
    // UpdatePromptRestart variant 8 calls LegalScreens.showAppUpdatePrompt again with the same app
    // and onDismiss.
    composer.u()?.d = UpdatePromptRestart(app, onDismiss, changed, 8)
}

/**
 * Full-screen blocking page shown when an update is required. It has a centred column with the
 * icon circle, title, message, a download button and a dismiss button.
 */
fun showUpdateRequired(requerida: ActualizacionRequerida, onDismiss: () -> Unit, composer: r_2, changed: Int) {
    composer.e0(-1554569216)
    val dirty = changed or (if (composer.f(requerida)) 4 else 2) or (if (composer.h(onDismiss)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(w0_2.b) as Context
        // Uses the same https fallback rule as showAppUpdatePrompt, so the download button never
        // gets a null URL.
        var urlDescarga = requerida.urlDescarga
        if (urlDescarga == null || !rg.w_2.q(urlDescarga, "https://", false)) {
            urlDescarga = "https://mensajero.example/descargar"
        }
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val background = PaletteHolder.colors().background
        val rectangle = h3.h0_2.a
        // The background modifier fills the screen with the palette background under the h3.h0_2.a
        // shape.
        val screenBackground = androidx.compose.foundation.a_2.b(fillMaxSize, background, rectangle)
        // Consumes touches so nothing behind the screen reacts.
        val screenModifier = b0_2.b(screenBackground, wf.y_2.a, TapGestureHandler.INSTANCE)
        // The outer box and the icon circle both use d_2.T as alignment.
        val boxAlignment = d_2.T
        val screenPolicy = s1.n_2.e(boxAlignment, false)
        val screenHash = composer.T.hashCode()
        val screenLocals = composer.l()
        val screenMaterialized = a3.a_2.c(screenModifier, composer)
        val constructor = j_2.b
        // A layout node starts here. composer.k builds it with the constructor when composer.S is
        // set, and composer.p0 is called otherwise. Then the measure policy, the locals, the hash
        // when needed and the materialized modifier are written in that order. The column and the
        // circle below repeat the same sequence, and each node is later closed by
        // composer.q(true).
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j_2.f
        o2.y_2.D(screenPolicy, setMeasurePolicy, composer)
        val setLocals = j_2.e
        o2.y_2.D(screenLocals, setLocals, composer)
        val setHash = j_2.g
        // The hash is written only on the composer.S path, or when the stored value read by
        // composer.Q differs from screenHash.
        if (composer.S || composer.Q() != screenHash) {
            ga.c_2.s(screenHash, composer, screenHash, setHash)
        }
        val setModifier = j_2.d
        o2.y_2.D(screenMaterialized, setModifier, composer)
        val modifier = n_2.P
        val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, 32.0f)
        val centerHorizontally = d_2.c0
        // The column centres its children horizontally through d_2.c0.
        val columnPolicy = s1.q_2.a(s1.i_2.e, centerHorizontally, composer, 54)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = a3.a_2.c(columnModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
        o2.y_2.D(columnLocals, setLocals, composer)
        if (composer.S || composer.Q() != columnHash) {
            ga.c_2.s(columnHash, composer, columnHash, setHash)
        }
        o2.y_2.D(columnMaterialized, setModifier, composer)
        // Icon backdrop: a 96-size box clipped with z1.e_2.a and filled with accentContainer.
        val circleModifier = androidx.compose.foundation.a_2.b(
            kb.c7_2.b(androidx.compose.foundation.layout.c_2.m(modifier, 96.0f), z1.e_2.a),
            PaletteHolder.colors().accentContainer, rectangle
        )
        val circlePolicy = s1.n_2.e(boxAlignment, false)
        val circleHash = composer.T.hashCode()
        val circleLocals = composer.l()
        val circleMaterialized = a3.a_2.c(circleModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(circlePolicy, setMeasurePolicy, composer)
        o2.y_2.D(circleLocals, setLocals, composer)
        if (composer.S || composer.Q() != circleHash) {
            ga.c_2.s(circleHash, composer, circleHash, setHash)
        }
        o2.y_2.D(circleMaterialized, setModifier, composer)
        // The update icon is built once and cached.
        var icon = kb.c7_2.a
        // The icon is built the first time only. After that every call, from this screen or any
        // other reader of kb.c7_2.a, gets the same instance.
        if (icon == null) {
            val builder = n3.e_2("Filled.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = h3.n0_2(h3.q_2.b)
            val path = a2.k1_2.f(17.0f, 1.01f, 7.0f, 1.0f)
            path.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.x(18.0f)
            path.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.p(10.0f)
            path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.q(19.0f, 3.0f)
            path.k(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
            path.h()
            path.s(17.0f, 19.0f)
            path.q(7.0f, 19.0f)
            path.q(7.0f, 5.0f)
            path.p(10.0f)
            path.x(14.0f)
            path.h()
            path.s(16.0f, 13.0f)
            path.p(-3.0f)
            path.q(13.0f, 8.0f)
            path.p(-2.0f)
            path.x(5.0f)
            path.q(8.0f, 13.0f)
            path.r(4.0f, 4.0f)
            path.r(4.0f, -4.0f)
            path.h()
            n3.e_2.a(builder, path.P, 0, fill)
            // The built vector is written back to the shared field before use, so the next call
            // skips the path building.
            icon = builder.b()
            kb.c7_2.a = icon
        }
        val iconTint = PaletteHolder.colors().accent
        m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 44.0f), iconTint, composer, 432, 0)
        // Closes the circle node. The two composer.q(true) calls at the end close the column and
        // then the screen box.
        composer.q(true)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 20.0f), composer)
        val typography = ia_2.a
        val titleStyle = (composer.j(typography) as ha_2).g
        ba_2.b(
            "Actualice Mensajero", null, 0L, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
            composer, 196614, 0, 65502
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 8.0f), composer)
        val versionMinima = requerida.versionMinima
        // When versionMinima is set, the message is built around it. Otherwise the server text in
        // requerida.mensaje is shown as is.
        ba_2.b(
            if (versionMinima != null)
                "Esta versi\u00f3n (1.8.0) ya no es compatible. Instale la versi\u00f3n " + versionMinima +
                    " o una m\u00e1s nueva para continuar."
            else requerida.mensaje,
            null, PaletteHolder.colors().textSecondary, 0L, null, null, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0,
            null, composer, 0, 0, 130554
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 6.0f), composer)
        ba_2.b(
            "Su cuenta, sus chats y su saldo no se pierden.", null, PaletteHolder.colors().textSecondary, 0L, null,
            null, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).k, composer, 6, 0, 65018
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 24.0f), composer)
        // The open-link action is rebuilt when either check on context or urlDescarga reports
        // true, or when no value is stored yet. Otherwise the remembered ToastOrOpenLinkAction is
        // reused.
        val openLinkChanged = composer.h(context) or composer.f(urlDescarga)
        var openLink = composer.Q()
        if (openLinkChanged || openLink == l_2.a) {
            openLink = ToastOrOpenLinkAction(2, context, urlDescarga)
            composer.m0(openLink)
        }
        ItemComposables.primaryButton(
            "Descargar la versi\u00f3n nueva", false, false, null, openLink as () -> Unit, composer, 6, 14
        )
        // Shifting dirty right by 3 moves onDismiss's bits into the low slot. For example, bit 32
        // becomes 4, and and 0xe keeps it.
        c7_2.j(
            onDismiss, null, false, null, null, null, updateDismissButtonContent, composer,
            ((dirty shr 3) and 0xe) or 0x30000000, 510
        )
        // These two calls close the column node and then the outer screen box, in the reverse of
        // the order they were opened.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    // The restart object is UpdatePromptRestart variant 9, which calls
    // LegalScreens.showUpdateRequired.
    composer.u()?.d = UpdatePromptRestart(requerida, onDismiss, changed, 9)
}

/**
 * Full-screen policy acceptance page. It loads the pending documents, shows one card per policy
 * with a uuid, and requires the checkbox before submitting. It also offers a decline path with
 * sign-out and close-account buttons.
 */
fun showPolicyAcceptance(
    list: List<PoliticaPendiente>,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    composer: r_2,
    changed: Int
) {
    composer.e0(-2024387114)
    val dirty = changed or (if (composer.h(list)) 4 else 2) or (if (composer.h(onAccept)) 32 else 16) or
        (if (composer.h(onDismiss)) 256 else 128)
    // Uses the same three-argument mask test as showPendingPolicies, with 0x93 against 146.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // l_2.a marks a slot that has no value yet. Each remember block below reads a slot, fills
        // it when it holds the marker, and casts the result. Reordering or removing a block would
        // pair a slot with the wrong cast.
        val empty = l_2.a
        var rememberedPolicies = composer.Q()
        if (rememberedPolicies == empty) {
            // Starts empty and holds a map from uuid to Politica once the load fills it.
            rememberedPolicies = o2.y_2.y(xf.s_2.P)
            composer.m0(rememberedPolicies)
        }
        val politicas = rememberedPolicies as b1_2<Any?>
        var rememberedDocuments = composer.Q()
        if (rememberedDocuments == empty) {
            // The document states are handed to every card, so the cards share one holder across
            // recompositions.
            rememberedDocuments = y2.s_2()
            composer.m0(rememberedDocuments)
        }
        val documentStates = rememberedDocuments as y2.s_2
        var rememberedAccepted = composer.Q()
        if (rememberedAccepted == empty) {
            // The checkbox state starts unchecked on every fresh entry to the screen.
            rememberedAccepted = o2.y_2.y(false)
            composer.m0(rememberedAccepted)
        }
        val accepted = rememberedAccepted as b1_2<Any?>
        var rememberedDeclineInfo = composer.Q()
        if (rememberedDeclineInfo == empty) {
            rememberedDeclineInfo = o2.y_2.y(false)
            composer.m0(rememberedDeclineInfo)
        }
        val showDeclineInfo = rememberedDeclineInfo as b1_2<Any?>
        var rememberedSubmitting = composer.Q()
        if (rememberedSubmitting == empty) {
            rememberedSubmitting = o2.y_2.y(false)
            composer.m0(rememberedSubmitting)
        }
        val submitting = rememberedSubmitting as b1_2<Any?>
        var rememberedError = composer.Q()
        if (rememberedError == empty) {
            // A null error means the error text has nothing to show.
            rememberedError = o2.y_2.y(null)
            composer.m0(rememberedError)
        }
        val errorMessage = rememberedError as b1_2<Any?>
        var rememberedScope = composer.Q()
        if (rememberedScope == empty) {
            // The scope is remembered, so launched submissions are tied to this screen's slot
            // rather than to a single composition pass.
            rememberedScope = o2.y_2.n(composer)
            composer.m0(rememberedScope)
        }
        val scope = rememberedScope as ug.w_2
        // The documents are reloaded whenever the set of pending uuids changes.
        val uuids = list.map { it.uuid }
        var loadPolicies = composer.Q()
        // The loader is created only once and never rebuilt. This works because the politicas and
        // errorMessage holders it captures are themselves remembered and stay the same objects.
        if (loadPolicies == empty) {
            val load: suspend (Any?) -> Unit = {
                app.actions2.ApiRequestCoroutine().cargarPoliticas(
                    politicas as b1_2<Map<String, Politica>>, errorMessage as b1_2<String?>
                )
            }
            loadPolicies = load
            composer.m0(loadPolicies)
        }
        // o2.y_2.h receives uuids as its key together with the stored loader, which gives the
        // reload behaviour described above.
        o2.y_2.h(uuids, loadPolicies as Function2<Any?, Any?, Any?>, composer)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val background = PaletteHolder.colors().background
        val rectangle = h3.h0_2.a
        val screenBackground = androidx.compose.foundation.a_2.b(fillMaxSize, background, rectangle)
        // Consumes touches so nothing behind the screen reacts.
        val screenModifier = b0_2.b(screenBackground, wf.y_2.a, TapGestureHandler.INSTANCE)
        val screenPolicy = s1.n_2.e(d_2.P, false)
        val screenHash = composer.T.hashCode()
        val screenLocals = composer.l()
        val screenMaterialized = a3.a_2.c(screenModifier, composer)
        val constructor = j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j_2.f
        o2.y_2.D(screenPolicy, setMeasurePolicy, composer)
        val setLocals = j_2.e
        o2.y_2.D(screenLocals, setLocals, composer)
        val setHash = j_2.g
        if (composer.S || composer.Q() != screenHash) {
            ga.c_2.s(screenHash, composer, screenHash, setHash)
        }
        val setModifier = j_2.d
        o2.y_2.D(screenMaterialized, setModifier, composer)
        // The column wraps fillMaxSize with s1.b_2.j, s1.b_2.i and kb.ja.d (using
        // kb.ja.c(composer)), then passes 22 and 24 to layout.a_2.k.
        val columnModifier = androidx.compose.foundation.layout.a_2.k(
            kb.ja.d(s1.b_2.i(s1.b_2.j(fillMaxSize)), kb.ja.c(composer)), 22.0f, 24.0f
        )
        val spacing = s1.i_2.g(14.0f)
        val start = d_2.b0
        // Children are spaced 14 apart and aligned at the start.
        val columnPolicy = s1.q_2.a(spacing, start, composer, 6)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = a3.a_2.c(columnModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
        o2.y_2.D(columnLocals, setLocals, composer)
        if (composer.S || composer.Q() != columnHash) {
            ga.c_2.s(columnHash, composer, columnHash, setHash)
        }
        o2.y_2.D(columnMaterialized, setModifier, composer)
        val modifier = n_2.P
        // A smaller 64-size version of the accent circle used on the update page.
        val circleModifier = androidx.compose.foundation.a_2.b(
            kb.c7_2.b(androidx.compose.foundation.layout.c_2.m(modifier, 64.0f), z1.e_2.a),
            PaletteHolder.colors().accentContainer, rectangle
        )
        val circlePolicy = s1.n_2.e(d_2.T, false)
        val circleHash = composer.T.hashCode()
        val circleLocals = composer.l()
        val circleMaterialized = a3.a_2.c(circleModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(circlePolicy, setMeasurePolicy, composer)
        o2.y_2.D(circleLocals, setLocals, composer)
        if (composer.S || composer.Q() != circleHash) {
            ga.c_2.s(circleHash, composer, circleHash, setHash)
        }
        o2.y_2.D(circleMaterialized, setModifier, composer)
        val icon = kb.hb_2.b()
        val iconTint = PaletteHolder.colors().accent
        val iconSize = androidx.compose.foundation.layout.c_2.m(modifier, 30.0f)
        m4_2.b(icon, null, iconSize, iconTint, composer, 432, 0)
        composer.q(true)
        val titleStyle = (composer.j(ia_2.a) as ha_2).f
        ba_2.b(
            "Actualizamos nuestros t\u00e9rminos", null, 0L, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0,
            0, titleStyle, composer, 196614, 0, 65502
        )
        ba_2.b(
            "Para seguir usando Mensajero lea y acepte los documentos que cambiaron. Si no est\u00e1 de acuerdo, puede cerrar su cuenta.",
            null, PaletteHolder.colors().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131066
        )
        // The loop is wrapped in one composer.c0 group, which composer.q(false) closes after the
        // last card.
        composer.c0(-235347204)
        for (pendiente in list) {
            // Entries without a uuid are skipped entirely, so they get no card and no lookup.
            val uuid = pendiente.uuid ?: continue
            // Until the load has stored an entry for this uuid, politica is null and the card
            // receives null.
            val politica = (politicas.value as Map<*, *>)[uuid] as Politica?
            val colors = c7_2.k(PaletteHolder.colors().surface, composer)
            c7_2.b(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), null, colors, null,
                i_2.d(-1106764714, PolicyCardContent(pendiente, politica, documentStates, uuid, 9), composer),
                composer, 196614, 26
            )
        }
        composer.q(false)
        // Shows whatever the loader or the submit path last wrote to errorMessage.
        ItemComposables.errorText(errorMessage.value as String?, composer, 0)
        val rowAlignment = d_2.Z
        val rowPolicy = c1_2.a(s1.i_2.a, rowAlignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = a3.a_2.c(modifier, composer)
        val rowConstructor = j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(rowConstructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, j_2.f, composer)
        o2.y_2.D(rowLocals, j_2.e, composer)
        val setRowHash = j_2.g
        if (composer.S || composer.Q() != rowHash) {
            ga.c_2.s(rowHash, composer, rowHash, setRowHash)
        }
        o2.y_2.D(rowMaterialized, j_2.d, composer)
        val checked = accepted.value as Boolean
        var onCheckedChange = composer.Q()
        if (onCheckedChange == empty) {
            // InputStateUpdater variant 1 is bound to the accepted holder once, and the checkbox's
            // (Boolean) -> Unit callback reuses it.
            onCheckedChange = InputStateUpdater(accepted, 1)
            composer.m0(onCheckedChange)
        }
        k2.o0.a(checked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 48, 60)
        ba_2.b(
            "Le\u00ed y acepto los documentos anteriores",
            androidx.compose.foundation.layout.a_2.n(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null,
            0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068
        )
        composer.q(true)
        val isSubmitting = submitting.value as Boolean
        // For example, accepted true with submitting true gives canSubmit false. It only turns
        // true again after acceptPendingPolicies resets submitting in its finally block.
        val canSubmit = accepted.value as Boolean && !(submitting.value as Boolean)
        // The submit action is rebuilt when the check on scope or on list reports true, so a new
        // pending list is what gets submitted.
        val submitChanged = composer.h(scope) or composer.h(list)
        var onSubmit = composer.Q()
        if (submitChanged || onSubmit == empty) {
            // submitting is set and the error cleared before the coroutine starts, so the button
            // state changes on the same tap.
            val submit: () -> Unit = {
                submitting.value = true
                errorMessage.value = null
                scope.launch { acceptPendingPolicies(list, errorMessage, submitting) }
            }
            onSubmit = submit
            composer.m0(onSubmit)
        }
        ItemComposables.primaryButton("Aceptar y continuar", isSubmitting, canSubmit, null, onSubmit as () -> Unit, composer, 6, 8)
        // The decline button shows only until showDeclineInfo turns true. After that, the
        // explanation and the two account buttons take its place.
        if (!(showDeclineInfo.value as Boolean)) {
            composer.c0(1296698018)
            var onDecline = composer.Q()
            if (onDecline == empty) {
                // StateResetAction variant 21 is bound to showDeclineInfo and remembered once.
                onDecline = StateResetAction(showDeclineInfo, 21)
                composer.m0(onDecline)
            }
            c7_2.j(
                onDecline as () -> Unit, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null,
                null, declineButtonContent, composer, 805306422, 508
            )
            composer.q(false)
        } else {
            composer.c0(1296889195)
            ba_2.b(
                "Sin aceptar estos documentos no podemos seguir prest\u00e1ndole el servicio. Puede cerrar sesi\u00f3n y decidir despu\u00e9s, o cerrar su cuenta (si tiene saldo, primero debe retirarlo).",
                null, PaletteHolder.colors().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.j(ia_2.a) as ha_2).k, composer, 0, 0, 65530
            )
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // Checks onAccept's slot (mask 0x70). For example, dirty with bit 32 set and bit 64
            // clear gives true, so the action is rebuilt around the new onAccept.
            val logoutChanged = (dirty and 0x70) == 32
            var onLogout = composer.Q()
            if (logoutChanged || onLogout == empty) {
                // The sign-out button invokes onAccept through IndexedActionInvoker variant 5.
                onLogout = IndexedActionInvoker(5, onAccept)
                composer.m0(onLogout)
            }
            ItemComposables.secondaryButton("Cerrar sesi\u00f3n", fullWidth, false, onLogout as () -> Unit, composer, 54, 4)
            // Shifting right by 6 moves onDismiss's bits into the low slot: 256 becomes 4 and 128
            // becomes 2. The close-account button calls onDismiss directly.
            c7_2.j(
                onDismiss, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null,
                closeAccountButtonContent, composer, ((dirty shr 6) and 0xe) or 0x30000030, 508
            )
            composer.q(false)
        }
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 12.0f), composer)
        // These close the column and then the screen box opened above.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    // Stores SupportListContent variant 0, where showPendingPolicies uses variant 2.
    composer.u()?.d = SupportListContent(list, onAccept, onDismiss, changed, 0)
}

/**
 * Draws markdown text as a column of lines. Headings start with "# ", "## " or "### ", numbered
 * items with one to three digits, a dot and a space, and bullets with "- " or "* ". Everything
 * else is a paragraph, and every piece of text goes through parseMarkdown.
 */
fun renderMarkdown(
    markdown: String,
    title: String?,
    modifier: q_2?,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    val rowAlignment = d_2.Y
    composer.e0(283077184)
    // The markdown and title slots always come from composer.f. The modifier slot is worked out
    // below.
    var dirty = (if (composer.f(markdown)) 4 else 2) or changed or (if (composer.f(title)) 32 else 16)
    val modifierDefaulted = defaults and 4
    var resolvedModifier = modifier
    // Bit 4 of defaults means the caller left modifier out. Its slot is then forced to 0x180, and
    // the companion modifier is used once the body runs.
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = n_2.P
        if (modifierDefaulted != 0) {
            // resolvedModifier is also what the restart object receives, so a defaulted modifier
            // is stored as the companion.
            resolvedModifier = companion
        }
        // The markdown string is first passed through rg.w_2.n with "\r\n" and "\n", and the
        // result is cut on "\n".
        val lineas = rg.p_2.Q(rg.w_2.n(markdown, "\r\n", "\n"), arrayOf("\n"), 6)
        val columnPolicy = s1.q_2.a(s1.i_2.g(6.0f), d_2.b0, composer, 6)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = a3.a_2.c(resolvedModifier, composer)
        val constructor = j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(columnPolicy, j_2.f, composer)
        o2.y_2.D(columnLocals, j_2.e, composer)
        val setHash = j_2.g
        if (composer.S || composer.Q() != columnHash) {
            ga.c_2.s(columnHash, composer, columnHash, setHash)
        }
        o2.y_2.D(columnMaterialized, j_2.d, composer)
        composer.c0(-1278323441)
        // Only non-blank lines clear this flag, so a leading "# " heading still counts as first
        // when blank lines come before it.
        var firstLine = true
        for (linea in lineas) {
            composer.c0(-973299863)
            // Each line is trimmed with rg.p_2.Z before any prefix test.
            val t = rg.p_2.Z(linea).toString()
            // When rg.p_2.E(t) holds, the line is skipped. Its composer.c0 group is closed before
            // continue so the group calls stay paired.
            if (rg.p_2.E(t)) {
                composer.q(false)
                continue
            }
            if (rg.w_2.q(t, "# ", false)) {
                composer.c0(-973206832)
                // A leading top heading is dropped when the caller shows its own title.
                if (firstLine && title != null) {
                    // An empty group is opened and closed so this branch still has its own group
                    // key.
                    composer.c0(-977066952)
                    composer.q(false)
                } else {
                    composer.c0(-973153574)
                    val heading = parseMarkdown(rg.p_2.L(t, "# "))
                    val style = (composer.j(ia_2.a) as ha_2).g
                    ba_2.c(
                        heading, null, 0L, 0L, n4.k_2.U, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 196608,
                        0, 131038
                    )
                    composer.q(false)
                }
                composer.q(false)
            } else if (rg.w_2.q(t, "## ", false)) {
                composer.c0(-972938837)
                val heading = parseMarkdown(rg.p_2.L(t, "## "))
                val style = (composer.j(ia_2.a) as ha_2).h
                val weight = n4.k_2.U
                // Second-level headings get 8 of top space, and third-level ones get 4.
                ba_2.c(
                    heading, androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L,
                    weight, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 196656, 0, 131036
                )
                composer.q(false)
            } else if (rg.w_2.q(t, "### ", false)) {
                composer.c0(-972726425)
                val heading = parseMarkdown(rg.p_2.L(t, "### "))
                val style = (composer.j(ia_2.a) as ha_2).i
                val weight = n4.k_2.T
                ba_2.c(
                    heading, androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L,
                    weight, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 196656, 0, 131036
                )
                composer.q(false)
            } else if (!rg.w_2.q(rg.p_2.b0(t).toString(), "- ", false) &&
                !rg.w_2.q(rg.p_2.b0(t).toString(), "* ", false)
            ) {
                // For example, "12. Pago" matches. "1234. Pago" and "3.Pago" do not, because of
                // the digit limit and the whitespace required after the dot, so they render as
                // plain paragraphs.
                val numbered = Pattern.compile("^\\s*\\d{1,3}\\.\\s+.*")
                if (numbered.matcher(t).matches()) {
                    composer.c0(-972211484)
                    // The number text goes into a fixed 24-wide cell with a dot added back, so the
                    // item texts line up.
                    val number = rg.p_2.U(rg.p_2.b0(t).toString(), ".")
                    val rowPolicy = c1_2.a(s1.i_2.a, rowAlignment, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = a3.a_2.c(companion, composer)
                    val rowConstructor = j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, j_2.f, composer)
                    o2.y_2.D(rowLocals, j_2.e, composer)
                    val setRowHash = j_2.g
                    if (composer.S || composer.Q() != rowHash) {
                        ga.c_2.s(rowHash, composer, rowHash, setRowHash)
                    }
                    o2.y_2.D(rowMaterialized, j_2.d, composer)
                    ba_2.b(
                        number + ".", androidx.compose.foundation.layout.c_2.q(companion, 24.0f), 0L, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068
                    )
                    // The text after the number's dot is passed through rg.p_2.b0 before
                    // parseMarkdown, which keeps bold markers working inside items.
                    ba_2.c(
                        parseMarkdown(rg.p_2.b0(rg.p_2.R(rg.p_2.b0(t).toString(), ".")).toString()), null, 0L, 0L,
                        null, 0L, 0L, 0, false, 0, 0, null, null, (composer.j(ia_2.a) as ha_2).k, composer, 0, 0,
                        131070
                    )
                    // Closes the row node, then the branch's group.
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.c0(-1278276249)
                    ba_2.c(
                        parseMarkdown(t), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null,
                        (composer.j(ia_2.a) as ha_2).k, composer, 0, 0, 131070
                    )
                    composer.q(false)
                }
            } else {
                // For bullet lines, a 16-wide "•" cell is followed by the text from rg.p_2.w(2,
                // …).
                composer.c0(-1278295865)
                val rowPolicy = c1_2.a(s1.i_2.a, rowAlignment, composer, 0)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = a3.a_2.c(companion, composer)
                val rowConstructor = j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(rowConstructor)
                } else {
                    composer.p0()
                }
                o2.y_2.D(rowPolicy, j_2.f, composer)
                o2.y_2.D(rowLocals, j_2.e, composer)
                val setRowHash = j_2.g
                if (composer.S || composer.Q() != rowHash) {
                    ga.c_2.s(rowHash, composer, rowHash, setRowHash)
                }
                o2.y_2.D(rowMaterialized, j_2.d, composer)
                ba_2.b(
                    "\u2022", androidx.compose.foundation.layout.c_2.q(companion, 16.0f), 0L, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068
                )
                ba_2.c(
                    parseMarkdown(rg.p_2.w(2, rg.p_2.b0(t).toString())), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    null, null, (composer.j(ia_2.a) as ha_2).k, composer, 0, 0, 131070
                )
                composer.q(true)
                composer.q(false)
            }
            // Closes the per-line group opened at the top of the loop. Every branch has already
            // closed its own inner group.
            composer.q(false)
            firstLine = false
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.W()
    }
    // The restart object gets the original defaults and the resolved modifier.
    composer.u()?.d = ContactLambda(markdown, title, resolvedModifier, changed, defaults, 1)
}

// Accepts each pending policy, then reloads the profile; an error is shown in [error] and
// [loading] is cleared either way.
private suspend fun acceptPendingPolicies(policies: List<PoliticaPendiente>, error: b1_2<Any?>, loading: b1_2<Any?>) {
    // Uuids are processed in list order. If one call throws, later uuids are not attempted,
    // earlier decisions stand and fetchPerfil is skipped.
    try {
        policies.mapNotNull { it.uuid }.forEach { uuid ->
            app.support2.CoroutineRunner.execute { it.decidirPolitica(uuid) }
        }
        // The profile is fetched only after every decision succeeds.
        app.ui3.SessionManager.fetchPerfil()
    } catch (e: Exception) {
        // Only the message text from CoroutineRunner.errorMessage reaches the screen, through the
        // errorMessage holder.
        error.value = app.support2.CoroutineRunner.errorMessage(e)
    } finally {
        // Runs on success and failure alike, so canSubmit can become true again.
        loading.value = false
    }
}

// Text between ** pairs is bold; an unmatched trailing ** is kept as literal text.
fun parseMarkdown(s: String): j4.g_2 {
    // Pieces are appended in order. Only pieces at odd indices that are not the last one are
    // wrapped in a bold span.
    val builder = j4.d_2()
    val partes = rg.p_2.Q(s, arrayOf("**"), 6)
    partes.forEachIndexed { i, item ->
        var parte = item as String
        val odd = i % 2
        // For example, with three pieces, index 1 is bold. With two pieces, index 1 is the last
        // one, so it goes to the else branch and keeps its "**" prefix.
        if (odd == 1 && i < partes.size - 1) {
            val styleIndex = builder.e(
                j4.g0_2(0L, 0L, n4.k_2.U, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
            )
            try {
                builder.c(parte)
            } finally {
                // builder.d always receives the index returned by builder.e, even if builder.c
                // throws, so each pushed style gets one matching call.
                builder.d(styleIndex)
            }
        } else {
            if (odd == 1) {
                // Puts the "**" marker back in front of an unmatched trailing piece so the reader
                // still sees it.
                parte = "**" + parte
            }
            builder.c(parte)
        }
    }
    // The returned value is built from all pieces, so an input without "**" comes back as one
    // plain span.
    return builder.f()
}

// Encodes "major.minor[.patch]" as major * 1_000_000 + minor * 1_000 + patch.
fun parseVersionCode(texto: String?): Long? {
    // Each part allows one to three digits, so the largest result is 999 * 1_000_000 + 999 * 1_000
    // + 999 = 999_999_999.
    val pattern = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})(?:\\.(\\d{1,3}))?")
    if (texto != null) {
        // The text is trimmed with rg.p_2.Y before matching; null input skips straight to
        // returning null.
        val limpio = rg.p_2.Y(texto).toString()
        val matcher = pattern.matcher(limpio)
        // A null match means the text does not start with at least major.minor, and the function
        // returns null.
        val mayor = eb.a_2.a(matcher, 0, limpio)
        if (mayor != null) {
            val major = (mayor.a()[1] as String).toLong() * 1000000
            // For example, "2.15.3" gives 2_000_000 + 15_000 = 2_015_000 before the patch is
            // added.
            val majorMinor = (mayor.a()[2] as String).toLong() * 1000 + major
            val patch = rg.w_2.s(mayor.a()[3] as String?)
            // A missing patch group counts as 0, so "1.8" gives 1_008_000 and "2.15.3" gives
            // 2_015_003.
            return majorMinor + (patch ?: 0)
        }
    }
    return null
}

/** The screens above under the name the other files call them by (statics for Java). */
object LegalScreens {
    /**
     * Each member forwards its arguments unchanged. UpdatePromptRestart calls back into the
     * screens through these members.
     */
    @JvmStatic
    fun showPendingPolicies(list: List<PoliticaPendiente>, onAccept: () -> Unit, onDismiss: () -> Unit, composer: r_2, changed: Int) =
        app.support.showPendingPolicies(list, onAccept, onDismiss, composer, changed)

    @JvmStatic
    fun showAppUpdatePrompt(config: ConfigApp, onDismiss: () -> Unit, composer: r_2, changed: Int) =
        app.support.showAppUpdatePrompt(config, onDismiss, composer, changed)

    @JvmStatic
    fun showUpdateRequired(requerida: ActualizacionRequerida, onDismiss: () -> Unit, composer: r_2, changed: Int) =
        app.support.showUpdateRequired(requerida, onDismiss, composer, changed)

    @JvmStatic
    fun showPolicyAcceptance(list: List<PoliticaPendiente>, onAccept: () -> Unit, onDismiss: () -> Unit, composer: r_2, changed: Int) =
        app.support.showPolicyAcceptance(list, onAccept, onDismiss, composer, changed)

    @JvmStatic
    fun renderMarkdown(markdown: String, title: String?, modifier: q_2?, composer: r_2, changed: Int, defaults: Int) =
        app.support.renderMarkdown(markdown, title, modifier, composer, changed, defaults)
}

/**
 * The restart lambda of showAppUpdatePrompt (variant 8) and showUpdateRequired (variant 9): their
 * two cases, moved word for word out of ScreenContentLambda3, whose other cases belong to other
 * screens. The Int in third place is discarded, as in ScreenContentLambda3.
 */
class UpdatePromptRestart(val arg1: Any?, val arg2: Any?, ignored: Int, val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * first is the composer; second is not used.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any variant other than 8 or 9 does nothing and returns Unit.
        when (this.variant) {
            8 -> {
                val configApp = this.arg1 as ConfigApp
                val onClick = this.arg2 as () -> Unit
                val composer = first as o2.r_2
                // Passes o2.y_2.G(1) as changed, because the constructor does not keep the
                // original value.
                LegalScreens.showAppUpdatePrompt(
                    configApp,
                    onClick,
                    composer,
                    o2.y_2.G(1)
                )
            }
            9 -> {
                val actualizacionRequerida = this.arg1 as ActualizacionRequerida
                val onClick = this.arg2 as () -> Unit
                val composer = first as o2.r_2
                LegalScreens.showUpdateRequired(
                    actualizacionRequerida,
                    onClick,
                    composer,
                    o2.y_2.G(1)
                )
            }
        }
        // Returns Unit after every variant, including the ones that do nothing.
        return Unit
    }
}

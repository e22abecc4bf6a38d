/*
 * Draws three kinds of screen content from one callable object: a member's header and action menu,
 * a ledger list, and a dispute detail view with its message thread and reply area. Each
 * constructor stores its arguments in the same shared fields and sets mode, and invoke switches on
 * mode to read those fields back with the types that constructor stored. Click handlers and the
 * list content lambda are rebuilt only when the values they capture change, or when nothing was
 * read back from the composer yet. After that they are stored with the composer and handed to the
 * menu, button and list helpers. The state holders passed in are shared with those handlers, so
 * values they write reach this content when it is drawn again.
 */
package app.chat.ui

import androidx.compose.ui.Modifier
import app.ui.screens.RemoveMemberAction
import app.ui.screens.ToggleAdminAction
import com.galbelia.app.datos.Disputa
import com.galbelia.app.datos.DisputaDetalle
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.ResumenCuaderno
import com.galbelia.app.datos.TotalesCuaderno
import app.ledger.ui.CuadernoListContent
import forms.StateSetter as StateUpdater
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.ui.help.HelpStateActions as StateToggle
import app.ui3.ItemComposables as Components
import app.ui3.ItemComposables as Menus
import app.ui3.PaletteHolder as Palette
import app.agreement.ui.Disputes

/**
 * Implements Function3 so it can be passed where a three-argument content lambda is expected. The
 * meaning of every generic field depends on mode, so a field must only be read inside the branch
 * that matches the constructor that filled it.
 */
class DisputaScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the invoke branch: 0 is set by the member constructor, 1 by the ledger constructor,
     * and 2 by the dispute constructor. Any value other than 0 or 1 falls into the dispute branch.
     */
    val mode: Int
    /**
     * Holds the Disputa in mode 2, the onAction callback in mode 1 and the viewer's role string in
     * mode 0.
     */
    val primary: Any?
    val flag: Boolean
    /**
     * Holds the coroutine scope in modes 0 and 2, and the fourth extra state holder in mode 1.
     */
    val secondary: Any?
    val tertiary: Any?
    val stateS: o2.b1_2<Any?>
    /**
     * Holds the error text in mode 2: its value is read as String? and shown under the thread. It
     * is also passed to every action so those actions can write to it.
     */
    val stateT: o2.b1_2<Any?>
    /**
     * Holds the reply text in mode 2, bound to the text field. It is also passed to the admin,
     * remove and ledger handlers.
     */
    val stateU: o2.b1_2<Any?>
    /**
     * Holds the sending flag holder in mode 2, the ResumenCuaderno? in mode 1 and the group id in
     * mode 0.
     */
    val quaternary: Any?
    val quinary: Any?
    val senary: Any?

    constructor(
        disputa: Disputa,
        flag: Boolean,
        scope: ug.w_2,
        disputaId: String?,
        stateS: o2.b1_2<Any?>,
        stateT: o2.b1_2<Any?>,
        stateU: o2.b1_2<Any?>,
        sendingState: o2.b1_2<Any?>,
        evidenceState: o2.b1_2<Any?>,
        withdrawState: o2.b1_2<Any?>
    ) {
        // The dispute constructor also fills quinary with the evidence dialog state and senary
        // with the withdraw dialog state. Those two holders are only passed to StateToggle
        // handlers.
        mode = 2
        primary = disputa
        this.flag = flag
        secondary = scope
        tertiary = disputaId
        this.stateS = stateS
        this.stateT = stateT
        this.stateU = stateU
        quaternary = sendingState
        quinary = evidenceState
        senary = withdrawState
    }

    /**
     * p1 is not read by any branch. In every branch p2 is cast to the composer and p3 to the
     * change bits, and every branch returns Unit, so callers get nothing back.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Read once before the switch and used as the base modifier by all three branches.
        val modifier = a3.n_2.P
        // Each branch compares the value it reads back from the composer against this marker with
        // ===. Matching it means nothing has been stored yet, so a fresh handler must be built.
        val empty = o2.l_2.a
        return when (mode) {
            // Member header: an avatar with the name and handle, followed by menu items for
            // chatting, viewing the profile and, depending on roles, changing admin status or
            // removing the member.
            0 -> {
                // These casts only hold because the mode 0 constructor stored exactly these types
                // in these fields. Reordering constructor assignments would make them throw
                // ClassCastException.
                val memberId = tertiary as String?
                val scope = secondary as ug.w_2
                val navController = quinary as w6.v_2
                val myRole = primary as String?
                val miembro = senary as Miembro
                val groupId = quaternary as String?
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                // When this check on the change bits is false, the whole header is skipped and
                // only composer.W() runs. The same guard wraps the other two branches.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val spacing = 8f
                    // The full-width row gets 24f and the shared 8f spacing value as padding
                    // arguments. The same 8f is later used for the spacer before the menu items.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(fullWidth, 24f, spacing)
                    val centerVertically = a3.d_2.Z
                    // Header row: avatar, then name and handle
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = a3.a_2.c(rowModifier, composer)
                    val nodeConstructor = z3.j_2.b
                    // Node setup runs in a fixed order. First a node is either created with
                    // nodeConstructor or reused, depending on composer.S. Then the measure policy,
                    // the locals and the hash are applied, with the hash only applied when S is
                    // set or the read-back value differs. The modifier is applied last. The same
                    // sequence recurs for the column, the chip row, the message box and the
                    // bubble.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(rowLocals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != rowHash) {
                        ga.c_2.s(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowMaterialized, setModifier, composer)
                    // The avatar is drawn at 52f and shows a verified mark only when verificado is
                    // exactly true. A null verificado counts as not verified.
                    Components.avatar(
                        miembro.avatarUuid, miembro.nombreMostrar, 52f,
                        miembro.verificado == true, composer, 384, 0
                    )
                    // Fixed 14f horizontal gap between the avatar and the text column.
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 14f), composer)
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = a3.a_2.c(modifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                    o2.y_2.D(columnLocals, setLocals, composer)
                    if (composer.S || composer.Q() != columnHash) {
                        ga.c_2.s(columnHash, composer, columnHash, setHash)
                    }
                    o2.y_2.D(columnMaterialized, setModifier, composer)
                    val nombreMostrar = miembro.nombreMostrar
                    // The name uses the style read from the ia_2.a local, while the handle below
                    // uses the muted palette color with no style override.
                    val titleStyle = (composer.j(ia_2.a) as ha_2).h
                    ba_2.b(
                        nombreMostrar, null, 0L, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196608, 0, 65502
                    )
                    val torokey = miembro.torokey
                    // A null torokey still renders the "@" prefix on its own rather than hiding
                    // the line.
                    ba_2.b(
                        "@" + (torokey ?: ""), null, Palette.current().textMuted, 0L, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                    // These two calls follow the two g0 calls made for the row and the column. The
                    // spacer and menu items below therefore come after both.
                    composer.q(true)
                    composer.q(true)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
                    val chatIcon = kb.r7.b()
                    // The chat handler captures memberId, scope and navController, so it is
                    // rebuilt when any of them changes. stateS and stateT come from this object
                    // and are not checked.
                    val chatChanged = composer.f(memberId) or composer.h(scope) or composer.f(navController)
                    var openChat = composer.Q()
                    // Either an input changed, or the value read back is still the empty marker
                    // from the first pass. In both cases a new OpenMemberChatAction is built and
                    // stored; otherwise the value read back is reused as the click handler.
                    if (chatChanged || openChat === empty) {
                        openChat = OpenMemberChatAction(memberId, stateS, navController, scope, stateT)
                        composer.m0(openChat)
                    }
                    Menus.menuItem(chatIcon, "Enviar mensaje", null, 0L, openChat as () -> Unit, composer, 48, 12)
                    val profileIcon = kb.k_2.d()
                    // The profile handler depends only on memberId and navController. A change of
                    // scope alone does not rebuild it.
                    val profileChanged = composer.f(memberId) or composer.f(navController)
                    var openProfile = composer.Q()
                    if (profileChanged || openProfile === empty) {
                        openProfile = OpenProfileAction(memberId, stateS, navController)
                        composer.m0(openProfile)
                    }
                    Menus.menuItem(profileIcon, "Ver perfil", null, 0L, openProfile as () -> Unit, composer, 48, 12)
                    // Roles are compared as raw strings. A null myRole or any value other than
                    // "propietario" makes the viewer a non-owner.
                    val isOwner = myRole == "propietario"
                    // Only the owner may promote or demote members other than the owner
                    if (isOwner && miembro.rol != "propietario" && memberId != null) {
                        composer.c0(-1204236237)
                        // The admin icon vector is cached in kb.h9.a. It is built from path data
                        // only when that field is null, then stored back so later passes skip the
                        // building.
                        var adminIcon = kb.h9.a
                        if (adminIcon == null) {
                            // A 24 by 24 image vector is built from two filled subpaths, a shield
                            // and a person. Each is closed with h() and added with its own black
                            // fill.
                            val builder = n3.e_2(
                                "Filled.AdminPanelSettings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96
                            )
                            val fillType = n3.h0_2.a
                            val black = h3.q_2.b
                            val shieldFill = h3.n0_2(black)
                            // The shield subpath starts at (17, 11) and is closed before being
                            // added to the builder.
                            val shield = a2.k1_2.e(17.0f, 11.0f)
                            shield.k(0.34f, 0.0f, 0.67f, 0.04f, 1.0f, 0.09f)
                            shield.w(6.27f)
                            shield.q(10.5f, 3.0f)
                            shield.q(3.0f, 6.27f)
                            shield.x(4.91f)
                            shield.k(0.0f, 4.54f, 3.2f, 8.79f, 7.5f, 9.82f)
                            shield.k(0.55f, -0.13f, 1.08f, -0.32f, 1.6f, -0.55f)
                            shield.j(11.41f, 19.47f, 11.0f, 18.28f, 11.0f, 17.0f)
                            shield.j(11.0f, 13.69f, 13.69f, 11.0f, 17.0f, 11.0f)
                            shield.h()
                            n3.e_2.a(builder, shield.P, 0, shieldFill)
                            val personFill = h3.n0_2(black)
                            // The person subpath starts at (17, 13) and contains three closed
                            // shapes, each started after the previous h() call.
                            val person = a2.k1_2.e(17.0f, 13.0f)
                            person.k(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                            person.k(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f)
                            person.u(4.0f, -1.79f, 4.0f, -4.0f)
                            person.j(21.0f, 14.79f, 19.21f, 13.0f, 17.0f, 13.0f)
                            person.h()
                            person.s(17.0f, 14.38f)
                            person.k(0.62f, 0.0f, 1.12f, 0.51f, 1.12f, 1.12f)
                            person.u(-0.51f, 1.12f, -1.12f, 1.12f)
                            person.u(-1.12f, -0.51f, -1.12f, -1.12f)
                            person.t(16.38f, 14.38f, 17.0f, 14.38f)
                            person.h()
                            person.s(17.0f, 19.75f)
                            person.k(-0.93f, 0.0f, -1.74f, -0.46f, -2.24f, -1.17f)
                            person.k(0.05f, -0.72f, 1.51f, -1.08f, 2.24f, -1.08f)
                            person.u(2.19f, 0.36f, 2.24f, 1.08f)
                            person.j(18.74f, 19.29f, 17.93f, 19.75f, 17.0f, 19.75f)
                            person.h()
                            n3.e_2.a(builder, person.P, 0, personFill)
                            adminIcon = builder.b()
                            kb.h9.a = adminIcon
                        }
                        // Worked example: a member whose rol is "admin" gets "Quitar como
                        // administrador". Any other non-owner rol gets "Hacer administrador", so
                        // the same item both promotes and demotes.
                        val adminLabel = if (miembro.rol == "admin") "Quitar como administrador" else "Hacer administrador"
                        // Keyed on miembro, scope, groupId and memberId. myRole is not a key
                        // because it only decides whether the item is shown, not what the handler
                        // captures.
                        val adminChanged = composer.f(miembro) or composer.h(scope) or composer.f(groupId) or composer.f(memberId)
                        var toggleAdmin = composer.Q()
                        if (adminChanged || toggleAdmin === empty) {
                            // The toggle handler receives the member and both ids, plus stateS,
                            // stateU and stateT, so it can update the shared state holders.
                            toggleAdmin = ToggleAdminAction(miembro, stateS, groupId, memberId, stateU, scope, stateT)
                            composer.m0(toggleAdmin)
                        }
                        Menus.menuItem(adminIcon, adminLabel, null, 0L, toggleAdmin as () -> Unit, composer, 0, 12)
                    } else {
                        composer.c0(-1224284650)
                    }
                    composer.q(false)
                    // Admins cannot remove other admins, and nobody removes the owner
                    if (flag && miembro.rol != "propietario"
                        && ((myRole != "admin" || miembro.rol != "admin") && memberId != null)
                    ) {
                        // Worked example for the remove condition: a viewer "admin" with a target
                        // "admin" gives (false or false), so the item is hidden. A viewer
                        // "propietario" with a target "admin" gives true, so it is shown when flag
                        // is true and memberId is not null.
                        composer.c0(-1203748545)
                        val removeIcon = kb.m_2.b()
                        val dangerColor = Palette.current().danger
                        // The remove handler is keyed on scope, groupId and memberId only. The
                        // danger color is passed to the menu item and is not part of the handler.
                        val removeChanged = composer.h(scope) or composer.f(groupId) or composer.f(memberId)
                        var removeMember = composer.Q()
                        if (removeChanged || removeMember === empty) {
                            removeMember = RemoveMemberAction(stateS, groupId, memberId, stateU, stateT, scope)
                            composer.m0(removeMember)
                        }
                        Menus.menuItem(removeIcon, "Quitar del grupo", null, dangerColor, removeMember as () -> Unit, composer, 48, 4)
                    } else {
                        composer.c0(-1224284650)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                Unit
            }

            // Ledger content: a full-size list whose item content is built by CuadernoListContent
            // from the summary, the totals and the shared states.
            1 -> {
                // The casts match the mode 1 constructor, where tertiary holds the totals,
                // quaternary the summary and secondary and senary the two extra state holders.
                val totales = tertiary as TotalesCuaderno?
                val onAction = primary as (Any?) -> Unit
                val navController = quinary as w6.v_2
                val resumen = quaternary as ResumenCuaderno?
                val fourthState = secondary as o2.b1_2<Any?>
                val fifthState = senary as o2.b1_2<Any?>
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.b
                    // Only the fourth padding value, 96f, is nonzero, which leaves space below the
                    // last list item.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, 96f, 7)
                    // The content lambda is rebuilt when totales, flag, onAction, navController or
                    // resumen change. The five state holders are not checked, so a new holder
                    // passed with otherwise equal inputs keeps the earlier lambda.
                    val totalesChanged = composer.f(totales)
                    val flagValue = flag
                    val contentChanged = totalesChanged or composer.g(flagValue) or composer.f(onAction) or
                        composer.f(navController) or composer.h(resumen)
                    var content = composer.Q()
                    if (contentChanged || content === empty) {
                        content = CuadernoListContent(
                            resumen, totales, onAction, stateS, stateT, stateU, fourthState, fifthState,
                            navController, flagValue
                        )
                        composer.m0(content)
                    }
                    // The list helper receives fillMaxSize, the bottom padding and the cached
                    // content lambda cast to (Any?) -> Unit.
                    kb.p_2.a(
                        fillMaxSize, null, contentPadding, false, null, null, null, false,
                        content as (Any?) -> Unit, composer, 390, 250
                    )
                } else {
                    composer.W()
                }
                Unit
            }

            else -> {
                // Dispute content: status and reason chips, detail rows, the description, an
                // optional resolution banner, the message thread, and then the reply controls when
                // flag is true.
                val disputa = primary as Disputa
                val scope = secondary as ug.w_2
                val disputaId = tertiary as String?
                val sendingState = quaternary as o2.b1_2<Any?>
                val evidenceState = quinary as o2.b1_2<Any?>
                val withdrawState = senary as o2.b1_2<Any?>
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Status and reason chips
                    val chipPolicy = s1.c1_2.a(s1.i_2.g(8f), a3.d_2.Y, composer, 6)
                    // This hash and the locals are taken just before the chip row node is set up,
                    // in the same order as the header row in mode 0.
                    val chipHash = composer.T.hashCode()
                    val chipLocals = composer.l()
                    val chipMaterialized = a3.a_2.c(modifier, composer)
                    val nodeConstructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(chipPolicy, z3.j_2.f, composer)
                    o2.y_2.D(chipLocals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != chipHash) {
                        ga.c_2.s(chipHash, composer, chipHash, setHash)
                    }
                    o2.y_2.D(chipMaterialized, z3.j_2.d, composer)
                    // The status chip text comes from Disputes.estadoLabel applied to the
                    // dispute's estado.
                    Components.chip(Disputes.estadoLabel(disputa.estado), 0L, composer, 0, 2)
                    // The reason label is looked up in Disputes.motivos by matching each pair's
                    // first value to disputa.motivo. The pair's second value is the text shown.
                    val motivo = Disputes.motivos.firstOrNull { it.first == disputa.motivo }
                    // Fallback chain: the matched label, then the raw motivo, then an empty chip.
                    // For example, a motivo "x" with no matching pair shows "x".
                    val motivoLabel = motivo?.second ?: disputa.motivo ?: ""
                    Components.chip(motivoLabel, Palette.current().textMuted, composer, 0, 0)
                    composer.q(true)
                    // The agreement row appears only when acuerdoTitulo is not null. The other
                    // branch draws nothing.
                    if (disputa.acuerdoTitulo != null) {
                        composer.c0(1429203416)
                        Components.infoRow("Acuerdo", disputa.acuerdoTitulo, false, composer, 6, 4)
                    } else {
                        composer.c0(1324177486)
                    }
                    composer.q(false)
                    // The amount and the opening date are always shown, formatted by the
                    // Components helpers.
                    Components.infoRow("En disputa", Components.formatAmount(disputa.montoEnDisputa, null), false, composer, 6, 4)
                    Components.infoRow("Abierto", Components.formatDate(disputa.creadoEn), false, composer, 6, 4)
                    // The deadline row needs both a respuestaLimiteEn value and flag. Without
                    // flag, an existing deadline is not shown.
                    if (disputa.respuestaLimiteEn != null && flag) {
                        composer.c0(1355842932)
                        val limiteTexto = Components.formatDate(disputa.respuestaLimiteEn)
                        // When remainingTime returns null, only the formatted date is shown with
                        // no parenthesized suffix.
                        val restante = Disputes.remainingTime(disputa.respuestaLimiteEn, composer)
                        Components.infoRow(
                            "Respuesta hasta",
                            limiteTexto + (if (restante != null) o4.n_2.i(" (faltan ", restante, ")") else ""),
                            false, composer, 6, 4
                        )
                    } else {
                        composer.c0(1324177486)
                    }
                    composer.q(false)
                    // A null description renders as an empty muted text line rather than being
                    // omitted.
                    val descripcion = disputa.descripcion
                    ba_2.b(
                        descripcion ?: "", null, Palette.current().textMuted, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                    val resolucion = disputa.resolucion
                    // A resolution that is null, or that is only whitespace, shows no banner at
                    // all.
                    if (resolucion != null && !resolucion.isBlank()) {
                        composer.c0(1429218812)
                        Components.infoBanner(ga.c_2.i("Resolucion: ", disputa.resolucion), 0L, composer, 0, 2)
                    } else {
                        composer.c0(1324177486)
                    }
                    composer.q(false)
                    Components.sectionTitle("Conversacion", composer, 6)
                    composer.c0(1429223379)
                    // A null detail, or a detail with null mensajes, iterates an empty list, so
                    // the thread section stays empty.
                    val detalle = stateS.value as DisputaDetalle?
                    // One bubble per message, own messages aligned to the other side
                    for (mensaje in detalle?.mensajes ?: emptyList()) {
                        // A null esMio is treated as another party's message.
                        val mine = mensaje.esMio == true
                        val bubbleRow = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        // The box alignment switches between two values depending on mine, so own
                        // messages and others' messages sit on different sides.
                        val boxPolicy = s1.n_2.e(if (mine) a3.d_2.U else a3.d_2.S, false)
                        val boxHash = composer.T.hashCode()
                        val boxLocals = composer.l()
                        val boxMaterialized = a3.a_2.c(bubbleRow, composer)
                        val messageConstructor = z3.j_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(messageConstructor)
                        } else {
                            composer.p0()
                        }
                        val setMeasurePolicy = z3.j_2.f
                        o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
                        val setLocals = z3.j_2.e
                        o2.y_2.D(boxLocals, setLocals, composer)
                        val setMessageHash = z3.j_2.g
                        if (composer.S || composer.Q() != boxHash) {
                            ga.c_2.s(boxHash, composer, boxHash, setMessageHash)
                        }
                        val setModifier = z3.j_2.d
                        o2.y_2.D(boxMaterialized, setModifier, composer)
                        // The bubble's background uses bubbleMine for own messages and bubbleOther
                        // for the rest. The 12f value is passed to the shape helper and the 10f
                        // value to the padding helper.
                        val bubble = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.s(modifier, 0.0f, 300f, 1),
                                if (mine) Palette.current().bubbleMine else Palette.current().bubbleOther,
                                z1.e_2.a(12f)
                            ),
                            10f
                        )
                        val bubblePolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                        val bubbleHash = composer.T.hashCode()
                        val bubbleLocals = composer.l()
                        val bubbleMaterialized = a3.a_2.c(bubble, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(messageConstructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(bubblePolicy, setMeasurePolicy, composer)
                        o2.y_2.D(bubbleLocals, setLocals, composer)
                        if (composer.S || composer.Q() != bubbleHash) {
                            ga.c_2.s(bubbleHash, composer, bubbleHash, setMessageHash)
                        }
                        o2.y_2.D(bubbleMaterialized, setModifier, composer)
                        // Own messages are labelled "Usted". Messages with autorTipo "funcionario"
                        // or "sistema" get fixed labels, and all others show the author's name or
                        // "Otra parte" when it is null.
                        val autor = if (mine) {
                            "Usted"
                        } else {
                            when (mensaje.autorTipo) {
                                "funcionario" -> "Nimbo"
                                "sistema" -> "Sistema"
                                else -> mensaje.autor ?: "Otra parte"
                            }
                        }
                        val autorColor = Palette.current().primary
                        val typographyLocal = ia_2.a
                        ba_2.b(
                            autor, null, autorColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(typographyLocal) as ha_2).o, composer, 0, 0, 65530
                        )
                        val texto = mensaje.mensaje
                        ba_2.b(
                            texto ?: "", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070
                        )
                        ba_2.b(
                            Components.formatDate(mensaje.creadoEn), null, Palette.current().textMuted, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as ha_2).o,
                            composer, 0, 0, 65530
                        )
                        composer.q(true)
                        composer.q(true)
                    }
                    composer.q(false)
                    // The error text is read from stateT on every pass, so an action that writes
                    // an error there shows it under the thread.
                    Components.errorText(stateT.value as String?, composer, 0)
                    // Everything below, meaning the text field, the send button, the evidence
                    // button and the withdraw button, is drawn only when flag is true.
                    if (flag) {
                        composer.c0(1357157022)
                        val input = stateU.value as String?
                        var onInputChange = composer.Q()
                        // The input handler has no change keys. It is built once, as a
                        // StateUpdater bound to stateU, and reused afterwards.
                        if (onInputChange === empty) {
                            onInputChange = StateUpdater(stateU, 22)
                            composer.m0(onInputChange)
                        }
                        Components.textField(
                            input, onInputChange as (Any?) -> Unit, "Escribir mensaje", null, 0, false, 2, null,
                            false, composer, 1573296, 440
                        )
                        // While sendingState holds true, the send button gets that value to show
                        // progress. The same flag disables the evidence and withdraw buttons.
                        val sending = sendingState.value as Boolean
                        // Sending is enabled only when the text in stateU contains something other
                        // than whitespace.
                        val canSend = !(stateU.value as String).isBlank()
                        // The send handler is rebuilt when scope or disputaId change. It captures
                        // the reply text, the sending flag, the error and the detail holders.
                        val sendChanged = composer.h(scope) or composer.f(disputaId)
                        var sendMessage = composer.Q()
                        if (sendChanged || sendMessage === empty) {
                            sendMessage = StateScopeAction(stateU, disputaId, scope, sendingState, stateT, stateS, 5)
                            composer.m0(sendMessage)
                        }
                        Components.primaryButton("Enviar", sending, canSend, null, sendMessage as () -> Unit, composer, 6, 8)
                        val evidenceEnabled = !(sendingState.value as Boolean)
                        var openEvidence = composer.Q()
                        if (openEvidence === empty) {
                            // The evidence button only flips evidenceState through a StateToggle
                            // built once. It performs no network work itself.
                            openEvidence = StateToggle(evidenceState, 27)
                            composer.m0(openEvidence)
                        }
                        Components.secondaryButton("Aportar pruebas", null, evidenceEnabled, openEvidence as () -> Unit, composer, 3078, 2)
                        // Only the party that opened the dispute can withdraw it
                        if (disputa.laAbri == true) {
                            // The withdraw button is also disabled while sendingState is true, and
                            // its StateToggle on withdrawState is built only once.
                            composer.c0(1429269988)
                            val withdrawEnabled = !(sendingState.value as Boolean)
                            var openWithdraw = composer.Q()
                            if (openWithdraw === empty) {
                                openWithdraw = StateToggle(withdrawState, 28)
                                composer.m0(openWithdraw)
                            }
                            Components.secondaryButton("Retirar reclamo", null, withdrawEnabled, openWithdraw as () -> Unit, composer, 3078, 2)
                        } else {
                            composer.c0(1324177486)
                        }
                        composer.q(false)
                    } else {
                        composer.c0(1324177486)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }

    /**
     * Ledger constructor: sets mode 1 and stores the summary, the totals, the callback, the
     * navigation controller and five state holders for CuadernoListContent.
     */
    constructor(
        resumen: ResumenCuaderno?,
        totales: TotalesCuaderno?,
        onAction: Function1<*, *>,
        stateS: o2.b1_2<Any?>,
        stateT: o2.b1_2<Any?>,
        stateU: o2.b1_2<Any?>,
        fourthState: o2.b1_2<Any?>,
        fifthState: o2.b1_2<Any?>,
        navController: w6.v_2,
        flag: Boolean
    ) {
        // The field mapping here differs from the other two constructors. The mode 1 branch must
        // read tertiary as totals and quaternary as the summary.
        mode = 1
        tertiary = totales
        this.flag = flag
        primary = onAction
        quinary = navController
        quaternary = resumen
        this.stateS = stateS
        this.stateT = stateT
        this.stateU = stateU
        secondary = fourthState
        senary = fifthState
    }

    /**
     * Member constructor: sets mode 0 and stores the viewer's role, the target member, both ids,
     * the scope and the navigation controller used by the menu actions.
     */
    constructor(
        memberId: String?,
        scope: ug.w_2,
        navController: w6.v_2,
        myRole: String?,
        miembro: Miembro,
        groupId: String?,
        flag: Boolean,
        stateS: o2.b1_2<Any?>,
        stateT: o2.b1_2<Any?>,
        stateU: o2.b1_2<Any?>
    ) {
        // In this mode flag only gates the remove item. stateS, stateT and stateU are passed to
        // every action that this branch builds.
        mode = 0
        tertiary = memberId
        secondary = scope
        quinary = navController
        primary = myRole
        senary = miembro
        quaternary = groupId
        this.flag = flag
        this.stateS = stateS
        this.stateT = stateT
        this.stateU = stateU
    }
}

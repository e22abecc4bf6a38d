/*
 * Renders one of three composable sections, chosen by branch: the chat's option rows (0), the
 * confirm-or-reject body for a ledger movement (1), or the menu for a person's status posts (2).
 * The three secondary constructors pack their arguments into the same ten positional fields in
 * different orders. invoke casts those fields back to the types its branch expects. Each section
 * opens its layout nodes with one repeated sequence: capture a key hash, call g0, branch on S,
 * then apply the measure policy, local map, key hash and modifier. Each click handler is reused
 * from Q unless an input check reports a change or Q returns o2.l_2.a.
 */
package app.chat.ui

import app.actions2.ChatNavAction
import android.content.Context
import app.core.SimpleAction
import app.ui.screens.MediaRowContent
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Estado
import app.ledger.ui.ComposableLambdas
import app.ledger.ui.ConfirmRejectAction
import app.ledger.ui.FlagUpdater
import app.ledger.ui.ParaResponder
import app.ledger.ui.formatearPesos as formatearMoneda
import app.ledger.ui.metodosPago
import app.ui.EstadoMenuAction
import app.ui.SilenciarEstadosAction
import app.sticker.ba_2
import androidx.compose.runtime.MutableState
import standin.compose.StateRef
import app.sticker.ha_2
import app.sticker.ia_2
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiTexts as UiComponents
import app.chat.ui.AdminsOnlyToggle as FlagToggleAction
import app.chat.ui.StateSetterLambda as StateUpdateLambda
import app.chat.ui.formatRetentionPeriod as describirMensajesTemporales

/**
 * Contenido componible con tres variantes segun [branch]: opciones del chat (0),
 * confirmacion o rechazo de un movimiento (1) y menu de un estado (2).
 */
class ChatSectionsLambda private constructor(
    val branch: Int,
    val syntheticFlag: Boolean,
    val scope: ug.w_2,
    val stateSource: Any?,
    val captured1: Any?,
    val stateVar1: o2.b1_2<*>,
    val stateVar2: o2.b1_2<*>,
    val stateVar3: o2.b1_2<*>,
    val stateVar4: Any?,
    val stateVar5: Any?,
) : jg.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds the branch 2 instance. silenciado goes into syntheticFlag, v into stateSource and
     * perfil into captured1. The five holders fill stateVar1 to stateVar5 in order. invoke reads
     * the last two as avisoState and avisoState2, whatever the parameter names here suggest.
     */
    constructor(
        perfil: Estado,
        v: w6.v_2,
        silenciado: Boolean,
        scope: ug.w_2,
        silenciadoVar: o2.b1_2<*>,
        avisoVar: o2.b1_2<*>,
        avisoVar2: o2.b1_2<*>,
        silenciadoMutable: o2.b1_2<*>,
        avisoMutable: o2.b1_2<*>,
    ) : this(2, silenciado, scope, v, perfil, silenciadoVar, avisoVar, avisoVar2, silenciadoMutable, avisoMutable)

    /**
     * Builds the branch 1 instance. valido goes into syntheticFlag, pago into stateSource and ctx
     * into captured1. montoVar, tipoVar and montoVar2 fill stateVar1 to stateVar3, and invoke
     * reads them as the rejecting flag, the error text and the loading flag. onSuccess lands in
     * stateVar4 and concStateVar in stateVar5, which invoke uses as the rejection reason.
     */
    constructor(
        pago: ParaResponder,
        valido: Boolean,
        scope: ug.w_2,
        ctx: Context,
        onSuccess: jg.a_2,
        montoVar: o2.b1_2<*>,
        tipoVar: o2.b1_2<*>,
        montoVar2: o2.b1_2<*>,
        concStateVar: o2.b1_2<*>,
    ) : this(1, valido, scope, pago, ctx, montoVar, tipoVar, montoVar2, onSuccess, concStateVar)

    /**
     * Builds the branch 0 instance. The ug.w_2 parameter named back becomes the scope field, while
     * the holder named scope goes into stateVar1 and later drives the temporary-messages handler.
     * enespera becomes syntheticFlag and selects the interactive admin switch. t and mensajes end
     * up in stateVar4 and stateVar5.
     */
    constructor(
        v: w6.v_2,
        otroId: String,
        t: ChatInfo?,
        mensajes: y2.p_2<*>,
        enespera: Boolean,
        scope: o2.b1_2<*>,
        back: ug.w_2,
        sinconex: o2.b1_2<*>,
        destacados: o2.b1_2<*>,
    ) : this(0, enespera, back, v, otroId, scope, sinconex, destacados, t, mensajes)

    /**
     * Each branch casts composer to o2.r_2 and int to Int, draws its section and ends by returning
     * wf.y_2.a. lazyScope is not read.
     */
    override fun invoke(lazyScope: Any?, composer: Any?, int: Any?): Any? {
        // The primary constructor is private, so instances come only from the three secondary
        // constructors, which set branch to 0, 1 or 2. Any value other than 0 or 1 falls to the
        // status menu.
        when (branch) {
            0 -> {
                val v = stateSource as w6.v_2
                val otroId = captured1 as String
                val info = stateVar4 as ChatInfo?
                val mensajes = stateVar5 as y2.p_2<*>
                val composer = composer as o2.r_2
                val int = int as Int
                // T receives the low bit of int and whether bits 0x11 differ from 16. For int = 16
                // it gets (0, false), for 17 it gets (1, true) and for 0 it gets (0, true). The
                // section is drawn only when T returns true. Otherwise the else side calls W and
                // draws nothing.
                if (composer.T(int and 1, (int and 0x11) != 16)) {
                    val companion = a3.n_2.P
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    // The checks are joined with or, not ||, so f runs on all three values on
                    // every pass, even after an earlier one has returned true. The same holds for
                    // every other change check in this file.
                    val mediaChanged = composer.f(v) or composer.f(otroId) or composer.f(info)
                    var onMediaClick = composer.Q()
                    val empty = o2.l_2.a
                    // A new ChatNavAction is built and handed to m0 only when a check reported a
                    // change or Q's result is identical to o2.l_2.a. For example, if otroId
                    // changes while v and info stay the same, f(otroId) makes mediaChanged true
                    // and the handler is rebuilt with the new id.
                    if (mediaChanged || onMediaClick === empty) {
                        onMediaClick = ChatNavAction(v, otroId, info, 14)
                        composer.m0(onMediaClick)
                    }
                    val clickableRow = androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onMediaClick as Function0<*>, 7)
                    // These two values are reused further down: 16 is also the spacer width after
                    // the icon and the list's start padding, and 8 is the list's bottom padding.
                    val horizontalPadding = 16f
                    val verticalPadding = 8f
                    val paddedRow = androidx.compose.foundation.layout.a_2.k(clickableRow, horizontalPadding, verticalPadding)
                    val centerVertically = a3.d_2.Z
                    val startArrangement = s1.i_2.a
                    val rowPolicy = s1.c1_2.a(startArrangement, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = a3.a_2.c(paddedRow, composer)
                    val constructor = z3.j_2.b
                    // Fila: Multimedia, enlaces y documentos
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = z3.j_2.e
                    o2.y_2.D(localMap, setLocalMap, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(materialized, setModifier, composer)
                    k2.m4_2.b(kb.i_2.b(), null, null, PaletteHolder.actual().acento, composer, 48, 4)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, horizontalPadding), composer)
                    if (!(1.0f > 0.0)) {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        return null
                    }
                    ba_2.b("Multimedia, enlaces y documentos", s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }, 0L, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068)
                    val acento = PaletteHolder.actual().acento
                    val typographyLocal = ia_2.a
                    ba_2.b("Ver todo", null, acento, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as ha_2).m, composer, 6, 0, 65530)
                    composer.q(true)
                    // The media strip appears only when mensajes has at least one element. An
                    // empty list takes the else path and draws no strip. Both paths then pass
                    // through q(false).
                    if (!mensajes.isEmpty()) {
                        composer.c0(1661198391)
                        val listPadding = androidx.compose.foundation.layout.a_2.n(companion, horizontalPadding, 0.0f, 0.0f, verticalPadding, 6)
                        val spacing = s1.i_2.g(6f)
                        val listChanged = composer.f(v) or composer.f(otroId)
                        var listContent = composer.Q()
                        // The strip content is rebuilt only when f reports a change in v or
                        // otroId, or when Q returns the empty marker. mensajes is captured when
                        // the content is built.
                        if (listChanged || listContent === empty) {
                            val content = MediaRowContent(mensajes, v, otroId, 4, false)
                            composer.m0(content)
                            listContent = content
                        }
                        kb.p_2.b(listPadding, null, null, spacing, null, null, false, listContent as Function1<*, *>, composer, 24582, 238)
                    } else {
                        composer.c0(-53086585)
                    }
                    composer.q(false)
                    val starIcon = kb.y6_2.b()
                    val starredChanged = composer.f(v) or composer.f(otroId)
                    var onStarred = composer.Q()
                    if (starredChanged || onStarred === empty) {
                        // Only v and otroId are checked, so the starred-messages handler keeps its
                        // ChatRequestTask across passes until one of them changes.
                        onStarred = ChatRequestTask(v, otroId, 2)
                        composer.m0(onStarred)
                    }
                    ItemComposables.filaOpcion(starIcon, "Mensajes destacados", null, 0L, onStarred as Function0<*>, composer, 48, 12)
                    val timerIcon = kb.f7_2.c()
                    // info is nullable, so a missing ChatInfo passes null to the formatter in
                    // place of the retention seconds. Whatever the formatter returns becomes the
                    // row's subtitle.
                    val temporales = describirMensajesTemporales(info?.mensajesTemporalesSeg)
                    var onTemporales = composer.Q()
                    // Unlike the other handlers, this one has no change check. It is built once,
                    // over whichever holder is in stateVar1 at that time.
                    if (onTemporales === empty) {
                        onTemporales = FlagUpdater(stateVar1, 8)
                        composer.m0(onTemporales)
                    }
                    ItemComposables.filaOpcion(timerIcon, "Mensajes temporales", temporales, 0L, onTemporales as Function0<*>, composer, 24624, 8)
                    // syntheticFlag comes from enespera. When it is false, the read-only
                    // admins-only row appears only if info exists and soloAdminsEscriben is true.
                    // When it is true, the interactive switch row is drawn whatever the current
                    // setting is.
                    if (!syntheticFlag) {
                        // Comparing with == true treats both a null info and a null field as
                        // false, so the read-only row is skipped in those cases.
                        if (info?.soloAdminsEscriben == true) {
                            composer.c0(-40336657)
                            val lockIcon = uh.l_2.a()
                            var onLocked = composer.Q()
                            if (onLocked === empty) {
                                onLocked = SimpleAction(14)
                                composer.m0(onLocked)
                            }
                            ItemComposables.filaOpcion(lockIcon, "Solo los administradores escriben",
                                "Usted puede leer los mensajes del grupo", 0L, onLocked as Function0<*>, composer, 25008, 8)
                        } else {
                            composer.c0(-53086585)
                        }
                        composer.q(false)
                    } else {
                        composer.c0(-41511216)
                        // Fila con interruptor: solo administradores escriben
                        val adminRowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(companion,
                            1.0f), 24f, 10f)
                        val adminRowPolicy = s1.c1_2.a(startArrangement, centerVertically, composer, 48)
                        val adminKeyHash = composer.T.hashCode()
                        val adminLocalMap = composer.l()
                        val adminMaterialized = a3.a_2.c(adminRowModifier, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(adminRowPolicy, setMeasurePolicy, composer)
                        o2.y_2.D(adminLocalMap, setLocalMap, composer)
                        if (composer.S || composer.Q() != adminKeyHash) {
                            ga.c_2.s(adminKeyHash, composer, adminKeyHash, setKeyHash)
                        }
                        o2.y_2.D(adminMaterialized, setModifier, composer)
                        // The icon box is opened as its own node inside the admin row, using the
                        // same sequence. Its background is derived from acento with 0.14, the same
                        // factor the warning box in branch 1 uses with aviso.
                        val iconBoxModifier = androidx.compose.foundation.a_2.b(kb.c7_2.b(androidx.compose.foundation.layout.c_2.m(companion,
                            40f), z1.e_2.a), h3.q_2.c(PaletteHolder.actual().acento, 0.14f, 0.0f, 0.0f, 0.0f, 14), h3.h0_2.a)
                        val boxPolicy = s1.n_2.e(a3.d_2.T, false)
                        val boxKeyHash = composer.T.hashCode()
                        val boxLocalMap = composer.l()
                        val boxMaterialized = a3.a_2.c(iconBoxModifier, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
                        o2.y_2.D(boxLocalMap, setLocalMap, composer)
                        if (composer.S || composer.Q() != boxKeyHash) {
                            ga.c_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        o2.y_2.D(boxMaterialized, setModifier, composer)
                        val adminIcon = uh.l_2.a()
                        val iconTint = PaletteHolder.actual().acento
                        k2.m4_2.b(adminIcon, null, androidx.compose.foundation.layout.c_2.m(companion, 22f), iconTint, composer, 432, 0)
                        composer.q(true)
                        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, horizontalPadding), composer)
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // The weighted column takes the width left between the icon box and the
                        // switch, so the switch sits at the row's end.
                        val weightElement = s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                        val columnKeyHash = composer.T.hashCode()
                        val columnLocalMap = composer.l()
                        val columnMaterialized = a3.a_2.c(weightElement, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                        o2.y_2.D(columnLocalMap, setLocalMap, composer)
                        if (composer.S || composer.Q() != columnKeyHash) {
                            ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        o2.y_2.D(columnMaterialized, setModifier, composer)
                        ba_2.b("Solo administradores escriben", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070)
                        ba_2.b("Los demas miembros solo pueden leer", null, PaletteHolder.actual().textoSecundario, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as ha_2).l, composer, 6, 0, 65530)
                        composer.q(true)
                        // A null info, or a null field, leaves the switch unchecked.
                        val soloAdmins = info?.soloAdminsEscriben == true
                        // The switch handler is rebuilt when h reports a change in scope or f
                        // reports one in otroId. stateVar2 and stateVar3 are captured without a
                        // change check.
                        val toggleChanged = composer.h(scope) or composer.f(otroId)
                        var onToggle = composer.Q()
                        if (toggleChanged || onToggle === empty) {
                            // The handler gets the chat id, both holders and the coroutine-side
                            // scope. It is passed to the switch as a Function1, so it receives a
                            // value instead of being called with no arguments.
                            val toggle = FlagToggleAction(otroId, stateVar2, scope, stateVar3, 3)
                            composer.m0(toggle)
                            onToggle = toggle
                        }
                        val checkedColor = PaletteHolder.actual().acento
                        androidx.compose.material3.a_2.a(soloAdmins, onToggle as Function1<*, *>, null, false,
                            k2.c7_2.m(PaletteHolder.actual().superficie, checkedColor, composer), composer, 0, 92)
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                return wf.y_2.a
            }
            1 -> {
                // stateSource, captured1, stateVar4 and stateVar5 are recast to the types the
                // branch 1 constructor stored in them. The casts throw if the instance came from
                // another constructor with a different branch.
                val responder = stateSource as ParaResponder
                val ctx = captured1 as Context
                val onSuccess = stateVar4 as Function0<*>
                val motivoState = stateVar5 as o2.b1_2<*>
                val composer = composer as o2.r_2
                val int = int as Int
                if (composer.T(int and 1, (int and 0x11) != 16)) {
                    val companion = a3.n_2.P
                    // spacing (12) is used three times: as the column's vertical gap, as the
                    // warning box's corner value and as its inner padding.
                    val paddedColumn = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(companion,
                        1.0f), 20f, 0.0f, 2)
                    val spacing = 12f
                    val columnPolicy = s1.q_2.a(s1.i_2.g(spacing), a3.d_2.b0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = a3.a_2.c(paddedColumn, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The rejecting flag chooses the view. false shows the confirmation text and
                    // buttons, and true shows the reason form. The value must be a Boolean,
                    // because the cast fails on null.
                    val rechazando = stateVar1
                    val rechazandoValue = rechazando.value as Boolean
                    val errorState = stateVar2
                    val cargandoState = stateVar3
                    val empty = o2.l_2.a
                    if (!rechazandoValue) {
                        composer.c0(1266279764)
                        val tipoDef = responder.tipo
                        val sa = responder.soyAcreedor
                        val mon = responder.monto
                        val con = responder.concepto
                        val elOtro = responder.nombre
                        val montoFmt = formatearMoneda(mon)
                        // El concepto solo se agrega entre parentesis si no esta en blanco
                        val conts = if (con != null && !rg.p_2.E(con)) o4.n_2.i(" (", con, ")") else ""
                        // The sentence depends on tipo and soyAcreedor. For "deuda" with
                        // soyAcreedor true it reads "Confirmo que " + elOtro + " me debe " +
                        // amount + conts + ".", and with false or null it uses the "le debo"
                        // wording. "abono" splits the same way into received and paid. Any other
                        // tipo, including null, gives the correction sentence.
                        val texto = if (tipoDef == "deuda") {
                            (if (sa == true)
                                y.g_2.h("Confirmo que ", elOtro, " me debe ", montoFmt, conts)
                            else
                                y.g_2.h("Confirmo que le debo ", montoFmt, " a ", elOtro, conts)).append(".").toString()
                        } else if (tipoDef == "abono") {
                            (if (sa == true)
                                y.g_2.h("Confirmo que RECIBI ", montoFmt, " de ", elOtro, conts)
                            else
                                y.g_2.h("Confirmo que le pague ", montoFmt, " a ", elOtro, conts)).append(".").toString()
                        } else {
                            y.g_2.d("Confirmo la correccion de ", montoFmt, conts, ".")
                        }
                        ba_2.b(texto, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(ia_2.a) as ha_2).h, composer, 0, 0, 65534)
                        // The stored payment method is shown only when it is non-null. If an entry
                        // in metodosPago has a P equal to it and a non-null Q, that Q replaces the
                        // raw value in the text. Otherwise the raw value is printed as it is.
                        var metodo = responder.metodo
                        if (metodo != null) {
                            composer.c0(1266397223)
                            val par = metodosPago.firstOrNull { (it as wf.j_2<*, *>).P == metodo } as wf.j_2<*, *>?
                            if (par != null) {
                                val etiqueta = par.Q as String?
                                if (etiqueta != null) {
                                    metodo = etiqueta
                                }
                            }
                            ba_2.b("Como dice que se pago: " + metodo, null, PaletteHolder.actual().textoSecundario, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                        } else {
                            composer.c0(1266397222)
                        }
                        composer.q(false)
                        // syntheticFlag here comes from the constructor's valido argument. Only
                        // when it is true is the amber-style warning box drawn above the 24-hour
                        // notice.
                        if (syntheticFlag) {
                            composer.c0(1266569986)
                            // Recuadro de advertencia antes de confirmar
                            val warningModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(kb.c7_2.b(androidx.compose.foundation.layout.c_2.c(companion,
                                1.0f), z1.e_2.a(spacing)), h3.q_2.c(PaletteHolder.actual().aviso, 0.14f, 0.0f, 0.0f, 0.0f, 14),
                                h3.h0_2.a), spacing)
                            val warningPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Y, composer, 0)
                            val warningKeyHash = composer.T.hashCode()
                            val warningLocalMap = composer.l()
                            val warningMaterialized = a3.a_2.c(warningModifier, composer)
                            val warningConstructor = z3.j_2.b
                            composer.g0()
                            if (composer.S) {
                                composer.k(warningConstructor)
                            } else {
                                composer.p0()
                            }
                            o2.y_2.D(warningPolicy, z3.j_2.f, composer)
                            o2.y_2.D(warningLocalMap, z3.j_2.e, composer)
                            val warningSetKeyHash = z3.j_2.g
                            if (composer.S || composer.Q() != warningKeyHash) {
                                ga.c_2.s(warningKeyHash, composer, warningKeyHash, warningSetKeyHash)
                            }
                            o2.y_2.D(warningMaterialized, z3.j_2.d, composer)
                            k2.m4_2.b(kb.p7_2.b(), null, null, PaletteHolder.actual().aviso, composer, 48, 4)
                            s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 10f), composer)
                            ba_2.b("Antes de confirmar, abra la app de su banco o cuente el efectivo. Un pantallazo no es prueba: las estafas usan comprobantes falsos.",
                                null, PaletteHolder.actual().textoAviso, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.j(ia_2.a) as ha_2).k, composer, 0, 0, 65530)
                            composer.q(true)
                        } else {
                            composer.c0(1230819081)
                        }
                        composer.q(false)
                        ba_2.b("Si se equivoca, tiene 24 horas para echarse para atras. Despues queda firme.", null,
                            PaletteHolder.actual().textoSecundario, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(ia_2.a) as ha_2).l, composer, 6, 0, 65530)
                        // errorState may hold null, which is passed on to textoError as null.
                        UiComponents.textoError(errorState.value as String?, composer, 0)
                        val cargando = cargandoState.value as Boolean
                        // The confirm handler is rebuilt on a change to scope, ctx, responder or
                        // onSuccess. Each rebuild wraps the same three holders in new StateRef
                        // objects.
                        val confirmChanged = composer.h(scope) or composer.h(ctx) or composer.f(responder) or composer.f(onSuccess)
                        var onConfirm = composer.Q()
                        if (confirmChanged || onConfirm === empty) {
                            val confirm = ConfirmRejectAction(scope, StateRef(cargandoState as MutableState<Any?>), StateRef(errorState as MutableState<Any?>), ctx, onSuccess, responder, StateRef(motivoState as MutableState<Any?>), 0)
                            composer.m0(confirm)
                            onConfirm = confirm
                        }
                        // The third argument is the constant false here. The reject form passes
                        // valido in the same position instead.
                        UiComponents.botonPrincipal("Confirmo, es cierto", cargando, false, null, onConfirm as Function0<*>, composer, 6, 12)
                        // "No es asi" is disabled while the loading flag is true, so the user
                        // cannot switch views during a pending confirmation.
                        val noEsAsiEnabled = !(cargandoState.value as Boolean)
                        var onReject = composer.Q()
                        if (onReject === empty) {
                            onReject = FlagUpdater(rechazando, 4)
                            composer.m0(onReject)
                        }
                        UiComponents.botonSecundario("No es asi", null, noEsAsiEnabled, onReject as Function0<*>, composer, 3078, 2)
                        composer.q(false)
                    } else {
                        composer.c0(1267583655)
                        ba_2.b(o4.n_2.i("Diga por que no es asi. ", rg.p_2.T(responder.nombre, ' '),
                            " vera su respuesta y la anotacion no contara."), null, PaletteHolder.actual().textoSecundario, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                        // The reason holder must contain a String. A null value would make this
                        // cast throw.
                        val motivo = motivoState.value as String
                        var onMotivoChange = composer.Q()
                        if (onMotivoChange === empty) {
                            onMotivoChange = StateUpdateLambda(motivoState, 28)
                            composer.m0(onMotivoChange)
                        }
                        UiComponents.campoTexto(motivo, onMotivoChange as Function1<*, *>, "Motivo (ej. solo le debo 10.000)", null, 0, false, 2, null,
                            false, composer, 1573296, 440)
                        UiComponents.textoError(errorState.value as String?, composer, 0)
                        val cargando = cargandoState.value as Boolean
                        // El motivo necesita al menos 3 caracteres sin contar espacios
                        val valido = rg.p_2.Y(motivoState.value as String).toString().length >= 3
                        val sendChanged = composer.h(scope) or composer.h(ctx) or composer.f(responder) or composer.f(onSuccess)
                        var onSend = composer.Q()
                        if (sendChanged || onSend === empty) {
                            // The send handler uses the same change check as the confirm handler.
                            // Only the last argument differs, which selects the rejection path.
                            onSend = ConfirmRejectAction(scope, StateRef(cargandoState as MutableState<Any?>), StateRef(errorState as MutableState<Any?>), ctx, onSuccess, responder, StateRef(motivoState as MutableState<Any?>), 1)
                            composer.m0(onSend)
                        }
                        UiComponents.botonPrincipal("Enviar respuesta", cargando, valido, null, onSend as Function0<*>, composer, 6, 8)
                        var onBack = composer.Q()
                        if (onBack === empty) {
                            onBack = FlagUpdater(rechazando, 5)
                            composer.m0(onBack)
                        }
                        k2.c7_2.j(onBack as Function0<*>, null, false, null, null, null, ComposableLambdas.contenidoBotonTexto, composer, 805306374, 510)
                        composer.q(false)
                    }
                    // The 8-unit spacer comes after whichever view was drawn, so both views end
                    // with the same bottom gap.
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(companion, 8f), composer)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return wf.y_2.a
            }
            else -> {
                // In this branch captured1 holds the Estado and stateSource holds the w6.v_2,
                // matching the order used by the branch 2 constructor.
                val perfil = captured1 as Estado
                val v = stateSource as w6.v_2
                val avisoState = stateVar4 as o2.b1_2<*>
                val avisoState2 = stateVar5 as o2.b1_2<*>
                val composer = composer as o2.r_2
                val int = int as Int
                if (composer.T(int and 1, (int and 0x11) != 16)) {
                    val companion = a3.n_2.P
                    val paddedRow = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(companion,
                        1.0f), 24f, 8f)
                    val centerVertically = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = a3.a_2.c(paddedRow, composer)
                    val constructor = z3.j_2.b
                    // Cabecera: avatar y nombre
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The avatar is drawn at size 48 from perfil's avatarUuid and nombreMostrar,
                    // followed by a 12-unit gap before the name.
                    UiComponents.avatar(perfil.avatarUuid, perfil.nombreMostrar, 48, false, composer, 384, 8)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    val nombreMostrar = perfil.nombreMostrar
                    // A null display name is shown as an empty string, so the text call never
                    // receives null.
                    val s = nombreMostrar ?: ""
                    val estiloNombre = (composer.j(ia_2.a) as ha_2).h
                    ba_2.b(s, null, 0L, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, estiloNombre, composer, 196608, 0,
                        65502)
                    composer.q(true)
                    val estadosIcon = kb.l7_2.e()
                    // Both navigation handlers are rebuilt when f reports a change in perfil or v.
                    // Each captures stateVar1, and they differ only in the last argument, 1 for
                    // the status list and 2 for the profile.
                    val estadosChanged = composer.f(perfil) or composer.f(v)
                    var onVerEstados = composer.Q()
                    val silenciadoState = stateVar1
                    val empty = o2.l_2.a
                    if (estadosChanged || onVerEstados === empty) {
                        onVerEstados = EstadoMenuAction(perfil, silenciadoState, v, 1)
                        composer.m0(onVerEstados)
                    }
                    ItemComposables.filaOpcion(estadosIcon, "Ver estados", null, 0L, onVerEstados as Function0<*>, composer, 48, 12)
                    val perfilIcon = kb.k_2.d()
                    val perfilChanged = composer.f(perfil) or composer.f(v)
                    var onVerPerfil = composer.Q()
                    if (perfilChanged || onVerPerfil === empty) {
                        onVerPerfil = EstadoMenuAction(perfil, silenciadoState, v, 2)
                        composer.m0(onVerPerfil)
                    }
                    ItemComposables.filaOpcion(perfilIcon, "Ver perfil", null, 0L, onVerPerfil as Function0<*>, composer, 48, 12)
                    // When silenciado is true the row offers "Dejar de silenciar" with no
                    // subtitle. When it is false it offers "Silenciar sus estados" and explains
                    // the effect.
                    val silenciado = syntheticFlag
                    val silencioIcon = if (silenciado) kb.c8_2.d() else kb.b8_2.b()
                    val titulo = if (silenciado) "Dejar de silenciar" else "Silenciar sus estados"
                    val subtitulo = if (silenciado) null else "No se le avisara y sus estados quedaran al final"
                    val perfilCambio = composer.f(perfil)
                    // silenciado is part of the check through g, so flipping the flag rebuilds the
                    // action. Without it, a reused action would still hold the previous muted
                    // value.
                    val silencioChanged = perfilCambio or composer.h(scope) or composer.g(silenciado)
                    var onSilenciar = composer.Q()
                    if (silencioChanged || onSilenciar === empty) {
                        // The action receives perfil, scope, the current muted value and all five
                        // state holders, including both aviso holders that only this branch reads.
                        val action = SilenciarEstadosAction(perfil, scope, silenciadoState, silenciado, stateVar2, stateVar3, avisoState, avisoState2)
                        composer.m0(action)
                        onSilenciar = action
                    }
                    ItemComposables.filaOpcion(silencioIcon, titulo, subtitulo, 0L, onSilenciar as Function0<*>, composer, 0, 8)
                } else {
                    composer.W()
                }
                return wf.y_2.a
            }
        }
    }
}

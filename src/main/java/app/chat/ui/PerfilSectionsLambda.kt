/*
 * Fills a lazy list section of a profile screen in one of two layouts, chosen by the kind each
 * constructor fixes. The kind 0 constructor, taking a PerfilOtro, leads to a menu: an optional
 * banner, a title, media, starred-message and account items, then contact, block and report items
 * chosen from esMiContacto and loBloquee. The kind 1 constructor, taking a CuentaPersona and a
 * balance, leads to a column with avatar, balance text and verification notice, followed by a row
 * of quick-action buttons. Both paths reuse each click action from composer.Q and build a new one
 * only when a check on its captured values returns true or Q yields o2.l_2.a.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.actions.ConstanciaAction
import app.chat.actions.ContactoAction
import app.chat.actions.OpenMediaAction
import app.ledger.ui.FlagUpdater
import app.ledger.ui.resumenSaldo
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.ProfileWidgets
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.PerfilOtro
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * One class serves both layouts; kind, set by the chosen constructor, tells invoke how to read the
 * loosely typed fields perfil, saldo, extra and context.
 */
class PerfilSectionsLambda : Function3<androidx.compose.foundation.lazy.a_2, o2.r_2, Int, Unit> {
    @JvmField val kind: Int
    /**
     * Holds a PerfilOtro for kind 0 and a nullable CuentaPersona for kind 1; invoke casts it back
     * according to kind.
     */
    @JvmField val perfil: Any?
    @JvmField val uuid: String
    @JvmField val referencia: String
    /**
     * For kind 1 this is the BigDecimal balance; for kind 0 it holds renameDialogState.
     */
    @JvmField val saldo: Any?
    @JvmField val viewModel: CoroutineScope
    /**
     * Kind 1 stores the chat uuid string here and the Context in context; kind 0 stores
     * actionState here and reportDialogState in context.
     */
    @JvmField val extra: Any?
    @JvmField val context: Any?
    @JvmField val navigator: w6.v_2
    /**
     * nombreState, pagoState, cuentaState and contactoState are shared by both kinds and passed to
     * most actions. Kind 0 also reads nombreState, pagoState and contactoState to choose its
     * texts.
     */
    @JvmField val nombreState: MutableState<*>
    @JvmField val pagoState: MutableState<*>
    @JvmField val cuentaState: MutableState<*>
    @JvmField val contactoState: MutableState<*>

    /**
     * Builds the kind 1 layout. persona may be null, in which case the avatar gets a null uuid and
     * no verification notice is shown.
     */
    constructor(
        persona: CuentaPersona?,
        uuid: String,
        referencia: String,
        saldo: BigDecimal,
        viewModel: CoroutineScope,
        extra: String,
        context: Context,
        navigator: w6.v_2,
        nombreState: MutableState<*>,
        pagoState: MutableState<*>,
        cuentaState: MutableState<*>,
        contactoState: MutableState<*>,
    ) {
        this.kind = 1
        this.perfil = persona
        this.uuid = uuid
        this.referencia = referencia
        this.saldo = saldo
        this.viewModel = viewModel
        this.extra = extra
        this.context = context
        this.navigator = navigator
        this.nombreState = nombreState
        this.pagoState = pagoState
        this.cuentaState = cuentaState
        this.contactoState = contactoState
    }

    /**
     * Builds the kind 0 layout. The three dialog and action states have no fields of their own and
     * are stored in saldo, extra and context, so invoke must cast them back from those same
     * fields.
     */
    constructor(
        viewModel: CoroutineScope,
        uuid: String,
        navigator: w6.v_2,
        referencia: String,
        otro: PerfilOtro,
        nombreState: MutableState<*>,
        pagoState: MutableState<*>,
        cuentaState: MutableState<*>,
        contactoState: MutableState<*>,
        renameDialogState: MutableState<*>,
        actionState: MutableState<*>,
        reportDialogState: MutableState<*>,
    ) {
        this.kind = 0
        this.viewModel = viewModel
        this.uuid = uuid
        this.navigator = navigator
        this.referencia = referencia
        this.perfil = otro
        this.nombreState = nombreState
        this.pagoState = pagoState
        this.cuentaState = cuentaState
        this.contactoState = contactoState
        this.saldo = renameDialogState
        this.extra = actionState
        this.context = reportDialogState
    }

    /**
     * Any kind other than 0 falls into the header branch; the constructors only ever set 0 or 1.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, composer: o2.r_2, changed: Int) {
        when (this.kind) {
            0 -> {
                val otro = this.perfil as PerfilOtro
                val renameDialogState = this.saldo as MutableState<*>
                val actionState = this.extra as MutableState<*>
                val reportDialogState = this.context as MutableState<*>
                // The whole menu is emitted only when composer.T returns true. It is called with
                // the low bit of changed and whether changed and 0x11 differs from 16; for
                // example, changed 16 passes 0 and false. Otherwise composer.W() runs and nothing
                // is drawn.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // A null name still calls c0, with a key different from the non-null case, so
                    // both branches reach the shared q(false) after them.
                    val nombre = this.nombreState.value as String?
                    if (nombre == null) {
                        composer.c0(-1663967874)
                    } else {
                        composer.c0(-1663967873)
                        ProfileWidgets.bannerText(nombre, 0L, composer, 0, 2)
                    }
                    composer.q(false)
                    // The title is cast to a non-null String, so pagoState must hold a text here
                    // or the cast throws.
                    ProfileWidgets.titleText(this.pagoState.value as String, composer, 0)

                    val mediaIcon = kb.i_2.b()
                    val mediaChanged = composer.h(this.viewModel) or composer.f(this.uuid) or
                        composer.f(this.navigator) or composer.f(this.referencia)
                    var mediaAction = composer.Q()
                    val empty = o2.l_2.a
                    // The media action is rebuilt when any of the four checked inputs returns
                    // true; cuentaState is captured too but is not part of the check.
                    if (mediaChanged || mediaAction === empty) {
                        mediaAction = OpenMediaAction(this.viewModel, this.cuentaState, this.uuid, this.navigator, this.referencia)
                        composer.m0(mediaAction)
                    }
                    ItemComposables.menuItem(mediaIcon, "Fotos, enlaces y documentos", null, 0L,
                        mediaAction as Function0<*>, composer, 48, 12)

                    val destacadosIcon = kb.y6_2.b()
                    val destacadosChanged = composer.h(this.viewModel) or composer.f(this.uuid) or
                        composer.f(this.navigator)
                    var destacadosAction = composer.Q()
                    if (destacadosChanged || destacadosAction === empty) {
                        // This follows the same pattern with kind 1 of PerfilScopedAction;
                        // referencia is not captured, so it is left out of the check.
                        destacadosAction = PerfilScopedAction(this.viewModel, this.cuentaState, this.uuid, this.navigator, 1)
                        composer.m0(destacadosAction)
                    }
                    ItemComposables.menuItem(destacadosIcon, "Mensajes destacados", null, 0L,
                        destacadosAction as Function0<*>, composer, 48, 12)

                    val cuadernoIcon = kb.x7_2.a()
                    val cuadernoChanged = composer.f(this.navigator) or composer.f(this.uuid)
                    var cuadernoAction = composer.Q()
                    if (cuadernoChanged || cuadernoAction === empty) {
                        // NavUuidAction captures only navigator and uuid, and only those two are
                        // checked.
                        cuadernoAction = NavUuidAction(this.navigator, this.uuid, 0)
                        composer.m0(cuadernoAction)
                    }
                    ItemComposables.menuItem(cuadernoIcon, "Cuaderno de cuentas", "Lo que se deben entre ustedes", 0L,
                        cuadernoAction as Function0<*>, composer, 432, 8)

                    // A null esMiContacto counts as not a contact and takes the add branch.
                    if (otro.esMiContacto == true) {
                        composer.c0(-1663234537)
                        val aliasIcon = kb.ua_2.b()
                        // Falls back to "Sin alias" when contactoState holds null or the contact
                        // has no alias.
                        val alias = (this.contactoState.value as Contacto?)?.alias ?: "Sin alias"
                        var renameAction = composer.Q()
                        // No check runs here: once an action is kept, the same StateClickAction of
                        // kind 3 is reused on every later pass. The add branch uses kind 4 on the
                        // same renameDialogState.
                        if (renameAction === empty) {
                            renameAction = StateClickAction(renameDialogState, 3)
                            composer.m0(renameAction)
                        }
                        ItemComposables.menuItem(aliasIcon, "Cambiar nombre del contacto", alias, 0L,
                            renameAction as Function0<*>, composer, 24624, 8)

                        // contactoState is read twice, once for the icon and once for the label. A
                        // null contact, or favorito not true, gives kb.o0.c() with "Marcar como
                        // favorito".
                        val favoritoIcon = if ((this.contactoState.value as Contacto?)?.favorito == true) {
                            kb.y6_2.b()
                        } else {
                            kb.o0.c()
                        }
                        val favoritoText = if ((this.contactoState.value as Contacto?)?.favorito == true) {
                            "Quitar de favoritos"
                        } else {
                            "Marcar como favorito"
                        }
                        val favoritoChanged = composer.h(this.viewModel) or composer.f(this.uuid)
                        var favoritoAction = composer.Q()
                        if (favoritoChanged || favoritoAction === empty) {
                            // Kind 1 passes contactoState second, while kinds 2, 3 and 4 pass it
                            // last. For all these ContactoAction instances only viewModel and uuid
                            // are checked, although they also capture the state holders.
                            favoritoAction = ContactoAction(this.uuid, this.contactoState, this.viewModel, actionState, this.pagoState, 1)
                            composer.m0(favoritoAction)
                        }
                        ItemComposables.menuItem(favoritoIcon, favoritoText, null, 0L,
                            favoritoAction as Function0<*>, composer, 0, 12)

                        val quitarIcon = kb.m_2.b()
                        val quitarChanged = composer.h(this.viewModel) or composer.f(this.uuid)
                        var quitarAction = composer.Q()
                        if (quitarChanged || quitarAction === empty) {
                            quitarAction = ContactoAction(this.uuid, this.viewModel, actionState, this.pagoState, this.contactoState, 2)
                            composer.m0(quitarAction)
                        }
                        ItemComposables.menuItem(quitarIcon, "Quitar de contactos", null, 0L,
                            quitarAction as Function0<*>, composer, 48, 12)
                        composer.q(false)
                    } else {
                        composer.c0(-1662605020)
                        val agregarIcon = kb.j_2.b()
                        val agregarChanged = composer.h(this.viewModel) or composer.f(this.uuid)
                        var agregarAction = composer.Q()
                        if (agregarChanged || agregarAction === empty) {
                            agregarAction = ContactoAction(this.uuid, this.viewModel, actionState, this.pagoState, this.contactoState, 3)
                            composer.m0(agregarAction)
                        }
                        ItemComposables.menuItem(agregarIcon, "Agregar a contactos", null, 0L,
                            agregarAction as Function0<*>, composer, 48, 12)

                        val aliasIcon = kb.ua_2.b()
                        var renameAction = composer.Q()
                        if (renameAction === empty) {
                            renameAction = StateClickAction(renameDialogState, 4)
                            composer.m0(renameAction)
                        }
                        ItemComposables.menuItem(aliasIcon, "Agregar con un nombre", "Solo usted lo ve", 0L,
                            renameAction as Function0<*>, composer, 25008, 8)
                        composer.q(false)
                    }

                    // A null loBloquee counts as not blocked, so Bloquear with BlockContactAction
                    // is shown; only a true value shows Desbloquear, built as ContactoAction kind
                    // 4. Both use the palette's danger colour.
                    if (otro.loBloquee == true) {
                        composer.c0(-1662200129)
                        val desbloquearIcon = kb.q9_2.a()
                        val dangerColor = PaletteHolder.palette().danger
                        val desbloquearChanged = composer.h(this.viewModel) or composer.f(this.uuid)
                        var desbloquearAction = composer.Q()
                        if (desbloquearChanged || desbloquearAction === empty) {
                            desbloquearAction = ContactoAction(this.uuid, this.viewModel, actionState, this.pagoState, this.contactoState, 4)
                            composer.m0(desbloquearAction)
                        }
                        ItemComposables.menuItem(desbloquearIcon, "Desbloquear", null, dangerColor,
                            desbloquearAction as Function0<*>, composer, 48, 4)
                        composer.q(false)
                    } else {
                        composer.c0(-1662041657)
                        val bloquearIcon = kb.q9_2.a()
                        val dangerColor = PaletteHolder.palette().danger
                        val bloquearChanged = composer.h(this.viewModel) or composer.f(this.uuid)
                        var bloquearAction = composer.Q()
                        if (bloquearChanged || bloquearAction === empty) {
                            // BlockContactAction is the only action in this menu that also
                            // captures nombreState.
                            bloquearAction = BlockContactAction(this.uuid, this.nombreState, this.viewModel, actionState,
                                this.pagoState, this.contactoState)
                            composer.m0(bloquearAction)
                        }
                        ItemComposables.menuItem(bloquearIcon, "Bloquear", "No podra escribirle ni llamarle", dangerColor,
                            bloquearAction as Function0<*>, composer, 432, 0)
                        composer.q(false)
                    }

                    val reportIcon = kb.fb_2.a()
                    val reportColor = PaletteHolder.palette().danger
                    var reportAction = composer.Q()
                    // Denunciar is shown in every case, using StateClickAction kind 2 on
                    // reportDialogState, which is kept after the first pass like the rename
                    // action.
                    if (reportAction === empty) {
                        reportAction = StateClickAction(reportDialogState, 2)
                        composer.m0(reportAction)
                    }
                    ItemComposables.menuItem(reportIcon, "Denunciar", null, reportColor,
                        reportAction as Function0<*>, composer, 24624, 4)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(a3.n_2.P, 24f), composer)
                } else {
                    composer.W()
                }
            }
            else -> {
                // These casts undo the kind 1 constructor's storage: perfil may be null, while
                // saldo, extra and context are always set there.
                val persona = this.perfil as CuentaPersona?
                val decimal = this.saldo as BigDecimal
                val chatUuid = this.extra as String
                val ctx = this.context as Context
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a3.n_2.P
                    // Column node: avatar, balance and verification notice
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 20f)
                    // Column setup runs in a fixed order: g0, then k(factory) when composer.S is
                    // true or p0 otherwise, then policy, locals, hash and modifier written through
                    // o2.y_2.D and ga.c_2.s. The row below repeats this order with the same
                    // factory and setters.
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.c0, composer, 48)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnContent = a3.a_2.c(columnModifier, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(columnPolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(columnLocals, setLocals, composer)
                    val setHash = z3.j_2.g
                    // The hash is written only when composer.S is true or the value from
                    // composer.Q differs from columnHash.
                    if (composer.S || composer.Q() != columnHash) {
                        ga.c_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(columnContent, setModifier, composer)

                    // With a null persona the avatar gets a null avatarUuid and verificado false;
                    // the size is fixed at 84.
                    val avatarUuid = persona?.avatarUuid
                    val avatarSize = 84f
                    val verificado = persona?.verificado == true
                    ProfileWidgets.avatar(avatarUuid, this.uuid, avatarSize, verificado, composer, 384, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 10f), composer)
                    val saldoTexto = persona?.saldo
                    // The displayed text uses persona's saldo, not the BigDecimal passed to the
                    // constructor. resumenSaldo returns a pair: its first part is cast to String,
                    // and the value of its second part is passed on as a Long.
                    val formatted = resumenSaldo(saldoTexto, this.referencia)
                    k2.ba_2.b(formatted.first as String, null, formatted.second.value.toLong(), kb.d7_2.c(22), null,
                        n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    // The notice shows only for a known persona whose verificado is null or false;
                    // a null persona shows nothing. Each branch calls c0 with its own key before
                    // the shared q(false).
                    if (persona != null && persona.verificado != true) {
                        composer.c0(-1389343754)
                        k2.ba_2.b("Esta persona no ha verificado su identidad", null, PaletteHolder.palette().warning, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(k2.ia_2.a) as k2.ha_2).n,
                            composer, 6, 0, 65530)
                    } else {
                        composer.c0(-162157889)
                    }
                    composer.q(false)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 14f), composer)

                    // Row node with the quick actions
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = s1.c1_2.a(s1.i_2.f, a3.d_2.Y, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowContent = a3.a_2.c(rowModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, setPolicy, composer)
                    o2.y_2.D(rowLocals, setLocals, composer)
                    if (composer.S || composer.Q() != rowHash) {
                        ga.c_2.s(rowHash, composer, rowHash, setHash)
                    }
                    o2.y_2.D(rowContent, setModifier, composer)

                    val anotarIcon = kb.ua_2.b()
                    var anotarAction = composer.Q()
                    val empty = o2.l_2.a
                    // Anotar is always shown; its FlagUpdater of kind 6 on nombreState is built
                    // once and then reused.
                    if (anotarAction === empty) {
                        anotarAction = FlagUpdater(this.nombreState, 6)
                        composer.m0(anotarAction)
                    }
                    ItemComposables.actionButton(anotarIcon, "Anotar", 0L, 0.0f, anotarAction as Function0<*>,
                        composer, 24624, 12)
                    // Pedir pago depends on the constructor's BigDecimal. For example, 12.50 gives
                    // signum 1 and shows the button, while 0 or -3.00 gives 0 or -1 and only the
                    // empty c0 branch runs.
                    if (decimal.signum() > 0) {
                        composer.c0(-109328282)
                        val pagoIcon = kb.c0_2.c()
                        val pagoColor = h3.h0_2.d(4287519991L)
                        var pagoAction = composer.Q()
                        if (pagoAction === empty) {
                            pagoAction = FlagUpdater(this.pagoState, 7)
                            composer.m0(pagoAction)
                        }
                        ItemComposables.actionButton(pagoIcon, "Pedir pago", pagoColor, 0.0f, pagoAction as Function0<*>,
                            composer, 25008, 8)
                    } else {
                        composer.c0(863172283)
                    }
                    composer.q(false)

                    val constanciaIcon = kb.qa.b()
                    val constanciaColor = h3.h0_2.d(4284246976L)
                    // Constancia is rebuilt when the check on viewModel, chatUuid, referencia or
                    // ctx returns true; cuentaState and contactoState are captured but not
                    // checked.
                    val constanciaChanged = composer.h(this.viewModel) or composer.f(chatUuid) or
                        composer.f(this.referencia) or composer.h(ctx)
                    var constanciaAction = composer.Q()
                    if (constanciaChanged || constanciaAction === empty) {
                        constanciaAction = ConstanciaAction(this.cuentaState, this.referencia, ctx, chatUuid, this.viewModel,
                            this.contactoState)
                        composer.m0(constanciaAction)
                    }
                    ItemComposables.actionButton(constanciaIcon, "Constancia", constanciaColor, 0.0f,
                        constanciaAction as Function0<*>, composer, 432, 8)

                    val chatIcon = kb.r7.b()
                    val chatColor = h3.h0_2.d(4280923894L)
                    // The chat action uses chatUuid taken from extra, not uuid, and is rebuilt
                    // when the check on viewModel, chatUuid or navigator returns true.
                    val chatChanged = composer.h(this.viewModel) or composer.f(chatUuid) or composer.f(this.navigator)
                    var chatAction = composer.Q()
                    if (chatChanged || chatAction === empty) {
                        chatAction = DirectChatAction(chatUuid, this.navigator, this.viewModel, this.cuentaState, this.contactoState)
                        composer.m0(chatAction)
                    }
                    ItemComposables.actionButton(chatIcon, "Chat", chatColor, 0.0f, chatAction as Function0<*>,
                        composer, 432, 8)
                    // Closes the row node and the column node
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
        }
    }
}

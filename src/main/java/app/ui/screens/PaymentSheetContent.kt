/*
 * Draws a payment sheet through the o2.r_2 composer passed in p2. Kind 0 hands SlotRow a kind-1
 * copy of this object, and kind 1 draws the sheet body. All screen state sits in the o2.b1_2
 * holders given to the constructor: invoke reads their values and passes the holders into action
 * objects such as StateValueSetter, AssetSelector, QuoteRequestAction, ConfirmSignAction and
 * StateClearAction. While cotizacionState is null the body is the editable form (recipient,
 * recents, asset, amount, note, protection switch and Continuar). Once a Cotizacion is present it
 * shows the quote with a countdown, then either Confirmar y firmar or Volver a cotizar, plus
 * Cambiar datos. Each callback object is taken from composer.Q() and built anew only when Q()
 * returns the empty marker or a checked input has changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.screens

import app.actions.SuspendTask
import app.actions2.ItemClickAction
import app.actions2.LabelContent
import app.actions2.StateClearAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Reciente
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.SolicitudPago
import com.galbelia.app.datos.UsuarioEncontrado
import ga.ComposerHelpers
import java.time.Duration
import java.time.Instant
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.ja
import app.support2.w8
import ug.w_2 as PaymentService
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.SendRequest

/**
 * Each o2.b1_2 parameter is a shared holder whose value is cast where it is used, so the holders
 * must keep those types. cotizacionState must hold a Cotizacion or null, protegidoState and
 * habilitadoState a non-null Boolean, and recientesState, monedasState and saldosState a List;
 * anything else makes the cast fail during drawing. kind selects the branch in invoke: 0 for the
 * outer slot, any other value for the sheet body.
 */
class PaymentSheetContent(
    val cobroCodigo: Boolean,
    val contacto: String?,
    val controlador: SendRequest,
    val sesionId: PaymentService,
    val referencia: String?,
    val context: Context,
    val cotizacionState: o2.b1_2<Any?>,
    val solicitudState: o2.b1_2<Any?>,
    val pagoPreparadoState: o2.b1_2<Any?>,
    val programadoState: o2.b1_2<Any?>,
    val paraState: o2.b1_2<Any?>,
    val usuarioState: o2.b1_2<Any?>,
    val recientesState: o2.b1_2<Any?>,
    val monedasState: o2.b1_2<Any?>,
    val montoState: o2.b1_2<Any?>,
    val saldosState: o2.b1_2<Any?>,
    val montoTextState: o2.b1_2<Any?>,
    val notaState: o2.b1_2<Any?>,
    val protegidoState: o2.b1_2<Any?>,
    val mensajeErrorState: o2.b1_2<Any?>,
    val habilitadoState: o2.b1_2<Any?>,
    val pendienteState: o2.b1_2<Any?>,
    val tiempoState: o2.b1_2<Any?>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * In both kinds p2 must be an o2.r_2 and p3 an Int change mask. p1 is cast to s1.x0_2 only in
     * kind 0 and is not read in kind 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as s1.x0_2
                val composer = p2 as o2.r_2
                var changed = p3 as Int
                // The low mask bits (and 6) are filled in only when still zero: 4 if composer.f
                // reports scope as changed, otherwise 2. Example: an incoming mask of 0 with a
                // changed scope becomes 4, so (changed and 0x13) is 4, not 18, and T receives true
                // as its second argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // The second argument is false only for masks whose 0x13 bits are exactly 18, for
                // example a mask of 18 or of 50.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // SlotRow receives the scope plus a kind-1 copy that carries every constructor
                    // value unchanged, passed through w2.i_2.d with a fixed key. Its flags keep
                    // the mask bits 0xe and add 0x30, so a mask of 4 becomes 52.
                    ItemComposables.SlotRow(
                        scope,
                        w2.i_2.d(
                            1152606677,
                            PaymentSheetContent(
                                cobroCodigo, contacto, controlador, sesionId, referencia, context,
                                cotizacionState, solicitudState, pagoPreparadoState, programadoState,
                                paraState, usuarioState, recientesState, monedasState, montoState,
                                saldosState, montoTextState, notaState, protegidoState,
                                mensajeErrorState, habilitadoState, pendienteState, tiempoState, 1
                            ),
                            composer
                        ),
                        composer,
                        (changed and 0xe) or 0x30
                    )
                } else {
                    // When T returns false, W() is the only call made in this branch.
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Kind 1 checks the mask bits 0x11 against 16, where kind 0 checks 0x13 against
                // 18.
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                // rowAlignment is shared by the recent-contacts row and the preset-amount row
                // below.
                val rowAlignment = a3.d_2.Y
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // This one holder decides the whole layout: null gives the editable form, and
                    // any Cotizacion gives the review screen.
                    val cotizacion = cotizacionState.value as Cotizacion?
                    val empty = o2.l_2.a
                    val modifier = a3.n_2.P
                    if (cotizacion == null) {
                        // No quote yet: the editable payment form.
                        composer.c0(-957829182)
                        // An incoming request, a prepared payment and a scheduled payment are
                        // checked independently, so each adds its own caption and several can
                        // appear together.
                        val solicitud = solicitudState.value as SolicitudPago?
                        if (solicitud == null) {
                            composer.c0(-957926523)
                            composer.q(false)
                        } else {
                            composer.c0(-957926522)
                            // The requester is named by otroNombre, falling back to otroTorokey.
                            // With a mensaje the caption is name + " le pide " + amount + ": " +
                            // note; without one the colon part is left out.
                            val nombre = solicitud.otroNombre ?: solicitud.otroTorokey
                            val monto = ItemComposables.formatAmount(solicitud.monto, solicitud.activo)
                            val nota = solicitud.mensaje
                            ItemComposables.CaptionText(nombre + " le pide " + monto + (if (nota != null) ": " + nota else ""), 0L, composer, 0, 2)
                            composer.q(false)
                        }
                        val preparado = pagoPreparadoState.value as PagoPreparado?
                        if (preparado == null) {
                            composer.c0(-957733176)
                        } else {
                            composer.c0(-957733175)
                            val monto = ItemComposables.formatAmount(preparado.monto, preparado.activo)
                            // The recipient shown is destinatarioNombre when set, else
                            // destinatarioTorokey. The amount is formatted with the payment's own
                            // activo.
                            ItemComposables.CaptionText("Preparaste este pago en Nimbo Web: " + monto + " para " + (preparado.destinatarioNombre ?: preparado.destinatarioTorokey) + ". Revisa y continua para verlo con la comision.", 0L, composer, 0, 2)
                        }
                        // This q(false) sits after the if/else, so it closes whichever of the two
                        // c0 keys ran. The scheduled-payment caption below uses the same layout.
                        composer.q(false)
                        val programadoActual = programadoState.value as Programado?
                        if (programadoActual == null) {
                            composer.c0(-957478883)
                        } else {
                            composer.c0(-957478882)
                            val etiqueta = ScheduleFormat.frequencyLabel(programadoActual.frecuencia)
                            ItemComposables.CaptionText("Pago programado (" + etiqueta + ") para " + (programadoActual.destinatarioNombre ?: programadoActual.destinatarioTorokey) + ". Al confirmarlo se agenda el siguiente.", 0L, composer, 0, 2)
                        }
                        composer.q(false)
                        // The collect-code warning appears only when cobroCodigo is set and all
                        // three holders above are null, that is, when none of those captions was
                        // drawn.
                        if (cobroCodigo && solicitudState.value == null && pagoPreparadoState.value == null && programadoState.value == null) {
                            composer.c0(-957185250)
                            ItemComposables.CaptionText("Codigo de cobro: revise la persona y el monto antes de continuar.", PaletteHolder.palette().muted, composer, 6, 0)
                        } else {
                            // The key -974184627 is shared by each of the three empty else
                            // branches in this form.
                            composer.c0(-974184627)
                        }
                        composer.q(false)
                        ItemComposables.UppercaseLabel("Para", composer, 6)
                        // The recipient counts as fixed when a contacto was passed in or the
                        // controller has a fixedRecipient. The picker is still drawn, but receives
                        // false for its editable flag.
                        val destinatarioFijo = contacto != null || controlador.fixedRecipient != null
                        // The picker is keyed on the typed recipient.
                        composer.a0(-446506860, paraState.value as String?)
                        val para = paraState.value as String?
                        var onUsuario = composer.Q()
                        // onUsuario is a StateValueSetter over usuarioState, built only when Q()
                        // returns the empty marker. RecipientPicker uses it as the callback for
                        // the chosen UsuarioEncontrado or null.
                        if (onUsuario === empty) {
                            onUsuario = StateValueSetter(usuarioState, 12)
                            composer.m0(onUsuario)
                        }
                        RecipientPicker(para, !destinatarioFijo, onUsuario as (UsuarioEncontrado?) -> Unit, composer, 384, 0)
                        composer.q(false)
                        // Recents are offered only before a recipient is chosen or typed:
                        // usuarioState and paraState must both be null and the list must be
                        // non-empty. Example: any typed para hides the row, even with ten recents
                        // loaded.
                        if (usuarioState.value == null && paraState.value == null && (recientesState.value as List<*>).isNotEmpty()) {
                            composer.c0(-956573868)
                            ba_2.b("Recientes", null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).n, composer, 6, 0, 65530)
                            // Horizontally scrolling row of recent contacts.
                            val rowModifier = ja.b(modifier, ja.c(composer))
                            val rowPolicy = s1.c1_2.a(s1.i_2.g(14), rowAlignment, composer, 6)
                            val rowKeyHash = composer.T.hashCode()
                            val rowLocals = composer.l()
                            val rowMaterialized = a3.a_2.c(rowModifier, composer)
                            val rowConstructor = z3.j_2.b
                            // The container is created with z3.j_2.b when composer.S is true, and
                            // p0() is called otherwise. Policy, locals, key hash and modifier are
                            // then set in that order; every container in this file repeats the
                            // same sequence.
                            composer.g0()
                            if (composer.S) {
                                composer.k(rowConstructor)
                            } else {
                                composer.p0()
                            }
                            o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                            o2.y_2.D(rowLocals, z3.j_2.e, composer)
                            val rowSetKeyHash = z3.j_2.g
                            // applyKeyHash runs only when composer.S is true or Q() differs from
                            // the current hash, so an unchanged hash skips it.
                            if (composer.S || composer.Q() != rowKeyHash) {
                                ComposerHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                            }
                            o2.y_2.D(rowMaterialized, z3.j_2.d, composer)
                            composer.c0(628532379)
                            // Each Reciente becomes one clickable column holding its avatar and
                            // name, in list order.
                            for (reciente in recientesState.value as List<Reciente>) {
                                val itemModifier = androidx.compose.foundation.layout.c_2.q(modifier, 64)
                                val recienteChanged = composer.f(reciente)
                                var onClick = composer.Q()
                                // The click action is rebuilt when composer.f reports a different
                                // reciente for this slot, or when Q() returns the empty marker.
                                // ItemClickAction receives the contact and paraState.
                                if (recienteChanged || onClick === empty) {
                                    onClick = ItemClickAction(8, reciente, paraState)
                                    composer.m0(onClick)
                                }
                                val clickableModifier = androidx.compose.foundation.a_2.f(itemModifier, false, null, null, onClick as () -> Unit, 7)
                                val itemPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.c0, composer, 48)
                                val itemKeyHash = composer.T.hashCode()
                                val itemLocals = composer.l()
                                val itemMaterialized = a3.a_2.c(clickableModifier, composer)
                                val itemConstructor = z3.j_2.b
                                composer.g0()
                                if (composer.S) {
                                    composer.k(itemConstructor)
                                } else {
                                    composer.p0()
                                }
                                o2.y_2.D(itemPolicy, z3.j_2.f, composer)
                                o2.y_2.D(itemLocals, z3.j_2.e, composer)
                                val itemSetKeyHash = z3.j_2.g
                                if (composer.S || composer.Q() != itemKeyHash) {
                                    ComposerHelpers.applyKeyHash(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                                }
                                o2.y_2.D(itemMaterialized, z3.j_2.d, composer)
                                // The verified mark is requested only when verificado is exactly
                                // true, so null counts as not verified.
                                ItemComposables.VerifiedAvatar(reciente.avatarUuid, reciente.nombreMostrar, 48, reciente.verificado == true, composer, 384, 0)
                                // The label falls back from nombreMostrar to torokey, and then to
                                // an empty string.
                                val nombre = reciente.nombreMostrar ?: (reciente.torokey ?: "")
                                ba_2.b(rg.p_2.T(nombre, ' '), null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, (composer.j(ia_2.a) as ha_2).o, composer, 0, 3120, 55294)
                                composer.q(true)
                            }
                            // ComposerHelpers.endGroups ends this branch in place of separate q
                            // calls, while the else branch pairs its c0 with q(false).
                            ComposerHelpers.endGroups(composer, false, true, false)
                        } else {
                            composer.c0(-974184627)
                            composer.q(false)
                        }
                        ItemComposables.UppercaseLabel("Monto", composer, 6)
                        // z2 is true only for a free payment: no incoming request, no contacto and
                        // no fixed recipient. It is passed to AssetSelector, the amount field, the
                        // preset check and the protection switch.
                        val z2: Boolean = solicitudState.value == null && contacto == null && controlador.fixedRecipient == null
                        val monedas = monedasState.value as List<String>
                        // montoState holds the selected asset code, not the amount. It is the chip
                        // selection here and is compared with Saldo.activo below; the typed amount
                        // lives in montoTextState.
                        val monedaSeleccionada = montoState.value as String?
                        val editableChanged = composer.g(z2)
                        var onMoneda = composer.Q()
                        if (editableChanged || onMoneda === empty) {
                            onMoneda = AssetSelector(montoState, z2)
                            composer.m0(onMoneda)
                        }
                        FilterChips(monedas, monedaSeleccionada, onMoneda as (String) -> Unit, composer, 0)
                        // The balance shown is the first Saldo whose activo equals the selected
                        // asset. With no match, or an empty list, no Disponible line is drawn. The
                        // available amount is formatted first and then passed through
                        // maskIfHidden.
                        val saldo = (saldosState.value as List<Saldo>).firstOrNull<Saldo>(fun(saldo: Saldo): Boolean {
                            return saldo.activo == montoState.value
                        })
                        if (saldo == null) {
                            composer.c0(-955452816)
                            composer.q(false)
                        } else {
                            composer.c0(-955452815)
                            ba_2.b("Disponible: " + maskIfHidden(ItemComposables.formatAmount(saldo.disponible, saldo.activo)), null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).n, composer, 0, 0, 65530)
                            composer.q(false)
                        }
                        val montoTexto = montoTextState.value as String?
                        var onMontoTexto = composer.Q()
                        if (onMontoTexto === empty) {
                            onMontoTexto = StateValueSetter(montoTextState, 13)
                            composer.m0(onMontoTexto)
                        }
                        ItemComposables.SelectableField(montoTexto, onMontoTexto as (String) -> Unit, "Monto", null, 9, false, 0, null, z2, composer, 25008, 232)
                        // Presets appear only when z2 holds and rg.p_2.E accepts the current
                        // amount text. The same E check on montoTextState also gates Continuar
                        // below.
                        if (z2 && rg.p_2.E(montoTextState.value as String?)) {
                            // Quick amount presets while the amount is still blank.
                            composer.c0(-446451571)
                            val presetsPolicy = s1.c1_2.a(s1.i_2.g(8), rowAlignment, composer, 6)
                            val presetsKeyHash = composer.T.hashCode()
                            val presetsLocals = composer.l()
                            val presetsMaterialized = a3.a_2.c(modifier, composer)
                            val presetsConstructor = z3.j_2.b
                            composer.g0()
                            if (composer.S) {
                                composer.k(presetsConstructor)
                            } else {
                                composer.p0()
                            }
                            o2.y_2.D(presetsPolicy, z3.j_2.f, composer)
                            o2.y_2.D(presetsLocals, z3.j_2.e, composer)
                            val presetsSetKeyHash = z3.j_2.g
                            if (composer.S || composer.Q() != presetsKeyHash) {
                                ComposerHelpers.applyKeyHash(presetsKeyHash, composer, presetsKeyHash, presetsSetKeyHash)
                            }
                            o2.y_2.D(presetsMaterialized, z3.j_2.d, composer)
                            composer.c0(493950006)
                            // Five fixed presets (5, 10, 20, 50 and 100) become buttons. Each
                            // PresetAmountSetter gets its own text plus montoTextState, and is
                            // rebuilt when composer.f reports that text as changed.
                            for (s3 in w8.i(arrayOf("5", "10", "20", "50", "100")) as List<String>) {
                                val presetChanged = composer.f(s3)
                                var onPreset = composer.Q()
                                if (presetChanged || onPreset === empty) {
                                    onPreset = PresetAmountSetter(s3, montoTextState, 1)
                                    composer.m0(onPreset)
                                }
                                // Each button label comes from LabelContent(s3, 5), wrapped by
                                // w2.i_2.d with a fixed key.
                                k2.c1_2.a(onPreset as () -> Unit, w2.i_2.d(-2041091626, LabelContent(s3, 5), composer), null, false, null, null, null, null, composer, 48)
                            }
                            ComposerHelpers.endGroups(composer, false, true, false)
                        } else {
                            composer.c0(-974184627)
                            composer.q(false)
                        }
                        val nota = notaState.value as String?
                        var onNota = composer.Q()
                        // The note setter is built once. The note field does not receive z2, so it
                        // is drawn the same way for free and fixed payments.
                        if (onNota === empty) {
                            onNota = StateValueSetter(notaState, 14)
                            composer.m0(onNota)
                        }
                        ItemComposables.SelectableField(nota, onNota as (String) -> Unit, "Nota (opcional)", null, 0, false, 0, null, false, composer, 432, 504)
                        // Row with the protected-payment texts and its switch.
                        val switchRowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                        val switchRowKeyHash = composer.T.hashCode()
                        val switchRowLocals = composer.l()
                        val switchRowMaterialized = a3.a_2.c(modifier, composer)
                        val constructor = z3.j_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        val setPolicy = z3.j_2.f
                        o2.y_2.D(switchRowPolicy, setPolicy, composer)
                        val setLocals = z3.j_2.e
                        o2.y_2.D(switchRowLocals, setLocals, composer)
                        val setKeyHash = z3.j_2.g
                        if (composer.S || composer.Q() != switchRowKeyHash) {
                            ComposerHelpers.applyKeyHash(switchRowKeyHash, composer, switchRowKeyHash, setKeyHash)
                        }
                        val setModifier = z3.j_2.d
                        o2.y_2.D(switchRowMaterialized, setModifier, composer)
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // A weight of 1.0 with fill true lets the texts take the width the switch
                        // leaves over.
                        val weight = LayoutWeightElement(1.0f, true)
                        val textsPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                        val textsKeyHash = composer.T.hashCode()
                        val textsLocals = composer.l()
                        val textsMaterialized = a3.a_2.c(weight, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(textsPolicy, setPolicy, composer)
                        o2.y_2.D(textsLocals, setLocals, composer)
                        if (composer.S || composer.Q() != textsKeyHash) {
                            ComposerHelpers.applyKeyHash(textsKeyHash, composer, textsKeyHash, setKeyHash)
                        }
                        o2.y_2.D(textsMaterialized, setModifier, composer)
                        ba_2.b("Pago protegido", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                        ba_2.b("La otra persona debe aceptarlo; puede cancelarlo mientras no lo acepte", null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65530)
                        composer.q(true)
                        // protegidoState must hold a non-null Boolean. The switch writes back
                        // through a StateValueSetter built once, and its call also receives z2,
                        // like the amount field.
                        val protegido = protegidoState.value as Boolean
                        var onProtegido = composer.Q()
                        if (onProtegido === empty) {
                            onProtegido = StateValueSetter(protegidoState, 16)
                            composer.m0(onProtegido)
                        }
                        val primary = PaletteHolder.palette().primary
                        androidx.compose.material3.a_2.a(protegido, onProtegido as (Boolean) -> Unit, null, z2, c7_2.m(PaletteHolder.palette().onPrimary, primary, composer), composer, 48, 76)
                        composer.q(true)
                        // Any error text in mensajeErrorState goes to SectionHeader, both here and
                        // on each review branch.
                        ItemComposables.SectionHeader(mensajeErrorState.value as String?, composer, 0)
                        // habilitadoState is read as a busy flag. It is the first flag of each
                        // TextActionButton on both screens (named cargando on the review screen),
                        // and its inverse drives Cambiar datos.
                        val z: Boolean = habilitadoState.value as Boolean
                        // Continuar needs a chosen user, a selected asset and an amount text that
                        // rg.p_2.E rejects. Example: with a user and amount text but no asset
                        // selected, puedeContinuar is false.
                        val puedeContinuar = usuarioState.value != null && montoState.value != null && !rg.p_2.E(montoTextState.value as String?)
                        // Only contacto, controlador, sesionId and referencia decide when
                        // QuoteRequestAction is rebuilt; the state holders it receives are not
                        // among the checked values.
                        val continuarChanged = composer.f(contacto) or composer.f(controlador) or composer.h(sesionId) or composer.f(referencia)
                        var onContinuar = composer.Q()
                        if (continuarChanged || onContinuar === empty) {
                            // The action gets every holder the form fills, plus cotizacionState
                            // and pendienteState. Whatever ends up in cotizacionState decides
                            // whether the next pass draws the review screen.
                            val action = QuoteRequestAction(contacto, controlador, sesionId, pagoPreparadoState, usuarioState, mensajeErrorState, programadoState, montoTextState, habilitadoState, referencia, protegidoState, montoState, notaState, cotizacionState, pendienteState)
                            composer.m0(action)
                            onContinuar = action
                        }
                        ItemComposables.TextActionButton("Continuar", z, puedeContinuar, null, onContinuar as () -> Unit, composer, 6, 8)
                        composer.q(false)
                    } else {
                        // A quote exists: review it before signing.
                        composer.c0(-953800329)
                        val typography = ia_2.a
                        ba_2.b("Revise antes de confirmar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).h, composer, 6, 0, 65534)
                        // The review screen draws a title, the quote through
                        // FlowActions.renderQuote, a countdown, one of two actions, and then
                        // Cambiar datos.
                        FlowActions.renderQuote(cotizacion, composer, 0)
                        // Seconds left on the quote, recomputed whenever the quote changes.
                        val cotizacionChanged = composer.f(cotizacion.cotizacionUuid)
                        var restante = composer.Q()
                        if (cotizacionChanged || restante === empty) {
                            val vence = ItemComposables.parseInstant(cotizacion.expiraEn)
                            var segundos: Long
                            // If ItemComposables.parseInstant cannot read expiraEn, the count
                            // starts at 600 seconds. Otherwise it is the time from now to expiry,
                            // clamped at zero. Example: expiry 95 seconds ahead gives 95, and an
                            // expiry already past gives 0, which selects the expired branch.
                            if (vence == null) {
                                segundos = 600L
                            } else {
                                segundos = Duration.between(Instant.now(), vence).seconds
                                if (segundos < 0L) {
                                    segundos = 0L
                                }
                            }
                            // The seconds are wrapped in a new holder from o2.y_2.y and stored
                            // with m0. This holder is separate from the tiempoState parameter,
                            // which only ConfirmSignAction receives.
                            restante = o2.y_2.y(segundos)
                            composer.m0(restante)
                        }
                        val tiempo = restante as o2.b1_2<Any?>
                        // SuspendTask is built from the quote and the local tiempo holder and
                        // handed to o2.y_2.h, keyed by cotizacionUuid. It is rebuilt whenever
                        // composer.f reports either input as changed.
                        val countdownChanged = composer.f(tiempo) or composer.f(cotizacion)
                        var countdown = composer.Q()
                        if (countdownChanged || countdown === empty) {
                            countdown = SuspendTask(cotizacion, tiempo, null, 8)
                            composer.m0(countdown)
                        }
                        o2.y_2.h(cotizacion.cotizacionUuid, countdown as Function2<Any?, Any?, Any?>, composer)
                        // A positive count shows the countdown and the sign action, and zero
                        // selects the re-quote branch, so ConfirmSignAction is only built while
                        // the count is above zero.
                        if ((tiempo.value as Number).toLong() > 0L) {
                            composer.c0(-953314993)
                            val segundos = (tiempo.value as Number).toLong()
                            val minuto = 60L
                            // The text shows whole minutes, a colon, and the remaining seconds run
                            // through rg.p_2.J with 2. Example: 95 seconds gives minutes 1 and
                            // remainder 35. The color is danger below 30 seconds and warning from
                            // 30 up.
                            ba_2.b(
                                "La cotizacion vence en " + segundos / minuto + ":" +
                                    rg.p_2.J(2, ((tiempo.value as Number).toLong() % minuto).toString()), null, if ((tiempo.value as Number).toLong() < 30L) {
                                    PaletteHolder.palette().danger
                                }
                                else {
                                    PaletteHolder.palette().warning
                                }, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).n, composer, 0, 0, 65530
                            )
                            ItemComposables.CaptionText("Al confirmar se le pedira su huella o rostro para firmar el pago desde este telefono.", PaletteHolder.palette().muted, composer, 6, 0)
                            ItemComposables.SectionHeader(mensajeErrorState.value as String?, composer, 0)
                            val cargando = habilitadoState.value as Boolean
                            // ConfirmSignAction is rebuilt when context, sesionId or the quote
                            // changes. It receives the quote, tiempoState and the other holders
                            // listed.
                            val confirmarChanged = composer.h(context) or composer.h(sesionId) or composer.f(cotizacion)
                            var onConfirmar = composer.Q()
                            if (confirmarChanged || onConfirmar === empty) {
                                val action = ConfirmSignAction(cotizacion, context, sesionId, habilitadoState, mensajeErrorState, pendienteState, pagoPreparadoState, cotizacionState, programadoState, tiempoState)
                                composer.m0(action)
                                onConfirmar = action
                            }
                            // Both review buttons pass false as their second flag, where Continuar
                            // passes puedeContinuar.
                            ItemComposables.TextActionButton("Confirmar y firmar", cargando, false, null, onConfirmar as () -> Unit, composer, 6, 12)
                            composer.q(false)
                        }
                        else {
                            // An expired quote must be requested again, not signed.
                            composer.c0(-952779282)
                            ItemComposables.CaptionText("La cotizacion vencio. Vuelva a cotizar para ver la comision actualizada.", PaletteHolder.palette().warning, composer, 6, 0)
                            ItemComposables.SectionHeader(mensajeErrorState.value as String?, composer, 0)
                            val cargando = habilitadoState.value as Boolean
                            // The re-quote action is keyed on the same four inputs as Continuar
                            // and receives the same holders, with cotizacionState first in the
                            // argument list.
                            val recotizarChanged = composer.f(contacto) or composer.f(controlador) or composer.h(sesionId) or composer.f(referencia)
                            var onRecotizar = composer.Q()
                            if (recotizarChanged || onRecotizar === empty) {
                                val action = QuoteRequestAction(cotizacionState, contacto, controlador, sesionId, pagoPreparadoState, usuarioState, mensajeErrorState, programadoState, montoTextState, habilitadoState, referencia, protegidoState, montoState, notaState, pendienteState)
                                composer.m0(action)
                                onRecotizar = action
                            }
                            ItemComposables.TextActionButton("Volver a cotizar", cargando, false, null, onRecotizar as () -> Unit, composer, 6, 12)
                            composer.q(false)
                        }
                        // editable is the inverse of habilitadoState. The StateClearAction behind
                        // Cambiar datos wraps cotizacionState and is built once; if it leaves that
                        // holder null, the next pass draws the form again.
                        val editable = !(habilitadoState.value as Boolean)
                        var onCambiar = composer.Q()
                        if (onCambiar === empty) {
                            onCambiar = StateClearAction(cotizacionState, 25)
                            composer.m0(onCambiar)
                        }
                        ItemComposables.SecondaryButton("Cambiar datos", null, editable, onCambiar as () -> Unit, composer, 3078, 2)
                        composer.q(false)
                    }
                } else {
                    // When T returns false, W() is the only call made and the sheet body is
                    // skipped.
                    composer.W()
                }
                return Unit
            }
        }
    }
}

/*
 * Draws the form for recording an entry with a person as one column. The user picks the person
 * first, then enters the amount, the reason, a payment-method or reason choice, the date and, for
 * loans, an optional due date. The form ends with a notice and an "Anotar" button. Every form
 * value lives in a MutableState given to the constructor, and this code reads those states to
 * decide which sections appear and whether the button is enabled. Each callback object is built
 * only when composer.Q() returns the `empty` object and is then passed to composer.m0; otherwise
 * the object Q returned is reused. The save action is the exception: it is also rebuilt when any
 * of its inputs changes.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import helpers.ComposeHelpers
import app.ui3.AppTheme
import app.ui3.formatDate as fechaLegible
import app.ui3.ItemComposables as Components
import forms.StateSetter
import app.ledger.ui.LedgerFormAction as StateAction
import app.ui.screens.WalletScreenCalls as RecipientPickerKt
import app.ledger.ui.LedgerFormContent as StateContent
import kotlinx.coroutines.CoroutineScope

/**
 * esPrestamo switches the reason hint, the choice section under it and the due-date row, favorece
 * switches the notice text, and cuentaUuid decides whether the chosen person can be changed.
 */
class LedgerEntryContent(
    val esPrestamo: Boolean,
    val favorece: Boolean,
    val persona: String,
    val scope: CoroutineScope,
    val anotacionUuid: String,
    val onAnotar: (Any?) -> Unit,
    val personaState: MutableState<String?>,
    val movimientos: MutableState<List<Any?>>,
    val nombreState: MutableState<String>,
    val cuentaUuid: String?,
    val sugerencias: MutableState<String?>,
    val montoState: MutableState<String>,
    val motivoState: MutableState<String>,
    val porQueState: MutableState<String?>,
    val comoSePagoState: MutableState<String?>,
    val fechaState: MutableState<String>,
    val fechaVisibleState: MutableState<String?>,
    val fechaPagarState: MutableState<String?>,
    val avisoState: MutableState<String?>,
    val guardandoState: MutableState<Boolean>,
) : (s1.s_2, o2.r_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        column: s1.s_2,
        composer: o2.r_2,
        changed: Int,
    ) {
        val centerVertically = a3.d_2.Z
        // The second argument is false only when bits 0x01 and 0x10 of changed equal exactly 0x10.
        // For example, changed = 0x10 gives false and changed = 0x11 gives true. When the call
        // returns false, nothing is drawn and composer.W() runs instead.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val modifier = a3.n_2.P
            val columnModifier =
                androidx.compose.foundation.layout.a_2.l(
                    kb.ja.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), kb.ja.c(composer)),
                    20f,
                    0.0f,
                    2,
                )
            // 10f is used twice: as the gap between the column's children and as the width of the
            // spacer between the avatar and the name.
            val spacing = 10f
            val columnPolicy = s1.q_2.a(s1.i_2.g(spacing), a3.d_2.b0, composer, 6)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = a3.a_2.c(columnModifier, composer)
            val constructor = z3.j_2.b
            // The same sequence repeats for the person row, the date row and the due-date row:
            // composer.g0, then either k(constructor) or p0 depending on composer.S, then the
            // policy, locals, hash and modifier. Each block is closed later by composer.q(true).
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = z3.j_2.f
            o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.j_2.e
            o2.y_2.D(locals, setLocals, composer)
            val setHash = z3.j_2.g
            // The hash is set only when composer.S is true or when composer.Q() returns something
            // other than this hash.
            if (composer.S || composer.Q() != hash) {
                ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
            }
            val setModifier = z3.j_2.d
            o2.y_2.D(materialized, setModifier, composer)
            val selected = personaState.value
            val rowScope = s1.f1_2.a
            val empty = o2.l_2.a
            // Each branch of an if opens with composer.c0 using its own number and closes with
            // composer.q(false). Empty branches still make both calls, so every path makes the
            // same number of calls.
            if (selected == null) {
                // Paso 1: elegir la persona.
                composer.c0(1943095451)
                k2.ba_2.b("Con quien", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614,
                    0, 131038)
                // Suggestions built from earlier movements appear only when the movimientos list
                // is not empty.
                if (!movimientos.value.isEmpty()) {
                    composer.c0(1943200696)
                    val arrangement = s1.i_2.g(12f)
                    var content = composer.Q()
                    if (content === empty) {
                        content = SuggestionListContent(movimientos, personaState, nombreState, 4)
                        composer.m0(content)
                    }
                    kb.p_2.b(null, null, null, arrangement, null, null, false, content as (Any?) -> Any?, composer, 100687872, 239)
                    composer.q(false)
                } else {
                    composer.c0(1915279213)
                    composer.q(false)
                }
                var onSelect = composer.Q()
                if (onSelect === empty) {
                    // This action is built from personaState and nombreState and is cast to the
                    // callback type RecipientPicker takes, (UsuarioEncontrado?) -> Unit.
                    onSelect = PersonSelectedAction(personaState, nombreState, 8)
                    composer.m0(onSelect)
                }
                RecipientPickerKt.RecipientPicker(null, false, onSelect as (com.galbelia.app.datos.UsuarioEncontrado?) -> Unit, composer, 390, 2)
                composer.q(false)
            } else {
                // Persona ya elegida: se muestra con su avatar.
                composer.c0(1944151125)
                val rowModifier =
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            kb.c7_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), z1.e_2.a(14f)),
                            AppTheme.colors().card,
                            h3.h0_2.a,
                        ),
                        12f,
                    )
                val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = a3.a_2.c(rowModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                o2.y_2.D(rowLocals, setLocals, composer)
                if (composer.S || composer.Q() != rowHash) {
                    ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                o2.y_2.D(rowMaterialized, setModifier, composer)
                // The avatar is built from nombreState.value at size 36, not from personaState.
                Components.Avatar(null, nombreState.value, 36, false, composer, 390, 8)
                s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, spacing), composer)
                val nombre = nombreState.value
                val weight = n4.k_2.T
                k2.ba_2.b(nombre, rowScope.b(modifier), 0L, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    196608, 0, 131036)
                // The change-person button is offered only when cuentaUuid is null, so with a
                // fixed account the chosen person stays as it is.
                if (cuentaUuid == null) {
                    composer.c0(-2006190073)
                    var onChange = composer.Q()
                    if (onChange === empty) {
                        onChange = PersonAction(personaState, nombreState, 6)
                        composer.m0(onChange)
                    }
                    k2.c7_2.f(onChange as () -> Any?, null, false, null, LedgerComposables.changePersonLabel, composer, 196614, 30)
                } else {
                    composer.c0(-2091649643)
                }
                // These three calls close, in order, the cuentaUuid branch group, the row started
                // at g0 above, and the persona-chosen branch group.
                composer.q(false)
                composer.q(true)
                composer.q(false)
            }
            // Paso 2: cuanto y por que.
            k2.ba_2.b("Que paso", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0,
                131038)
            val smallSpacing = 8f
            s1.e0_2.a(null, s1.i_2.g(smallSpacing), s1.i_2.g(4f), 0, 0, null,
                w2.i_2.d(204232848, StateContent(sugerencias, 14), composer), composer, 1573296, 57)
            val monto = montoState.value
            var onMonto = composer.Q()
            if (onMonto === empty) {
                onMonto = StateSetter(montoState, 5)
                composer.m0(onMonto)
            }
            val onMontoChange = onMonto as (Any?) -> Any?
            val parsed = normalizarMonto(montoState.value)
            Components.FormTextField(monto, onMontoChange, "Valor en pesos", null, 3, false, 0,
                if (parsed != null) "= " + formatearPesos(parsed) else "Ejemplo: 20000", false, composer, 25008, 360)
            val motivo = motivoState.value
            var onMotivo = composer.Q()
            if (onMotivo === empty) {
                onMotivo = StateSetter(motivoState, 6)
                composer.m0(onMotivo)
            }
            val onMotivoChange = onMotivo as (Any?) -> Any?
            Components.FormTextField(motivo, onMotivoChange,
                if (esPrestamo) "Por que (mercado, prestamo, arreglo...)" else "Detalle (ej. abono en efectivo)",
                null, 0, false, 0, null, false, composer, 48, 504)
            // Loans show a content block built from porQueState. Other entries show a muted "Como
            // se pago" heading with content built from comoSePagoState.
            if (esPrestamo) {
                composer.c0(1945704101)
                s1.e0_2.a(null, s1.i_2.g(smallSpacing), null, 0, 0, null,
                    w2.i_2.d(1997709950, StateContent(porQueState, 15), composer), composer, 1572912, 61)
                composer.q(false)
            } else {
                composer.c0(1946007808)
                k2.ba_2.b("Como se pago", null, AppTheme.colors().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(k2.ia_2.a) as k2.ha_2).m, composer, 6, 0, 65530)
                s1.e0_2.a(null, s1.i_2.g(smallSpacing), null, 0, 0, null,
                    w2.i_2.d(-293206187, StateContent(comoSePagoState, 16), composer), composer, 1572912, 61)
                composer.q(false)
            }
            // Fecha de la anotacion.
            val start = s1.i_2.a
            val dateRowPolicy = s1.c1_2.a(start, centerVertically, composer, 48)
            val dateRowHash = composer.T.hashCode()
            val dateRowLocals = composer.l()
            val dateRowMaterialized = a3.a_2.c(modifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            o2.y_2.D(dateRowPolicy, setMeasurePolicy, composer)
            o2.y_2.D(dateRowLocals, setLocals, composer)
            if (composer.S || composer.Q() != dateRowHash) {
                ComposeHelpers.setCompositeKeyHash(dateRowHash, composer, dateRowHash, setHash)
            }
            o2.y_2.D(dateRowMaterialized, setModifier, composer)
            // fechaState always has a value here, so the date row is shown for every entry. The
            // button next to it gets a StateAction built from fechaVisibleState with argument 0.
            k2.ba_2.b("Fecha: " + fechaLegible(fechaState.value), rowScope.b(modifier), 0L, 0L, null, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
            var onFecha = composer.Q()
            if (onFecha === empty) {
                onFecha = StateAction(fechaVisibleState, 0)
                composer.m0(onFecha)
            }
            k2.c7_2.j(onFecha as () -> Any?, null, false, null, null, null, LedgerComposables.changeDateLabel, composer,
                805306374, 510)
            composer.q(true)
            // The due-date row exists only for loans. In every other case only the empty c0/q pair
            // runs.
            if (esPrestamo) {
                // Fecha para pagar, solo en prestamos.
                composer.c0(755533584)
                val dueRowPolicy = s1.c1_2.a(start, centerVertically, composer, 48)
                val dueRowHash = composer.T.hashCode()
                val dueRowLocals = composer.l()
                val dueRowMaterialized = a3.a_2.c(modifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                o2.y_2.D(dueRowPolicy, setMeasurePolicy, composer)
                o2.y_2.D(dueRowLocals, setLocals, composer)
                if (composer.S || composer.Q() != dueRowHash) {
                    ComposeHelpers.setCompositeKeyHash(dueRowHash, composer, dueRowHash, setHash)
                }
                o2.y_2.D(dueRowMaterialized, setModifier, composer)
                val fechaPagar = fechaPagarState.value
                // With fechaPagar unset, the label reads "Fecha para pagar (opcional)" in the
                // muted colour. Once it is set, the label shows the formatted date in the accent
                // colour.
                k2.ba_2.b(
                    if (fechaPagar != null) "Fecha para pagar: " + fechaLegible(fechaPagar) else "Fecha para pagar (opcional)",
                    rowScope.b(modifier),
                    if (fechaPagarState.value == null) AppTheme.colors().muted else AppTheme.colors().accent,
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064,
                )
                // The clear button appears only while a due date is set, and its action is built
                // from fechaPagarState with argument 1.
                if (fechaPagarState.value != null) {
                    composer.c0(-1491223561)
                    var onClear = composer.Q()
                    if (onClear === empty) {
                        onClear = StateAction(fechaPagarState, 1)
                        composer.m0(onClear)
                    }
                    k2.c7_2.j(onClear as () -> Any?, null, false, null, null, null, LedgerComposables.clearDueDateLabel, composer,
                        805306374, 510)
                } else {
                    composer.c0(984980964)
                }
                composer.q(false)
                var onPickDue = composer.Q()
                if (onPickDue === empty) {
                    // This button shares fechaVisibleState with the date button above but passes
                    // argument 19 instead of 0. Its content is built from fechaPagarState.
                    onPickDue = StateAction(fechaVisibleState, 19)
                    composer.m0(onPickDue)
                }
                k2.c7_2.j(onPickDue as () -> Any?, null, false, null, null, null,
                    w2.i_2.d(1447719265, StateContent(fechaPagarState, 13), composer), composer, 805306374, 510)
                composer.q(true)
            } else {
                composer.c0(1915279213)
            }
            composer.q(false)
            // If favorece is true, the notice says the entry is recorded at once and that persona
            // has 24 hours to back out. Otherwise it says persona must confirm it before it
            // counts.
            Components.NoticeText(
                if (favorece) {
                    "Queda anotado de una vez porque favorece a " + persona + ". Tiene 24 horas para echarse para atras."
                } else {
                    persona + " debe confirmarlo. Mientras no lo confirme, no cuenta en el cuaderno."
                },
                0L, composer, 0, 2,
            )
            val aviso = avisoState.value
            var puedeAnotar = false
            Components.ErrorText(aviso, composer, 0)
            val guardando = guardandoState.value
            // The button is enabled only when a person is chosen, normalizarMonto accepts the
            // amount, and the trimmed reason has at least 2 characters. For example, a reason of "
            // a " trims to "a", which has length 1 and leaves the button disabled.
            if (personaState.value != null && normalizarMonto(montoState.value) != null &&
                motivoState.value.trim().length >= 2
            ) {
                puedeAnotar = true
            }
            // `invalid` ORs the results of composer.h, g and f for scope, esPrestamo,
            // anotacionUuid and onAnotar. The other captured values are MutableState objects, and
            // they are not part of this check.
            val changedScope = composer.h(scope) or composer.g(esPrestamo)
            val changedUuid = changedScope or composer.f(anotacionUuid)
            val invalid = changedUuid or composer.f(onAnotar)
            var onSave = composer.Q()
            // A new SaveEntryAction is built and stored when `invalid` is true or when nothing has
            // been stored yet. In every other case, the stored action is reused.
            if (invalid || onSave === empty) {
                val action = SaveEntryAction(scope, personaState, guardandoState, avisoState, onAnotar, esPrestamo, anotacionUuid,
                    montoState, motivoState, porQueState, fechaState, fechaPagarState, comoSePagoState)
                composer.m0(action)
                onSave = action
            }
            // guardando was read before the check above, so the button gets both the saving flag
            // and the enabled flag from the same pass.
            Components.PrimaryButton("Anotar", guardando, puedeAnotar, null, onSave as () -> Any?, composer, 6, 8)
            s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing), composer)
            composer.q(true)
        } else {
            composer.W()
        }
    }
}

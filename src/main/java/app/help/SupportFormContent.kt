/*
 * Draws one of three support forms inside a single column, chosen by mode. Each form writes its
 * typed text back into the holders it was given and ends with errorState's message. Mode 0 shows a
 * block built from primaryInput and then a request field bound to secondaryInput. Mode 1 shows two
 * fields, bound to primaryInput and secondaryInput, for a new clave and its repeat. Any other mode
 * shows the account closure notice, a reason field and a field for typing CERRAR. This class only
 * reads the holders' values and hands setters built over them to the fields.
 */
package app.help

import app.actions3.InputStateUpdater as ScheduleLambda
import app.ui.screens.ScreenLambda
import verification.TextInputFilter
import app.ui3.ItemComposables
import app.sticker.ba_2
import o2.b1_2
import o2.r_2
import o2.y_2

/**
 * mode is fixed at construction, so one instance keeps rendering the same form. The values 0 and 1
 * select their own branches, and every other value, such as 2 or -1, falls to the closure form.
 */
class SupportFormContent(
    private val primaryInput: b1_2<String>,
    private val secondaryInput: b1_2<String>,
    private val errorState: b1_2<String?>,
    private val mode: Int
) : Function2<r_2, Int, Unit> {

    /**
     * Each branch repeats the same sequence: the composer.T check, a node opened with composer.g0
     * and filled through y_2.D with the column policy, local map, hash and modifier, then the
     * form's children, then composer.q(true). When composer.T returns false, the branch calls
     * composer.W instead.
     */
    override fun invoke(composer: r_2, flags: Int) {
        when (mode) {
            0 -> {
                // The first argument is bit 0 of flags. The second is false only when the low two
                // bits of flags equal 2: flags 2 gives false, while 0, 1 or 3 give true.
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val column = s1.q_2.a(s1.i_2.g(8f), a3.d_2.b0, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierC = a3.a_2.c(a3.n_2.P, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y_2.D(column, z3.j_2.f, composer)
                    y_2.D(localMap, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    // The hash is written when composer.S is true or when the value returned by
                    // composer.Q() differs from hashCode, so an equal value skips the write.
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    y_2.D(modifierC, z3.j_2.d, composer)
                    // The first child is built from primaryInput through ScreenLambda with
                    // argument 24 and wrapped by w2.i_2.d under a fixed key. In this mode
                    // primaryInput is not bound to any text field.
                    s1.e0_2.a(null, s1.i_2.g(6f), null, 0, 0, null, w2.i_2.d(1717260729, ScreenLambda(primaryInput, 24), composer), composer, 1572912, 61)
                    val strValue = secondaryInput.value
                    // The setter is built only when composer.Q() returns the o2.l_2.a marker, and
                    // is then passed to composer.m0. No other condition is checked, so the holder
                    // captured on the first build stays in use for as long as composer.Q() returns
                    // that object.
                    var objQ = composer.Q()
                    if (objQ == o2.l_2.a) {
                        objQ = ScheduleLambda(secondaryInput, 11)
                        composer.m0(objQ)
                    }
                    ItemComposables.textField(strValue, objQ as (String) -> Unit, "Describa su solicitud", null, 0, false, 3, null, false, composer, 1573296, 440)
                    // errorState may hold null. The same errorText call closes every mode, so its
                    // message always sits under the last field.
                    ItemComposables.errorText(errorState.value, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val column = s1.q_2.a(s1.i_2.g(8f), a3.d_2.b0, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierC = a3.a_2.c(a3.n_2.P, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y_2.D(column, z3.j_2.f, composer)
                    y_2.D(localMap, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    y_2.D(modifierC, z3.j_2.d, composer)
                    val strValue2 = primaryInput.value
                    var objQ2 = composer.Q()
                    if (objQ2 == o2.l_2.a) {
                        // Mode 1 binds primaryInput to the new clave and secondaryInput to the
                        // repeat, building their ScheduleLambda setters with the distinct
                        // arguments 24 and 25.
                        objQ2 = ScheduleLambda(primaryInput, 24)
                        composer.m0(objQ2)
                    }
                    // Only this field passes the hint Minimo 10 caracteres; the repeat field
                    // passes null in that position.
                    ItemComposables.textField(strValue2, objQ2 as (String) -> Unit, "Nueva clave", null, 0, true, 0, "Minimo 10 caracteres", false, composer, 12779952, 344)
                    val strValue3 = secondaryInput.value
                    var objQ3 = composer.Q()
                    if (objQ3 == o2.l_2.a) {
                        objQ3 = ScheduleLambda(secondaryInput, 25)
                        composer.m0(objQ3)
                    }
                    ItemComposables.textField(strValue3, objQ3 as (String) -> Unit, "Repita la clave", null, 0, true, 0, null, false, composer, 197040, 472)
                    ItemComposables.errorText(errorState.value, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val column = s1.q_2.a(s1.i_2.g(8f), a3.d_2.b0, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierC = a3.a_2.c(a3.n_2.P, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y_2.D(column, z3.j_2.f, composer)
                    y_2.D(localMap, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    y_2.D(modifierC, z3.j_2.d, composer)
                    // The closure notice is fixed text. It says that the account and all sessions
                    // are closed, that closing is refused when there is a balance or held
                    // payments, and that legally required records are kept.
                    ba_2.b("Se cierra su cuenta y todas las sesiones. No se permite si tiene saldo o pagos retenidos. Guardaremos lo que la ley exige (por ejemplo registros financieros) durante el tiempo obligatorio.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    val strValue4 = primaryInput.value
                    var objQ4 = composer.Q()
                    if (objQ4 == o2.l_2.a) {
                        // Unlike the other modes, the setters here are TextInputFilter instances
                        // over the holders cast to o2.MutableState<String>. They use argument 0
                        // for the reason and 1 for the confirmation.
                        objQ4 = TextInputFilter(primaryInput as o2.MutableState<String>, 0)
                        composer.m0(objQ4)
                    }
                    ItemComposables.textField(strValue4, objQ4 as (String) -> Unit, "Motivo (opcional)", null, 0, false, 0, null, false, composer, 432, 504)
                    val strValue5 = secondaryInput.value
                    var objQ5 = composer.Q()
                    if (objQ5 == o2.l_2.a) {
                        objQ5 = TextInputFilter(secondaryInput as o2.MutableState<String>, 1)
                        composer.m0(objQ5)
                    }
                    // The label asks for CERRAR, but this class never compares the text, so any
                    // check of secondaryInput against that word is done outside it.
                    ItemComposables.textField(strValue5, objQ5 as (String) -> Unit, "Escriba CERRAR para confirmar", null, 0, false, 0, null, false, composer, 432, 504)
                    ItemComposables.errorText(errorState.value, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
        }
    }
}

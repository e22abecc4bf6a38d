/*
 * Builds the Compose UI for one of three screens, picked once by whichever constructor ran and
 * stored in mode. Every constructor fills the same eleven fields, but primary, secondary, tertiary
 * and quaternary mean different things in each mode, so invoke casts them back by mode. Input
 * flows through o2.b1_2 state holders: fields and selectors read a holder's value and write it
 * back through setter lambdas. The submit, reminder and upload actions receive those same holders.
 * Each callback is read from composer.Q() and is only built anew, then passed to composer.m0, when
 * that value is the o2.l_2.a marker or when the captured values checked with composer.h, f or d
 * report a change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.screens

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import app.common.ItemActionLambda
import app.ui3.AppTheme
import app.ui.components.FormComponents
import app.ui.components.ListComponents
import app.ui.components.ButtonContents
import app.forms.TextChangeLambda
import app.reminders.ReminderOptionLambda
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.UsuarioEncontrado
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.ya_2

/**
 * Column content shared by three screens; [mode] selects which one:
 * 0 = payment request form, 1 = reminder frequency options, 2 = evidence upload form.
 */
class DebtFormLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor and never changed: 0 from the constructor taking onSubmitted, 1 from
     * the one taking name and persona, 2 from the one taking attachments. invoke sends any value
     * other than 0 or 1 to the mode 2 branch.
     */
    val mode: Int
    /**
     * primary, secondary, tertiary and quaternary are untyped slots. Mode 0 stores onSubmitted,
     * onDismiss, the loading state and the error state in them. Mode 1 stores name, persona,
     * personId and the sixth state. Mode 2 stores attachments, launcher, caseId and context. Only
     * the matching branch of invoke may cast them.
     */
    val primary: Any?
    val secondary: Any?
    val scope: ug.w_2
    /**
     * In mode 0 this slot holds the loading state holder, not a String. In modes 1 and 2 it holds
     * a nullable id.
     */
    val tertiary: Any?
    val firstState: o2.b1_2<Any?>
    /**
     * Mode 0 casts its value to the option List and mode 2 casts it to the Boolean loading flag.
     * Mode 1 only forwards it to the reminder action.
     */
    val secondState: o2.b1_2<Any?>
    /**
     * In mode 0 the third, fourth and fifth holders carry the selected option, the amount text and
     * the message text. In mode 2 they are only handed to the upload action, and in mode 1 all
     * five go to the reminder action.
     */
    val thirdState: o2.b1_2<Any?>
    val fourthState: o2.b1_2<Any?>
    val fifthState: o2.b1_2<Any?>
    /**
     * Holds the error state in mode 0, the sixth state in mode 1, and the Context used for
     * content-resolver queries in mode 2.
     */
    val quaternary: Any?

    constructor(
        name: String,
        persona: CuentaPersona?,
        scope: ug.w_2,
        personId: String?,
        firstState: o2.b1_2<Any?>,
        secondState: o2.b1_2<Any?>,
        thirdState: o2.b1_2<Any?>,
        fourthState: o2.b1_2<Any?>,
        fifthState: o2.b1_2<Any?>,
        sixthState: o2.b1_2<Any?>,
    ) {
        // The sixth state has no field of its own, so it goes into quaternary.
        mode = 1
        primary = name
        secondary = persona
        this.scope = scope
        tertiary = personId
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        quaternary = sixthState
    }

    /**
     * loadingState and errorState go into tertiary and quaternary, the reverse of their parameter
     * order. invoke reads them back the same way, so both sides must change together.
     */
    constructor(
        scope: ug.w_2,
        onSubmitted: () -> Unit,
        onDismiss: () -> Unit,
        userState: o2.b1_2<Any?>,
        optionsState: o2.b1_2<Any?>,
        optionState: o2.b1_2<Any?>,
        amountState: o2.b1_2<Any?>,
        messageState: o2.b1_2<Any?>,
        errorState: o2.b1_2<Any?>,
        loadingState: o2.b1_2<Any?>,
    ) {
        mode = 0
        this.scope = scope
        primary = onSubmitted
        secondary = onDismiss
        firstState = userState
        secondState = optionsState
        thirdState = optionState
        fourthState = amountState
        fifthState = messageState
        quaternary = errorState
        tertiary = loadingState
    }

    /**
     * attachments is the list that the rows iterate and that the remove, attach-content and send
     * lambdas share. launcher is only given to LaunchLambda, and caseId may be null and is passed
     * on unchanged.
     */
    constructor(
        attachments: y2.p_2<Any?>,
        launcher: h.i_2,
        scope: ug.w_2,
        context: Context,
        caseId: String?,
        descriptionState: o2.b1_2<Any?>,
        loadingState: o2.b1_2<Any?>,
        thirdState: o2.b1_2<Any?>,
        fourthState: o2.b1_2<Any?>,
        fifthState: o2.b1_2<Any?>,
    ) {
        mode = 2
        primary = attachments
        secondary = launcher
        this.scope = scope
        quaternary = context
        tertiary = caseId
        firstState = descriptionState
        secondState = loadingState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
    }

    /**
     * The layout scope argument is never read. Each branch runs its body only when
     * composer.T(changed and 1, (changed and 0x11) != 16) is true, and otherwise calls
     * composer.W(). For example, changed = 16 gives 16 and 0x11 = 16, so the second argument is
     * false; changed = 1 gives 1, so it is true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(layoutScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Marker compared with each composer.Q() result to tell whether a callback must be created
        // for the first time.
        val empty = o2.l_2.a
        val modifierCompanion = a3.n_2.P
        when (mode) {
            0 -> {
                val onSubmitted = primary as () -> Unit
                val onDismiss = secondary as () -> Unit
                val errorState = quaternary as o2.b1_2<Any?>
                val loadingState = tertiary as o2.b1_2<Any?>
                val composer = composerArg as o2.r_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 20, 0.0f, 2)
                    val columnPolicy = s1.q_2.a(s1.i_2.g(10), a3.d_2.b0, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = a3.a_2.c(columnModifier, composer)
                    val constructor = z3.j_2.b
                    // The container is emitted in a fixed order: g0, then k with the constructor
                    // when composer.S is true or p0 otherwise, then policy, local map, optional
                    // key hash and modifier through o2.y_2.D. The matching composer.q(true) after
                    // the last child closes it, so every child must stay between them.
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    // The key hash is written only when composer.S is true or when the value from
                    // composer.Q() differs from it.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // Setter lambdas capture only a state holder, so they are created when the
                    // slot holds the marker and are never rebuilt afterwards.
                    var onUserSelected = composer.Q()
                    val userState = firstState
                    if (onUserSelected === empty) {
                        onUserSelected = StateSetterLambda(userState, 4)
                        composer.m0(onUserSelected)
                    }
                    // The callback type accepts null, and a null user in userState keeps canSubmit
                    // false.
                    DebtFormParts.userSearch(null, false, onUserSelected as (UsuarioEncontrado?) -> Unit, composer, 390, 2)
                    // The cast assumes secondState already holds a List; any other value throws
                    // here.
                    val options = secondState.value as List<*>
                    val optionState = thirdState
                    val selectedOption = optionState.value as String?
                    var onOptionSelected = composer.Q()
                    if (onOptionSelected === empty) {
                        onOptionSelected = StateSetterLambda(optionState, 5)
                        composer.m0(onOptionSelected)
                    }
                    DebtFormParts.optionSelector(options, selectedOption, onOptionSelected as (String) -> Unit, composer, 384)
                    val amountState = fourthState
                    val amount = amountState.value as String
                    var onAmountChange = composer.Q()
                    if (onAmountChange === empty) {
                        onAmountChange = StateSetterLambda(amountState, 6)
                        composer.m0(onAmountChange)
                    }
                    // The amount stays as raw text. This body only checks that it is not blank and
                    // does no numeric parsing.
                    FormComponents.textField(amount, onAmountChange as (String) -> Unit, "Monto", null, 9, false, 0, null, false, composer, 25008, 488)
                    val messageState = fifthState
                    val message = messageState.value as String
                    var onMessageChange = composer.Q()
                    if (onMessageChange === empty) {
                        onMessageChange = StateSetterLambda(messageState, 7)
                        composer.m0(onMessageChange)
                    }
                    FormComponents.textField(message, onMessageChange as (String) -> Unit, "Mensaje (opcional)", null, 0, false, 0, null, false, composer,
                        432, 504)
                    FormComponents.errorText(errorState.value as String?, composer, 0)
                    val loading = loadingState.value as Boolean
                    // For example, with a user and option set, an amount of "  " is blank, so
                    // submit stays disabled, while "50" enables it.
                    val canSubmit = (userState.value as UsuarioEncontrado?) != null && (optionState.value as String?) != null &&
                        !(amountState.value as String).isBlank()
                    val scope = scope
                    // Uses or rather than || so every check call runs on each pass. Only scope and
                    // the two callbacks are compared; the captured state holders are not.
                    val submitChanged = composer.h(scope) or composer.f(onSubmitted) or composer.f(onDismiss)
                    var onSubmit = composer.Q()
                    if (submitChanged || onSubmit === empty) {
                        val submit = SubmitLambda(scope, amountState, errorState, loadingState, onSubmitted, onDismiss, userState, optionState, messageState)
                        composer.m0(submit)
                        onSubmit = submit
                    }
                    // The loading flag and canSubmit are passed separately, so the button receives
                    // both.
                    FormComponents.submitButton("Pedir", loading, canSubmit, null, onSubmit as () -> Unit, composer, 6, 8)
                    // Closes the column opened by composer.g0 above.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val name = primary as String
                val persona = secondary as CuentaPersona?
                val personId = tertiary as String?
                val sixthState = quaternary as o2.b1_2<Any?>
                val composer = composerArg as o2.r_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Opened before the option loop and closed by composer.q(false) after it.
                    composer.c0(-1312861302)
                    // Day counts paired with their titles. Zero is also the value used when the
                    // person has no stored choice.
                    val options = listOf(
                        0 to "No recordar",
                        7 to "Cada semana",
                        14 to "Cada 2 semanas",
                        30 to "Cada mes",
                    )
                    for ((days, title) in options) {
                        val icon: n3.f_2
                        // The zero-day option takes its icon from gb.c_2.b(); all other options
                        // share one vector image.
                        if (days == 0) {
                            icon = gb.c_2.b()
                        } else {
                            // The image is built only while ya_2.a is null and is then stored
                            // there. Later rows and later passes reuse the same object instead of
                            // tracing the path again.
                            var cached = ya_2.a
                            if (cached == null) {
                                val builder = n3.e_2("Filled.EventAvailable", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                                    0, false, 96)
                                val fill = h3.n0_2(h3.q_2.b)
                                val path = a2.k1_2.f(16.53f, 11.06f, 15.47f, 10.0f)
                                path.r(-4.88f, 4.88f)
                                path.r(-2.12f, -2.12f)
                                path.r(-1.06f, 1.06f)
                                path.q(10.59f, 17.0f)
                                path.r(5.94f, -5.94f)
                                path.h()
                                path.s(19.0f, 3.0f)
                                path.p(-1.0f)
                                path.q(18.0f, 1.0f)
                                path.p(-2.0f)
                                path.x(2.0f)
                                path.q(8.0f, 3.0f)
                                path.q(8.0f, 1.0f)
                                path.q(6.0f, 1.0f)
                                path.x(2.0f)
                                path.q(5.0f, 3.0f)
                                path.k(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                                path.q(3.0f, 19.0f)
                                path.k(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                                path.p(14.0f)
                                path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                path.q(21.0f, 5.0f)
                                path.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.h()
                                path.s(19.0f, 19.0f)
                                path.q(5.0f, 19.0f)
                                path.q(5.0f, 8.0f)
                                path.p(14.0f)
                                path.x(11.0f)
                                path.h()
                                n3.e_2.a(builder, path.P, 0, fill)
                                cached = builder.b()
                                ya_2.a = cached
                            }
                            icon = cached
                        }
                        // A null persona and a null recordatorioDias both count as 0. For example,
                        // recordatorioDias = 14 puts the badge only on "Cada 2 semanas", and a
                        // null persona puts it on "No recordar".
                        val chosenDays = persona?.recordatorioDias ?: 0
                        val badge = if (chosenDays == days) "Elegido" else null
                        val scope = scope
                        // days is part of the check so each row keeps a callback for its own day
                        // count. The captured state holders are not compared.
                        val optionChanged = composer.h(scope) or composer.f(personId) or composer.d(days)
                        var onClick = composer.Q()
                        if (optionChanged || onClick === empty) {
                            // Receives all six state holders of this mode plus the row's day
                            // count, personId and scope.
                            onClick = ReminderOptionLambda(firstState, days, personId, secondState, thirdState, fourthState, scope, fifthState, sixthState)
                            composer.m0(onClick)
                        }
                        ListComponents.optionRow(icon, title, badge, 0L, onClick as () -> Unit, composer, 0, 8)
                    }
                    composer.q(false)
                    // Built from name on every pass, so a changed name shows up on the next run of
                    // this body.
                    val notice = name + " puede silenciar los recordatorios; la deuda sigue en el cuaderno."
                    val color = AppTheme.palette().mutedText
                    // The value composer.j returns for ia_2.a is cast to ha_2; any other type
                    // there throws.
                    val style: j4.o0 = (composer.j(ia_2.a) as ha_2).l
                    ba_2.b(notice, androidx.compose.foundation.layout.a_2.k(modifierCompanion, 24, 8), color, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // The same list instance is iterated for the rows and handed to the remove,
                // attach-content and send lambdas.
                val attachments = primary as y2.p_2<Any?>
                val launcher = secondary as h.i_2
                val context = quaternary as Context
                val caseId = tertiary as String?
                val composer = composerArg as o2.r_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 20, 0.0f, 2)
                    val columnPolicy = s1.q_2.a(s1.i_2.g(10), a3.d_2.b0, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = a3.a_2.c(columnModifier, composer)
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
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    val descriptionState = firstState
                    val description = descriptionState.value as String
                    var onDescriptionChange = composer.Q()
                    if (onDescriptionChange === empty) {
                        onDescriptionChange = TextChangeLambda(descriptionState, 19)
                        composer.m0(onDescriptionChange)
                    }
                    FormComponents.textField(description, onDescriptionChange as (String) -> Unit, "Explique que muestran las pruebas", null, 0, false, 3, null,
                        false, composer, 1573296, 440)
                    // Opened before the attachment loop and closed by composer.q(false) after it.
                    // Each row inside opens and closes its own container.
                    composer.c0(-224439968)
                    // An empty list emits no rows, so only the attach and send buttons follow the
                    // description field.
                    val iterator = attachments.listIterator()
                    while (iterator.hasNext()) {
                        // Each element is cast to Uri; an element of any other type throws.
                        val uri = iterator.next() as Uri
                        val verticalAlignment = a3.d_2.Z
                        val rowPolicy = s1.c1_2.a(s1.i_2.a, verticalAlignment, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowModifier = a3.a_2.c(modifierCompanion, composer)
                        val rowConstructor = z3.j_2.b
                        // The row container follows the same emission order as the column above,
                        // with composer.q(true) at the end of the loop body closing it.
                        composer.g0()
                        if (composer.S) {
                            composer.k(rowConstructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                        o2.y_2.D(rowLocalMap, z3.j_2.e, composer)
                        val setRowKeyHash = z3.j_2.g
                        if (composer.S || composer.Q() != rowKeyHash) {
                            ga.c_2.s(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        o2.y_2.D(rowModifier, z3.j_2.d, composer)
                        // Display name from the content provider, else the last path segment
                        val cursor: Cursor? = context.contentResolver
                            .query(uri, arrayOf("_display_name"), null, null, null)
                        // The content resolver is queried for every row on every pass. use closes
                        // the cursor even if reading throws. A null cursor, an empty result or a
                        // null first column falls back to the last path segment, so a Uri ending
                        // in segment 42 is labelled 42, and then to "archivo".
                        val fileName = cursor?.use { if (it.moveToFirst()) it.getString(0) else null }
                            ?: uri.lastPathSegment
                            ?: "archivo"
                        val label = "\ud83d\udcce " + fileName
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // The weighted element lets the label take the remaining row width, which
                        // keeps the remove button at the row's end.
                        ba_2.b(label, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 1, 0, null, composer, 0, 3072, 122876)
                        // Keyed on the row's uri so each row's remove action targets its own
                        // element.
                        val uriChanged = composer.h(uri)
                        var onRemove = composer.Q()
                        if (uriChanged || onRemove === empty) {
                            onRemove = ItemActionLambda(18, attachments, uri)
                            composer.m0(onRemove)
                        }
                        c7_2.j(onRemove as () -> Unit, null, false, null, null, null, ButtonContents.closeIcon, composer, 805306368, 510)
                        // Closes this row's container.
                        composer.q(true)
                    }
                    composer.q(false)
                    // The attach action is rebuilt only when the launcher instance changes.
                    val launcherChanged = composer.h(launcher)
                    var onAttach = composer.Q()
                    if (launcherChanged || onAttach === empty) {
                        onAttach = LaunchLambda(launcher, 8)
                        composer.m0(onAttach)
                    }
                    c7_2.j(onAttach as () -> Unit, null, false, null, null, null,
                        w2.i_2.d(-1586512510, AttachButtonContent(attachments, 1), composer), composer, 805306368, 510)
                    val loadingState = secondState
                    val loading = loadingState.value as Boolean
                    // Sending needs at least three characters after trimming: " ab " trims to
                    // "ab", length 2, and stays disabled, while "abc" enables it. This check does
                    // not require any attachment.
                    val canSend = (descriptionState.value as String).trim().length >= 3
                    val scope = scope
                    // Rebuilt when scope, context or caseId changes. The attachments list and the
                    // state holders are captured but not compared.
                    val sendChanged = composer.h(scope) or composer.h(context) or composer.f(caseId)
                    var onSend = composer.Q()
                    if (sendChanged || onSend === empty) {
                        onSend = SubmitLambda(attachments, descriptionState, thirdState, context, caseId, scope, loadingState, fourthState, fifthState)
                        composer.m0(onSend)
                    }
                    FormComponents.submitButton("Enviar pruebas", loading, canSend, null, onSend as () -> Unit, composer, 6, 8)
                    composer.q(true)
                    // Returns inside the rendering branch, so composer.W() below runs only when
                    // composer.T returned false.
                    return Unit
                }
                composer.W()
                return Unit
            }
        }
    }
}

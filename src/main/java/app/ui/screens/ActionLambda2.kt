package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.actions3.KycScreensKt
import app.coroutines.CoroutineTasks
import app.chat.ui.AudioRecorder
import app.chat.ui.ChatLoadAction
import app.chat.ui.ChatComposablesKt
import app.chat.ui.ChatActionDispatcher
import app.support2.SlideSelector
import app.ui.StateComposables
import app.ui3.ModalState
import app.actions.FlowActions
import app.agreement.ui.AgreementScreensKt
import app.activity.ActivityCallback
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o2.g1_2
import java.io.File
import java.math.BigDecimal

/**
 * Several unrelated screen actions share this one invoke(). Each constructor fixes DISCR and packs
 * its arguments into the same eight slots in its own layout, and the matching branch below casts
 * them back. Changing which slot a constructor writes means changing the casts in its branch too.
 */
class ActionLambda2 : () -> Any {
    // Selects which of the actions sharing this class invoke() runs
    val DISCR: Int
    val host: Any
    val firstState: MutableState<Any?>
    val secondState: MutableState<Any?>
    val firstExtra: Any
    val secondExtra: Any
    val firstValue: Any
    val secondValue: Any

    /**
     * Uses DISCR 10, which has no branch of its own and so runs the else branch. That branch
     * compares the two field states and launches with the two callbacks.
     */
    constructor(scope: CoroutineScope, passwordState: MutableState<Any?>, confirmState: MutableState<Any?>, errorState: MutableState<Any?>, loadingState: MutableState<Any?>, onFirst: () -> Unit, onSecond: () -> Unit) {
        DISCR = 10
        host = scope
        firstState = passwordState
        secondState = confirmState
        firstExtra = errorState
        secondExtra = loadingState
        firstValue = onFirst
        secondValue = onSecond
    }

    constructor(context: Context, activity: ActivityCallback, recorderState: MutableState<Any?>, recorder: AudioRecorder, counter: g1_2, permState: MutableState<Any?>, state: MutableState<Any?>) {
        DISCR = 5
        secondExtra = context
        firstValue = activity
        firstState = recorderState
        secondValue = recorder
        host = counter
        secondState = permState
        firstExtra = state
    }

    constructor(miembro: Miembro, firstState: MutableState<Any?>, firstText: String, secondText: String, secondState: MutableState<Any?>, scope: CoroutineScope, firstExtra: MutableState<Any?>) {
        DISCR = 2
        secondExtra = miembro
        this.firstState = firstState
        firstValue = firstText
        secondValue = secondText
        this.secondState = secondState
        host = scope
        this.firstExtra = firstExtra
    }

    constructor(file: File, text: String, firstState: MutableState<Any?>, secondState: MutableState<Any?>, context: Context, callbacks: Array<() -> Any>, activity: ActivityCallback) {
        DISCR = 7
        firstExtra = file
        firstValue = text
        this.firstState = firstState
        this.secondState = secondState
        secondExtra = context
        secondValue = callbacks
        host = activity
    }

    /**
     * The caller supplies the kind. It must name a branch that reads text from firstValue and the
     * item from secondValue, as branches 3 and 9 do, or the casts there fail.
     */
    constructor(text: String, item: Any, firstState: MutableState<Any?>, secondState: MutableState<Any?>, scope: CoroutineScope, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>, kind: Int) {
        DISCR = kind
        firstValue = text
        secondValue = item
        this.firstState = firstState
        this.secondState = secondState
        host = scope
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
    }

    constructor(text: String, firstState: MutableState<Any?>, context: Context, activity: ActivityCallback, secondState: MutableState<Any?>, callbacks: Array<() -> Any>, activity2: ActivityCallback) {
        DISCR = 6
        firstValue = text
        this.firstState = firstState
        firstExtra = context
        secondExtra = activity
        this.secondState = secondState
        secondValue = callbacks
        host = activity2
    }

    constructor(firstState: MutableState<Any?>, firstText: String, secondText: String, scope: CoroutineScope, secondState: MutableState<Any?>, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>) {
        DISCR = 0
        this.firstState = firstState
        firstValue = firstText
        secondValue = secondText
        host = scope
        this.secondState = secondState
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
    }

    /**
     * The caller supplies the kind here too. Branches 1 and 8 read this layout: scope in host and
     * the two payload values in firstValue and secondValue.
     */
    constructor(kind: Int, first: Any, second: Any, firstState: MutableState<Any?>, secondState: MutableState<Any?>, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>, scope: CoroutineScope) {
        DISCR = kind
        host = scope
        this.firstState = firstState
        firstValue = first
        this.secondState = secondState
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        secondValue = second
    }

    constructor(payment: Any, text: String, decimal: BigDecimal, firstState: MutableState<Any?>, scope: CoroutineScope, secondState: MutableState<Any?>, firstExtra: MutableState<Any?>) {
        DISCR = 4
        secondExtra = payment
        firstValue = text
        secondValue = decimal
        this.firstState = firstState
        host = scope
        this.secondState = secondState
        this.firstExtra = firstExtra
    }

    override fun invoke(): Any {
        when (DISCR) {
            0 -> {
                val firstText = firstValue as String
                val secondText = secondValue as String
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                // Clears the old result first, so a stale value is not shown while the new load
                // runs.
                firstState.value = null
                val task = CoroutineTaskLambda(firstText, secondText, null, 0)
                val flag: Boolean = true
                // Set before launch so the flag is already true when the coroutine first runs. The
                // same state is passed to the coroutine.
                secondState.value = flag
                scope.launch(block = DetailLoadCoroutine(task, extraState, otherExtraState, secondState, null, 0))
            }
            1 -> {
                val scope = host as CoroutineScope
                val source = firstValue
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                val target = secondValue
                // Raised before launch, and the same state goes into the task as well.
                firstState.value = true
                scope.launch(block = CoroutineTasks(source, secondState, extraState, otherExtraState, target, firstState, null, 4))
            }
            2 -> {
                val miembro = secondExtra as Miembro
                val firstText = firstValue as String
                val secondText = secondValue as String
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                // Only an exact "admin" is demoted. Any other role, including null, becomes
                // "admin".
                val newRole = if (miembro.rol == "admin") "miembro" else "admin"
                firstState.value = null
                ChatComposablesKt.launchAction(scope, extraState, ChatLoadAction(firstText, secondText, newRole, secondState, null))
            }
            3 -> {
                val text = firstValue as String
                val persona = secondValue as CuentaPersona
                FlowActions.runAction(host as CoroutineScope, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, "silenciar", SuspendableAction(text, persona, firstState, secondState, null, 4))
            }
            4 -> {
                val payment = secondExtra
                val text = firstValue as String
                val decimal = secondValue as BigDecimal
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                val action = ChatLoadAction(payment, text, decimal, firstState, null)
                FlowActions.runAction(scope, secondState, extraState, "cobro", action)
            }
            5 -> {
                val context = secondExtra as Context
                val activity = firstValue as ActivityCallback
                val recorder = secondValue as AudioRecorder
                val counter = host as g1_2
                val extraState = firstExtra as MutableState<Any?>
                // firstState must hold a non-null Boolean here, or this cast throws.
                val recording = firstState.value as Boolean
                if (recording) {
                    StateComposables.stopRecording(recorder, firstState, counter, secondState, true)
                } else if (SlideSelector.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    StateComposables.startRecording(recorder, context, extraState, secondState, counter, firstState)
                } else {
                    // When permission is missing, this tap only asks for it. Nothing starts
                    // recording in this branch.
                    activity.launch("android.permission.RECORD_AUDIO")
                }
                return Unit
            }
            6 -> {
                val text = firstValue as String
                val context = firstExtra as Context
                val activity = secondExtra as ActivityCallback
                val callbacks = secondValue as Array<() -> Any>
                val activity2 = host as ActivityCallback
                firstState.value = null
                KycScreensKt.requestCameraPermission(context, callbacks, activity2, ChatActionDispatcher(context, text, activity, secondState))
            }
            7 -> {
                val file = firstExtra as File
                val text = firstValue as String
                val context = secondExtra as Context
                val callbacks = secondValue as Array<() -> Any>
                val activity = host as ActivityCallback
                firstState.value = null
                // The result of delete() is ignored, so an already missing file does not stop the
                // permission request.
                file.delete()
                KycScreensKt.requestCameraPermission(context, callbacks, activity, SetTextAction(text, secondState, 9))
            }
            8 -> {
                val scope = host as CoroutineScope
                val modal = firstValue as ModalState
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                val valueState = secondValue as MutableState<Any?>
                val flag: Boolean = true
                // Set to true before the coroutine starts, and handed to the task as well.
                firstState.value = flag
                scope.launch(block = CoroutineTasks(modal, secondState, extraState, otherExtraState, valueState, firstState, null, 17))
            }
            9 -> {
                val text = firstValue as String
                val acuerdo = secondValue as Acuerdo
                AgreementScreensKt.launchAgreementAction(host as CoroutineScope, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, ChatLoadAction(text, acuerdo, firstState, secondState, null))
            }
            else -> {
                val scope = host as CoroutineScope
                val errorState = firstExtra as MutableState<Any?>
                val loadingState = secondExtra as MutableState<Any?>
                val onFirst = firstValue as Function0<Unit>
                val onSecond = secondValue as Function0<Unit>
                val value = firstState.value
                // Uses equals, so two nulls count as a match. On a mismatch only the error is set:
                // loading stays untouched and nothing is launched.
                if (value != secondState.value) {
                    errorState.value = "Las claves no coinciden"
                } else {
                    loadingState.value = true
                    scope.launch(block = CoroutineTasks(onFirst, onSecond, firstState, secondState, errorState, loadingState, null, 18))
                }
                return Unit
            }
        }
        return Unit
    }
}

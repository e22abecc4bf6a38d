/*
 * Packs many UI click actions into one zero-argument function object. Each constructor stores its
 * arguments in the same eight untyped fields and fixes DISCR, and invoke() switches on DISCR,
 * casts the fields back to what that constructor stored, and runs that action. Most branches set
 * Compose state synchronously and then hand the slow work to a coroutine scope, a flow helper or a
 * permission request, so invoke() returns without waiting. A field's meaning depends on the
 * constructor that built the object, and a branch works only on an object built for its DISCR.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.actions3.requestCameraPermission
import app.ui.screens.SixCaptureTasks as CoroutineTasks
import app.chat.ui.AudioRecorder
import app.chat.ui.ChatLoadAction
import app.chat.ui.launchWithState
import app.support2.SlideSelector
import app.ui.stopRecording
import app.ui.recordAudioTo as startRecording
import app.ui3.ModalState
import app.actions.FlowActions
import app.agreement.ui.AgreementApiCall
import app.agreement.ui.launchAgreementAction
import app.support2.CoroutineRunner
import h.i_2 as ActivityCallback
import androidx.navigation.NavController
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o2.g1_2
import java.io.File
import java.math.BigDecimal

class ActionLambda2 : () -> Any {
    // Selects which of the actions sharing this class invoke() runs
    val DISCR: Int
    /**
     * Holds a CoroutineScope for most kinds, but a g1_2 for kind 5 and an ActivityCallback for
     * kinds 6 and 7. The other fields are reused just as loosely, so check the matching
     * constructor before changing any cast in invoke().
     */
    val host: Any
    val firstState: MutableState<Any?>
    val secondState: MutableState<Any?>
    val firstExtra: Any
    val secondExtra: Any
    val firstValue: Any
    val secondValue: Any

    /**
     * Builds kind 10, which the else branch handles: the two values to compare go into firstState
     * and secondState, and the error and loading states go into the extras.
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

    /**
     * Builds kind 5: the recording flag is in firstState, the state later cast to
     * MutableState<File?> is in secondState, and the state later cast to MutableState<String?> is
     * in firstExtra.
     */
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
     * Stores a kind chosen by the caller. This layout, with the text and an Acuerdo in the two
     * values, fits kind 9, and the kind-11 constructor below delegates to it.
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

    /**
     * Builds kind 6: unlike kind 7, the Context sits in firstExtra. It keeps two ActivityCallback
     * values, one for CameraCapture and one in host for the permission request.
     */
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
     * Stores a kind chosen by the caller, with host as the scope. Kinds 1, 3 and 8 read this
     * shape, and each casts first and second differently; for kind 8 they are a ModalState and a
     * MutableState.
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

    /**
     * AgreementDetailScreen's "Aceptar condiciones" (DISCR 11): accepts the deal [acuerdoUuid]'s
     * terms through the server and puts the deal it returns (AcuerdoDetalle) into [detail];
     * [working] is raised while it runs and a failure's text goes into [message].
     */
    constructor(acuerdoUuid: String, acuerdo: Acuerdo, detail: MutableState<*>, scope: CoroutineScope, working: MutableState<*>, message: MutableState<*>) :
        this(acuerdoUuid, acuerdo, detail as MutableState<Any?>, detail as MutableState<Any?>, scope, working as MutableState<Any?>, message as MutableState<Any?>, 11)

    /**
     * Builds kind 4. The payment parameter is typed Any here, but branch 4 casts it to
     * NavController, so nothing else may be passed.
     */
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

    /**
     * Always returns Unit. Launched or handed-off work runs after this returns, so the return
     * value says nothing about whether an action finished.
     */
    override fun invoke(): Any {
        when (DISCR) {
            0 -> {
                val firstText = firstValue as String
                val secondText = secondValue as String
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                // firstState is cleared and secondState is raised before the launch. secondState
                // also goes into DetailLoadCoroutine together with both extras, so the coroutine
                // holds it too.
                firstState.value = null
                val task = CoroutineTaskLambda(firstText, secondText, 0)
                val flag: Boolean = true
                secondState.value = flag
                scope.launch(block = DetailLoadCoroutine(task, extraState, otherExtraState, secondState, null, 0))
            }
            1 -> {
                val scope = host as CoroutineScope
                val source = firstValue
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                val target = secondValue
                // Set to true synchronously, before the coroutine starts; the same firstState
                // object is also passed into CoroutineTasks kind 4.
                firstState.value = true
                scope.launch(block = CoroutineTasks(source, secondState, extraState, otherExtraState, target, firstState, null, 4))
            }
            2 -> {
                val miembro = secondExtra as Miembro
                val firstText = firstValue as String
                val secondText = secondValue as String
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                // Toggles the role: a rol of "admin" becomes "miembro", and any other value
                // becomes "admin".
                val newRole = if (miembro.rol == "admin") "miembro" else "admin"
                firstState.value = null
                launchWithState(scope, extraState, ChatLoadAction(firstText, secondText, newRole, secondState as MutableState<ChatDetalle?>, null))
            }
            3 -> {
                val text = firstValue as String
                val persona = secondValue as CuentaPersona
                FlowActions.runAction(host as CoroutineScope, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, "silenciar", SuspendableAction(4, firstState, secondState, persona, text))
            }
            4 -> {
                val payment = secondExtra
                val text = firstValue as String
                val decimal = secondValue as BigDecimal
                val scope = host as CoroutineScope
                val extraState = firstExtra as MutableState<Any?>
                // Throws ClassCastException unless the kind-4 constructor received a
                // NavController. The action then runs through FlowActions under the label "cobro".
                val action = ChatLoadAction(payment as NavController, text, decimal, firstState, null)
                FlowActions.runAction(scope, secondState, extraState, "cobro", action)
            }
            5 -> {
                val context = secondExtra as Context
                val activity = firstValue as ActivityCallback
                val recorder = secondValue as AudioRecorder
                val counter = host as g1_2
                val extraState = firstExtra as MutableState<Any?>
                // firstState must hold a Boolean, because a null makes this cast throw. A value of
                // true means a recording is running, so this tap stops it.
                val recording = firstState.value as Boolean
                if (recording) {
                    stopRecording(recorder, firstState as MutableState<Boolean>, counter, secondState as MutableState<File?>, true)
                } else if (SlideSelector.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    startRecording(recorder, context, extraState as MutableState<String?>, secondState as MutableState<File?>, counter, firstState as MutableState<Boolean>)
                } else {
                    // Without the permission nothing is recorded on this tap; only the permission
                    // name is passed to activity.launch.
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
                requestCameraPermission(context, callbacks, activity2, CameraCapture(context, text, activity, secondState))
            }
            7 -> {
                val file = firstExtra as File
                val text = firstValue as String
                val context = secondExtra as Context
                val callbacks = secondValue as Array<() -> Any>
                val activity = host as ActivityCallback
                firstState.value = null
                // The file is deleted before requestCameraPermission is called, whatever the
                // permission outcome. SetTextAction kind 9 then receives the text and secondState.
                file.delete()
                requestCameraPermission(context, callbacks, activity, SetTextAction(text, secondState as MutableState<String?>, 9))
            }
            8 -> {
                val scope = host as CoroutineScope
                val modal = firstValue as ModalState
                val extraState = firstExtra as MutableState<Any?>
                val otherExtraState = secondExtra as MutableState<Any?>
                val valueState = secondValue as MutableState<Any?>
                val flag: Boolean = true
                // As in kind 1, firstState is raised before launching and passed into the task,
                // which here is kind 17.
                firstState.value = flag
                scope.launch(block = CoroutineTasks(modal, secondState, extraState, otherExtraState, valueState, firstState, null, 17))
            }
            9 -> {
                val text = firstValue as String
                val acuerdo = secondValue as Acuerdo
                launchAgreementAction(host as CoroutineScope, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, ChatLoadAction(text, acuerdo, firstState as MutableState<Cotizacion?>, secondState as MutableState<String?>, null))
            }
            // The result of CoroutineRunner.execute goes into firstState, which the delegating
            // constructor made the same object as secondState.
            11 -> launchAgreementAction(host as CoroutineScope, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>) {
                firstState.value = CoroutineRunner.execute(AgreementApiCall(firstValue as String, secondValue as Acuerdo, null, 0))
            }
            else -> {
                // Reached by kind 10 and by any DISCR that has no branch of its own, so such an
                // object must hold a scope, two states and two Function0 values here.
                val scope = host as CoroutineScope
                val errorState = firstExtra as MutableState<Any?>
                val loadingState = secondExtra as MutableState<Any?>
                val onFirst = firstValue as Function0<Unit>
                val onSecond = secondValue as Function0<Unit>
                val value = firstState.value
                // Compares with equals. For example, "abc" against "abd" sets the error text and
                // leaves loading alone. Equal values, including two nulls, set loading to true and
                // launch kind 18 with both callbacks and all four states.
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

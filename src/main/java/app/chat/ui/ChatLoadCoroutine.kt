/*
 * Builds suspend blocks that start a chat load or an agreement load for a given text; nothing runs
 * until the returned block is invoked as a coroutine body.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.agreement.ui.startAgreementLoad as AgreementLoadCoroutine
import app.tasks.agreementTextTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The block ignores its receiver and uses the captured scope; first goes only into the task built
 * from text, while second and third are wrapped as state references for showLoadingAndRun.
 */
internal fun chatLoad(text: String, first: MutableState<Boolean>, scope: CoroutineScope,
                      second: MutableState<Boolean>, third: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    showLoadingAndRun(ug.w_2.of(scope), standin.compose.StateRef(second), standin.compose.StateRef(third) as o2.b1_2<Any?>, chatLoadTask(text, first))
}

/**
 * Parameter order differs from chatLoad, with scope before first. All three states go straight to
 * the agreement starter together with the task built from text.
 */
internal fun agreementLoad(text: String, scope: CoroutineScope, first: MutableState<Boolean>,
                           second: MutableState<Boolean>, third: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    AgreementLoadCoroutine(scope, first, second, third, agreementTextTask(text))
}

// Lanza dos corrutinas en el ámbito receptor; el resultado es el Job de la segunda.
internal fun launchNodeTasks(kind: x1.f_2, state: z3.d1_2, callback: () -> Unit,
                             target: a4.y2_2): suspend CoroutineScope.() -> Job = {
    launch(block = kf.t_2(kind, state, callback, null))
    launch(block = k2.w3_2(kind, target, null, 22))
}

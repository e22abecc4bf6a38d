// Stand-in for a minified name: the LifecycleEventObserver of androidx.lifecycle repeatOnLifecycle under
// the name androidx.lifecycle.n0_2. On startEvent it launches block in scope (one run at a time, under
// mutex); on cancelEvent it cancels that run; on ON_DESTROY it resumes the waiting continuation.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class n0_2(
    private val startEvent: Lifecycle.Event,
    private val launchedJob: kotlin.jvm.internal.Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelEvent: Lifecycle.Event,
    private val continuation: Continuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            launchedJob.element = scope.launch {
                mutex.withLock { coroutineScope { block() } }
            }
            return
        }
        if (event == cancelEvent) {
            launchedJob.element?.cancel()
            launchedJob.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}

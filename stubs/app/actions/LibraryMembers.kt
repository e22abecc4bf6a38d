// Stand-ins for minified members of real library classes that the decompiled library bodies in
// app.actions (AsyncActions) call on those classes themselves: Recomposer's private state under R8's
// letters (b = stateLock, c = runnerJob, d = closeCause, t = _state, t() = deriveStateLocked(),
// w = recomposerInfo, w() = knownCompositionsLocked(), Recomposer.x = _runningRecomposers), reached by
// reflection; ControlledComposition.s = invalidateAll; Coil ImageLoader.i = RealImageLoader.interceptors.
package app.actions

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import coil.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import standin.compose.Hidden

private const val RECOMPOSER = "androidx.compose.runtime.Recomposer"

/** stateLock */
internal val Recomposer.b: Any get() = Hidden.get(this, "stateLock")

/** runnerJob */
internal var Recomposer.c: Job?
    get() = Hidden.get(this, "runnerJob") as Job?
    set(value) = Hidden.set(this, "runnerJob", value)

/** closeCause */
internal val Recomposer.d: Throwable? get() = Hidden.get(this, "closeCause") as Throwable?

/** _state */
@Suppress("UNCHECKED_CAST")
internal val Recomposer.t: MutableStateFlow<Recomposer.State>
    get() = Hidden.get(this, "_state") as MutableStateFlow<Recomposer.State>

/** deriveStateLocked() (the continuation to resume, if any) */
internal fun Recomposer.t(): Any? = Hidden.call(RECOMPOSER, "deriveStateLocked", this)

/** recomposerInfo */
internal val Recomposer.w: Any get() = Hidden.get(this, "recomposerInfo")

/** knownCompositionsLocked() */
internal fun Recomposer.w(): List<*> = Hidden.call(RECOMPOSER, "knownCompositionsLocked", this) as List<*>

/** _runningRecomposers */
internal val Recomposer.Companion.x: u2.b_2.Running
    get() = u2.b_2.Running(Hidden.getStatic(RECOMPOSER, "_runningRecomposers") as MutableStateFlow<*>)

/** invalidateAll() */
internal fun ControlledComposition.s() = invalidateAll()

/** RealImageLoader.interceptors (the registry's interceptors and the engine) */
internal val ImageLoader.i: List<*> get() = Hidden.get(this, "interceptors") as List<*>

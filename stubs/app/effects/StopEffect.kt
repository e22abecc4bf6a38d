// Stand-in: app.effects.StopEffect is lifecycle-runtime-compose's LifecycleStopOrDisposeEffectResult
// (run = runStopOrDisposeEffect), the value a start effect returns and its observer runs on ON_STOP.
package app.effects

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

interface StopEffect : LifecycleStopOrDisposeEffectResult {
    /** runStopOrDisposeEffect() */
    fun run()

    override fun runStopOrDisposeEffect() = run()
}

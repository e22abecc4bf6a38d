package app.ui.screens

import androidx.activity.result.PickVisualMediaRequest

/**
 * The attach button's click in the stage delivery form (ScreenLambda kind 19): it opens the
 * media picker through the given launcher, as showStageActions' "Adjuntar archivos" does.
 * [kind] is the merged lambda's case number (9 at its one caller). Written from that call.
 */
class ArrangementCallback(val launcher: h.i_2, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        launcher.g(PickVisualMediaRequest.Builder().build())
    }
}

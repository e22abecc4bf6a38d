package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

/**
 * Reports to the platform autofill service that the virtual view [virtualId]
 * was entered, using the given bounds.
 */
class AutofillViewEnteredLambda(
    @JvmField val host: AutofillHost,
    @JvmField val virtualId: Int,
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {

    /**
     * Edges arrive in Rect's left, top, right, bottom order, so they pass straight through to the
     * platform call.
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val host = host
        val platformAutofill = host.platformAutofill
        val view = host.view
        val rect = Rect(left, top, right, bottom)
        (platformAutofill.autofillManager as AutofillManager).notifyViewEntered(view, virtualId, rect)
    }
}

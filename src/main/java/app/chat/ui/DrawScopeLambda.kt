package app.chat.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A draw block chosen by [kind], as StatusRowContent hands it to LinearProgressIndicator's
 * drawStopIndicator: kind 20 draws no stop indicator, so a status's progress bar ends plain.
 */
class DrawScopeLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Kind 20 (the status progress bars): nothing is drawn.
    }
}

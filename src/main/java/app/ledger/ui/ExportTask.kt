/*
 * Each public constructor sets the kind tag and packs its arguments, in order, into the same
 * thirteen private fields. invoke then picks a body by that tag, and capture or export casts each
 * field back to the type its constructor stored. The casts depend only on position, so reordering
 * arguments in any constructor makes the other body fail at run time with a ClassCastException.
 */
package app.ledger.ui

import android.content.Context
import android.view.View
import androidx.camera.core.Camera
import androidx.compose.ui.unit.IntSize
import app.actions3.ImageMetrics
import app.actions3.isCapturing
import app.actions3.takePhoto
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import androidx.camera.core.ImageCapture as ComposeState
import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import java.io.File

/**
 * Coroutine body of one of two kinds. Kind 0 sends a ledger entry and then passes the other
 * party's id to its callback; kind 1 captures a photo after a short delay. Kind 1 keeps its view,
 * context, scope and [ComposeState] in the fields that kind 0 uses for its callback, ids and
 * loading flag.
 */
public class ExportTask private constructor(
    private val kind: Int,
    private val format: Any,
    private val body: Any,
    private val forceRetry: Boolean,
    private val metric: Any,
    private val errorText: MutableState<*>,
    private val opName: MutableState<*>,
    private val status: MutableState<*>,
    private val cancelled: MutableState<*>,
    private val completedCount: MutableState<*>,
    private val progress: MutableState<*>,
    private val tag: MutableState<*>,
    private val checkpoint: Any,
) {
    /**
     * Kind 0 stores onDone in format, otherUuid in body, isDebt in forceRetry and ownRole in
     * metric. The six form states go in errorText through progress, errorMessage goes in tag, and
     * loading goes in checkpoint.
     */
    public constructor(
        onDone: (String) -> Unit,
        otherUuid: String,
        isDebt: Boolean,
        ownRole: String,
        amount: MutableState<String>,
        concept: MutableState<String>,
        category: MutableState<String>,
        date: MutableState<String>,
        dueDate: MutableState<String>,
        paymentMethod: MutableState<String>,
        errorMessage: MutableState<String>,
        loading: MutableState<Boolean>,
    ) : this(
        0,
        onDone,
        otherUuid,
        isDebt,
        ownRole,
        amount,
        concept,
        category,
        date,
        dueDate,
        paymentMethod,
        errorMessage,
        loading,
    )

    /**
     * Kind 1 stores view in format, context in body, enabled in forceRetry, scope in metric, ready
     * in errorText, captureState in opName and file in status. The four extra states go in
     * cancelled through tag, and composeState goes in checkpoint.
     */
    public constructor(
        enabled: Boolean,
        ready: MutableState<Boolean>,
        captureState: MutableState<*>,
        file: MutableState<File?>,
        view: View,
        context: Context,
        scope: CoroutineScope,
        firstArgument: MutableState<*>,
        composeState: ComposeState,
        secondArgument: MutableState<*>,
        thirdArgument: MutableState<*>,
        fourthArgument: MutableState<*>,
    ) : this(
        1,
        view,
        context,
        enabled,
        scope,
        ready,
        captureState,
        file,
        firstArgument,
        secondArgument,
        thirdArgument,
        fourthArgument,
        composeState,
    )

    public suspend operator fun invoke(scope: CoroutineScope) {
        // Kind 0 runs export; every other value, including 1, runs capture.
        when (kind) {
            0 -> export()
            else -> capture()
        }
    }

    @Suppress("UNCHECKED_CAST")
    public suspend fun capture() {
        // Capture goes ahead only when enabled is true and ready holds true; otherwise the call
        // returns without waiting.
        if (forceRetry && errorText.value as Boolean) {
            CoroutineBuilders.delay(1200L)
            if (!isCapturing(opName as MutableState<Boolean>)) {
                // A photo is taken only while file still holds null and no capture is in progress,
                // both checked after the 1200 ms pause.
                if (status.value as File? == null) {
                    takePhoto(
                        format as View,
                        body as Context,
                        metric as CoroutineScope,
                        opName as MutableState<Boolean>,
                        cancelled as MutableState<ImageMetrics?>,
                        checkpoint as ComposeState,
                        completedCount as MutableState<Camera?>,
                        progress as MutableState<IntSize>,
                        status as MutableState<File?>,
                        tag as MutableState<String?>,
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public suspend fun export() {
        // Whether the call succeeds or fails, loading is set back to false in finally.
        try {
            // ownRole is sent as the creator id. onDone receives otherUuid only if this call
            // returns without throwing, and any Exception becomes the text in errorMessage.
            CoroutineRunner.callApi { api ->
                annotarCoroutine(
                    api,
                    body as String,
                    forceRetry,
                    metric as String,
                    errorText as MutableState<String>,
                    opName as MutableState<String>,
                    status as MutableState<String>,
                    cancelled as MutableState<String>,
                    completedCount as MutableState<String>,
                    progress as MutableState<String>,
                )
            }
            (format as (String) -> Unit).invoke(body as String)
        } catch (e: Exception) {
            (tag as MutableState<String>).value =
                CoroutineRunner.errorMessage(
                    e,
                )
        } finally {
            (checkpoint as MutableState<Boolean>).value = false
        }
    }
}

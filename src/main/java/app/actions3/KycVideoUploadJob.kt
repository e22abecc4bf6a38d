/*
 * Wraps two KYC routines as coroutine-scope lambdas. The first fetches the KYC answer by
 * reference, resets the form's toggles and selections, then prefills the remaining states from the
 * answer's estado. The second prepares a file on the IO dispatcher, uploads it and deletes both
 * files, and reloads KYC through loadKycState only when the upload succeeded. Each public
 * constructor captures its arguments in a closure for the private constructor, and invoke runs
 * that closure. The untyped MutableState arguments are cast unchecked, so callers must pass states
 * whose value types match the casts.
 */
package app.actions3

import androidx.compose.runtime.MutableState
import app.actions.PrepareVideoTask
import app.requests.RequestTask
import app.support2.CoroutineRunner
import app.actions3.loadKycState as reloadKyc
import app.actions3.prefillFromEstado as applyKycState
import app.uploads.UploadTask
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the fetched answer, clears busy, the three toggles, both selections and lastToggle, then
 * lets applyKycState fill the extras from the stored answer's estado.
 */
private suspend fun refreshKycStatusJob(
    reference: String,
    kycResponse: MutableState<KycRespuesta?>,
    busy: MutableState<Boolean>,
    firstToggle: MutableState<Boolean>,
    secondToggle: MutableState<Boolean>,
    thirdToggle: MutableState<Boolean>,
    firstSelection: MutableState<Any?>,
    secondSelection: MutableState<Any?>,
    lastToggle: MutableState<Boolean>,
    profile: Perfil,
    firstExtra: MutableState<Any?>,
    secondExtra: MutableState<Any?>,
    thirdExtra: MutableState<Any?>,
    fourthExtra: MutableState<Any?>,
    fifthExtra: MutableState<Any?>,
    sixthExtra: MutableState<Any?>
) {
    // If this call throws, the exception leaves the function before any state is written, so busy
    // and the toggles keep their previous values.
    val result: KycRespuesta = CoroutineRunner.call(RequestTask(12, reference, null))
    kycResponse.value = result
    busy.value = false
    firstToggle.value = false
    secondToggle.value = false
    thirdToggle.value = false
    firstSelection.value = null
    secondSelection.value = null
    // lastToggle and busy are reset here and then handed to applyKycState, so anything that
    // function writes to them replaces these values.
    lastToggle.value = false
    // estado is read back through kycResponse.value, which was just set to result, and a null
    // estado is passed on as is.
    applyKycState(
        profile,
        busy,
        firstExtra,
        secondExtra,
        thirdExtra,
        fourthExtra,
        fifthExtra,
        sixthExtra,
        lastToggle,
        kycResponse.value?.estado
    )
}

/**
 * Prepares the file, uploads it and deletes both files; a failed upload is reported through
 * uploadError, and only a successful one leads to loadKycState.
 */
private suspend fun kycVideoUploadJob(
    video: File,
    reference: String,
    uploadKey: String,
    uploadError: MutableState<Pair<String, String>?>,
    kycResponse: MutableState<KycRespuesta?>,
    busy: MutableState<Boolean>,
    firstToggle: MutableState<Boolean>,
    profile: Perfil,
    secondToggle: MutableState<Boolean>,
    thirdToggle: MutableState<Boolean>,
    firstSelection: MutableState<Any?>,
    secondSelection: MutableState<Any?>,
    lastToggle: MutableState<Boolean>,
    firstExtra: MutableState<Any?>,
    secondExtra: MutableState<Any?>,
    thirdExtra: MutableState<Any?>
) {
    // PrepareVideoTask is the withContext block, so it runs on the IO dispatcher and its File
    // result is what gets uploaded; if it throws, the try has not started and neither file is
    // deleted.
    val prepared: File = withContext(Dispatchers.IO, PrepareVideoTask(video, 2200, null))
    try {
        CoroutineRunner.call(UploadTask(uploadKey, reference, prepared, null, 17))
    } catch (error: Exception) {
        // The failure is recorded as the reference paired with the error's message, and the return
        // skips the KYC reload.
        uploadError.value = Pair(reference, CoroutineRunner.errorMessage(error))
        return
    } finally {
        // Both the original and the prepared video are removed whatever the outcome
        video.delete()
        // The finally block runs on both the success path and the early return from catch;
        // File.delete reports failure by returning false rather than throwing.
        prepared.delete()
    }
    // Reached only after a successful upload, with profile fourth as loadKycState takes it.
    reloadKyc(
        kycResponse,
        busy,
        firstToggle,
        profile,
        secondToggle,
        thirdToggle,
        firstSelection,
        secondSelection,
        lastToggle,
        firstExtra,
        secondExtra,
        thirdExtra
    )
}

/**
 * The two jobs above in the coroutine-lambda form their callers build, the continuation not kept:
 * `KycVideoUploadJob(expediente, kycResponse, busy, three toggles, two selections, lastToggle,
 * profile, six extras, null)` restarts the identity file (RestartKycAction's "reiniciar" step,
 * RequestTask kind 12), and `KycVideoUploadJob(photo, tipo, expediente, uploadError, kycResponse,
 * busy, firstToggle, profile, secondToggle, thirdToggle, two selections, lastToggle, three extras,
 * null)` uploads a document side's photo and loads the KYC state again (ResetDocumentAction's
 * "doc" step, UploadTask kind 17).
 */
@Suppress("UNCHECKED_CAST")
class KycVideoUploadJob private constructor(private val job: suspend () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Builds the job for refreshKycStatusJob; the completion argument is not used.
     */
    constructor(
        reference: String, kycResponse: MutableState<*>, busy: MutableState<*>, firstToggle: MutableState<*>,
        secondToggle: MutableState<*>, thirdToggle: MutableState<*>, firstSelection: MutableState<*>,
        secondSelection: MutableState<*>, lastToggle: MutableState<*>, profile: Perfil, firstExtra: MutableState<*>,
        secondExtra: MutableState<*>, thirdExtra: MutableState<*>, fourthExtra: MutableState<*>,
        fifthExtra: MutableState<*>, sixthExtra: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this({
        // These casts are erased at runtime, so a state holding the wrong value type is not caught
        // here, only where its value is later read as the expected type.
        refreshKycStatusJob(reference, kycResponse as MutableState<KycRespuesta?>, busy as MutableState<Boolean>,
            firstToggle as MutableState<Boolean>, secondToggle as MutableState<Boolean>, thirdToggle as MutableState<Boolean>,
            firstSelection as MutableState<Any?>, secondSelection as MutableState<Any?>, lastToggle as MutableState<Boolean>,
            profile, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, thirdExtra as MutableState<Any?>,
            fourthExtra as MutableState<Any?>, fifthExtra as MutableState<Any?>, sixthExtra as MutableState<Any?>)
    })

    /**
     * Builds the job for kycVideoUploadJob with the same parameter order as that function;
     * completion is not used.
     */
    constructor(
        video: File, reference: String, uploadKey: String, uploadError: MutableState<*>, kycResponse: MutableState<*>,
        busy: MutableState<*>, firstToggle: MutableState<*>, profile: Perfil, secondToggle: MutableState<*>,
        thirdToggle: MutableState<*>, firstSelection: MutableState<*>, secondSelection: MutableState<*>,
        lastToggle: MutableState<*>, firstExtra: MutableState<*>, secondExtra: MutableState<*>,
        thirdExtra: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this({
        kycVideoUploadJob(video, reference, uploadKey, uploadError as MutableState<Pair<String, String>?>,
            kycResponse as MutableState<KycRespuesta?>, busy as MutableState<Boolean>, firstToggle as MutableState<Boolean>,
            profile, secondToggle as MutableState<Boolean>, thirdToggle as MutableState<Boolean>,
            firstSelection as MutableState<Any?>, secondSelection as MutableState<Any?>, lastToggle as MutableState<Boolean>,
            firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, thirdExtra as MutableState<Any?>)
    })

    /**
     * The scope argument is ignored and the stored closure runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = job()
}

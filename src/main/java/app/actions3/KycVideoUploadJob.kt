package app.actions3

import androidx.compose.runtime.MutableState
import app.actions.PrepareVideoTask
import app.requests.RequestTask
import app.support2.CoroutineRunner
import app.uploads.UploadTask
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    val result: KycRespuesta = CoroutineRunner.call(RequestTask(12, reference, null))
    // The fields below are reset only after the request succeeds. On failure, every toggle and
    // selection keeps its value.
    kycResponse.value = result
    busy.value = false
    firstToggle.value = false
    secondToggle.value = false
    thirdToggle.value = false
    firstSelection.value = null
    secondSelection.value = null
    lastToggle.value = false
    // Reads the response just stored. It is never null here, but its estado may be.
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
    // The try has not started yet, so if preparing the video throws, neither file is deleted and
    // no upload error is recorded.
    val prepared: File = withContext(Dispatchers.IO, PrepareVideoTask(video, 2200, null))
    try {
        CoroutineRunner.call(UploadTask(uploadKey, reference, prepared, null, 17))
    } catch (error: Exception) {
        // The error is stored with its reference. The return skips the reload, and the finally
        // block still runs first.
        uploadError.value = Pair(reference, CoroutineRunner.errorMessage(error))
        return
    } finally {
        // Both the original and the prepared video are removed whatever the outcome
        video.delete()
        prepared.delete()
    }
    // Reached only after a successful upload, when both files are already deleted.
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

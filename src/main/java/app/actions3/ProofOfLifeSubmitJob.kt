/*
 * Signs and uploads a proof-of-life video. It rejects an empty video or a session without a nonce,
 * hashes the video with SHA-256, and has AppState.signer sign the hex hash joined to the nonce by
 * a dot. It uploads through LivenessVideoUpload, clears the video and capture states, and reloads
 * KYC. ProofOfLifeSubmitJob wraps this in a coroutine-scope lambda, casting its untyped states
 * unchecked.
 */
package app.actions3

import androidx.compose.runtime.MutableState
import app.chat.AppException
import app.chat.AppState
import app.actions3.LivenessVideoUpload as CoroutineTasks
import app.support2.CoroutineRunner
import app.actions3.loadKycState as reloadKyc
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.SesionVida
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Each check and the signing must pass before the upload. Any failure propagates as an exception,
 * and the video and capture states keep their values.
 */
private suspend fun proofOfLifeSubmitJob(
    video: File,
    session: SesionVida,
    activity: MainActivity,
    capture: File,
    videoState: MutableState<Any?>,
    captureState: MutableState<Any?>,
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
    // File.length also returns 0 for a file that does not exist, so a missing video is rejected
    // with the same message.
    if (video.length() == 0L) {
        throw AppException("El video quedo vacio. Intente de nuevo.")
    }
    // The nonce is taken before hashing, so a session without one fails without reading the file.
    val seed = session.nonce ?: throw AppException("Sesion invalida")
    val hash = MessageDigest.getInstance("SHA-256")
    FileInputStream(video).use { input ->
        val buffer = ByteArray(65536)
        // The file is read in 64 KiB chunks; read returns -1 at the end, and only the bytes
        // actually read are fed to the digest.
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            hash.update(buffer, 0, read)
        }
    }
    // SHA-256 always yields 32 bytes.
    val raw = hash.digest()
    // Each byte becomes two lowercase hex digits, a negative byte formatted as its unsigned value
    // (for example -1 becomes "ff"), giving a 64-character string.
    val formatted = raw.joinToString("") { "%02x".format(it) }
    // The video hash is signed together with the session nonce
    val block = AppState.signer.sign(
        activity,
        "$formatted.$seed",
        "Firmar prueba de vida",
        "Confirma que el video es suyo"
    )
    // The signed block and the nonce go to the upload together with both files.
    try {
        CoroutineRunner.call(CoroutineTasks(session, video, capture, block, seed, null, 9))
    } finally {
        // Only the video is deleted here, whether or not the upload succeeds; the capture file is
        // left in place.
        video.delete()
    }
    // Reached only after a successful upload, so a failed upload leaves both states set for a
    // retry.
    videoState.value = null
    captureState.value = null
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
 * The job above in the coroutine-lambda form submitVideo builds, the continuation not kept:
 * `ProofOfLifeSubmitJob(video, session, activity, capture, sessionState, captureState, the twelve
 * states of loadKycState with the profile fourth, null)` signs and sends the proof-of-life video
 * (LivenessVideoUpload kind 9), then loads the KYC state again.
 */
@Suppress("UNCHECKED_CAST")
class ProofOfLifeSubmitJob(
    video: File, session: SesionVida, activity: MainActivity, capture: File, videoState: MutableState<*>,
    captureState: MutableState<*>, kycResponse: MutableState<*>, busy: MutableState<*>, firstToggle: MutableState<*>,
    profile: Perfil, secondToggle: MutableState<*>, thirdToggle: MutableState<*>, firstSelection: MutableState<*>,
    secondSelection: MutableState<*>, lastToggle: MutableState<*>, firstExtra: MutableState<*>,
    secondExtra: MutableState<*>, thirdExtra: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Casts the untyped states once and captures everything for a later invoke.
     */
    private val job: suspend () -> Unit = {
        proofOfLifeSubmitJob(video, session, activity, capture, videoState as MutableState<Any?>,
            captureState as MutableState<Any?>, kycResponse as MutableState<KycRespuesta?>, busy as MutableState<Boolean>,
            firstToggle as MutableState<Boolean>, profile, secondToggle as MutableState<Boolean>,
            thirdToggle as MutableState<Boolean>, firstSelection as MutableState<Any?>, secondSelection as MutableState<Any?>,
            lastToggle as MutableState<Boolean>, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>,
            thirdExtra as MutableState<Any?>)
    }

    /**
     * The scope argument is ignored; the job runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = job()
}

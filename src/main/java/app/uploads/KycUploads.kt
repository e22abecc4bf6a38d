package app.uploads

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Ok
import java.io.File
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The upload that KycVideoUploadJob's document job runs through CoroutineRunner, in the
 * coroutine-lambda form it builds (`UploadTask(expediente, tipo, file, null, kind)`), the
 * continuation not kept: kind 17 sends the photo [file] of the document side [tipo] (frente,
 * reverso, pasaporte, selfie) to the identity file [expediente] (POST kyc/documents, as a JPEG
 * "archivo" part). Written from that call.
 */
class UploadTask(
    private val expediente: String,
    private val tipo: String,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> Ok {
    override suspend fun invoke(api: Api): Ok = when (kind) {
        17 -> api.documentoKyc(
            expediente.toRequestBody("text/plain".toMediaType()),
            tipo.toRequestBody("text/plain".toMediaType()),
            MultipartBody.Part.createFormData("archivo", file.name, file.asRequestBody("image/jpeg".toMediaType())),
        )
        else -> throw IllegalArgumentException("UploadTask: no upload $kind")
    }
}

/*
 * Turns a camera photo into a sticker and polls a verification status. capture reads the shared
 * zoom and pan states, maps the visible square back to source pixels, and builds the sticker on
 * the IO dispatcher. It then saves the result in the cache and hands the file to mediaBack.
 * pollStatus calls loadKycState every 5 s until the status is no longer pending.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Rect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.actions3.loadKycState
import app.chat.StickerBuilder
import app.support2.CoroutineRunner
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Tareas de la cámara de stickers:
 *  - capture: recorta la foto según el encuadre visible, genera el sticker y lo entrega desde la caché "camara".
 *  - pollStatus: reconsulta el estado cada 5 s mientras siga "recibida" o "procesando".
 */
class CameraStickerTask(
    private val source: ImageBitmap,
    private val cacheDir: Context,
    private val absFile: File,
    private val mediaBack: (File) -> Unit,
    private val scale: MutableFloatState,
    private val zoom: MutableFloatState,
    private val posX: MutableFloatState,
    private val posY: MutableFloatState,
    private val shape: MutableState<String>,
    private val flash: MutableState<Boolean>,
    private val counter: MutableState<String>,
    private val hint: MutableState<Any?>,
    private val status: MutableState<Boolean>,
) {
    suspend fun capture() {
        try {
            val S = scale.floatValue
            val minwh = minOf(source.width, source.height).toFloat()
            // base scales the shorter source side to the frame size S, so zoom 1 just covers the
            // frame; fit then applies the user zoom.
            val base  = S / minwh
            val fit   = base * zoom.floatValue
            val dw = source.width * fit
            val dh = source.height * fit
            val leftDp  = S / 2f - dw / 2f + posX.floatValue
            val topDp   = S / 2f - dh / 2f + posY.floatValue
            // Región de la imagen original que queda dentro del cuadro visible
            val cropX = (-leftDp / fit).roundToInt()
            // Dividing by fit turns frame units into source pixels. Example: S=300, source
            // 1200×800 and zoom 2 give fit 0.75, dw 900 and dh 600. With no pan, leftDp is -300
            // and topDp is -150, so cropX is 400, cropY is 200 and cropSize is 400, the centred
            // square.
            val cropY = (-topDp / fit).roundToInt()
            val cropSize = (S / fit).roundToInt()
            val region = Rect(cropX, cropY, cropX + cropSize, cropY + cropSize)
            val cap = counter.value.let { if (it.isBlank()) null else it }
            val webpBytes = withContext(
                Dispatchers.IO,
                StickerBuilder(absFile, flash.value, region, cap, cacheDir, shape.value),
            )
            // The source file is deleted only after the builder succeeds; on an exception it
            // stays.
            absFile.delete()
            val dir = File(cacheDir.cacheDir, "camara").apply { mkdirs() }
            val out = File(dir, "stk_${UUID.randomUUID()}.webp")
            webpBytes.copyTo(out)
            mediaBack(out)
        } catch (e: Exception) {
            // On any failure the message goes to hint and mediaBack is not called.
            hint.value = CoroutineRunner.errorMessage(e)
        } finally {
            // status is reset on both success and failure.
            status.value = false
        }
    }

    /** Reconsulta el estado cada 5 s mientras siga "recibida" o "procesando". */
    suspend fun pollStatus(
        orderId: String,
        kycStatus: MutableState<Any?>,
        kycReason: MutableState<Any?>,
        kycLoading: MutableState<Any?>,
        session: Perfil,
        kycError: MutableState<Any?>,
        kycRefreshing: MutableState<Any?>,
        main: MutableState<Any?>,
        retry: MutableState<Any?>,
        scale: MutableState<Any?>,
        zoom: MutableState<Any?>,
        posX: MutableState<Any?>,
        posY: MutableState<Any?>,
    ) {
        // Nothing is polled unless orderId is one of the two pending values.
        if (orderId !in listOf("recibida", "procesando")) return
        delay(5_000)
        while (true) {
            loadKycState(kycStatus, kycReason, kycLoading, session, kycError, kycRefreshing, main, retry, scale, zoom, posX, posY)
            // Stops once the reloaded estado leaves the pending values, also when kycStatus holds
            // no KycRespuesta and the safe cast yields null.
            if ((kycStatus.value as? KycRespuesta)?.estado?.estado !in listOf("recibida", "procesando")) return
            delay(5_000)
        }
    }
}

// Stand-in for the camera device behind the CameraX stand-ins (androidx.camera.*): what the lens
// "sees" is one image, handed out as preview, analysis frames, photos and video files.
package standin.camera

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream

object CameraImage {
    /** The picture in front of the camera; a mid-grey 640x480 frame while none is set. */
    @Volatile
    @JvmStatic
    var bitmap: Bitmap? = null

    @JvmStatic
    fun current(): Bitmap = bitmap ?: Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    /** The image's luma (Y) plane, one byte a pixel, rows of [Bitmap.getWidth] bytes. */
    @JvmStatic
    fun luma(image: Bitmap): ByteArray {
        val w = image.width
        val h = image.height
        val pixels = IntArray(w * h)
        image.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = ByteArray(w * h)
        for (i in pixels.indices) {
            val p = pixels[i]
            val y = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000
            out[i] = y.toByte()
        }
        return out
    }

    /** Writes the current image to [file] as a JPEG. */
    @JvmStatic
    fun writeJpeg(file: File) {
        FileOutputStream(file).use { current().compress(Bitmap.CompressFormat.JPEG, 94, it) }
    }
}

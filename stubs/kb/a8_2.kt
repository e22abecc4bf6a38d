package kb

import android.content.Context
import android.graphics.Bitmap
import app.support2.shareFile
import java.io.File

/**
 * Stand-in for the minified `kb.a8_2`: the app's sharing of an image it drew (the receipt's bitmap),
 * as its callers use it — `a(context, bitmap, fileName, title)` writes the bitmap as a PNG named
 * [fileName] into the cache (which the app's FileProvider exposes) and offers it through the share
 * sheet ([app.support2.shareFile]); a null title shares under "Compartir".
 */
object a8_2 {

    @JvmStatic
    fun a(context: Context, bitmap: Bitmap, fileName: String, title: String?) {
        val file = File(context.cacheDir, fileName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shareFile(context, file, title ?: "Compartir")
    }
}

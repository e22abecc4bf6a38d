package app.support2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/** Shares a drawn image (a receipt, an invitation's QR code) through the system share sheet. */
object ReceiptShare {

    /**
     * Writes [bitmap] as a PNG named [fileName] into the cache and offers it to other apps, with
     * [text] beside it when given. The file lies under the folder the app's FileProvider
     * (authority packageName + ".archivos") exposes, as the other shared files.
     */
    @JvmStatic
    fun share(context: Context, bitmap: Bitmap, fileName: String, text: String?) {
        val folder = File(context.cacheDir, "compartidos")
        folder.mkdirs()
        val file = File(folder, fileName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".archivos", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets this start from a context that is not an Activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

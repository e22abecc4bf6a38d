package app.actions2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares the invitation's QR [bitmap] as a PNG through the system share sheet, with [title] as its
 * subject. The image is written to the app's cache and handed out through the app's FileProvider
 * (authority packageName + ".archivos", as the media shares use). The callers tell their merged
 * lambdas apart by [kind]; the one they use shares the image.
 */
class ShareQrAction(
    private val context: Context,
    private val bitmap: Bitmap,
    private val title: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val file = File(context.cacheDir, "invitacion_qr.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".archivos", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, "Compartir QR").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

package app.chat.ui

import android.content.Context
import android.content.Intent

/** Shares the group's invitation [link] as text through the system share sheet, named by [title]. */
class ShareLinkAction(
    private val context: Context,
    private val title: String,
    private val link: String,
) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "Unase a \"$title\": $link")
        context.startActivity(Intent.createChooser(send, "Compartir enlace").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

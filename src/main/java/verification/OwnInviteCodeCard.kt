package verification

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.MisInvitaciones

/**
 * The invitations screen's card with the user's own invite code (InvitationScreenContent's first
 * card, built as `OwnInviteCodeCard(code, invitations, context, clipboard, message, kind, flag)`;
 * R8 had merged it into another lambda as its kind 12, and kind and flag are not kept). It shows the
 * code, copies it to the clipboard (telling so in [message], the screen's message line) and shares
 * it with the invitation link. Written from its call.
 */
class OwnInviteCodeCard(
    private val code: String,
    private val invitations: MisInvitaciones,
    private val context: Context,
    private val clipboard: ClipboardManager,
    private val message: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        Text("Su código de invitación", color = app.ui3.PaletteColors.palette().textSecondary)
        Text(code, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = {
                clipboard.setText(AnnotatedString(code))
                (message as MutableState<String?>).value = "Código copiado."
            }) { Text("Copiar el código") }
            TextButton(onClick = {
                val text = listOfNotNull("Mi código de invitación: $code", invitations.enlace).joinToString("\n")
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(send, "Compartir").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text("Compartir") }
        }
    }

    /** Called as a composable lambda is: the column scope, the composer and the changed bits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (content as Any as Function2<Any?, Int, Any?>).invoke(p2, 0)
}

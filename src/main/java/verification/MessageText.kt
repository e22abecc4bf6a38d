/*
 * Draws the current message inside a padded column. Kind 0 shows only the message. Any other kind
 * first adds a muted note saying that only the listed phones can sign payments.
 */
package verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ItemComposables
import app.ui3.PaletteColors as PaletteHolder

class MessageText(
    private val messageText: MutableState<String?>,
    private val kind: Int
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            // Every value other than 0 takes the else branch, not just 1.
            if (kind == 0) {
                ItemComposables.SectionHeader(messageText.value)
            } else {
                Text(
                    text = "Solo estos telefonos pueden firmar pagos. Si no reconoce uno, quitelo y cambie su clave.",
                    color = PaletteHolder.palette().mutedText
                )
                // The message is drawn in both branches and always comes after the note.
                ItemComposables.SectionHeader(messageText.value)
            }
        }
    }
}

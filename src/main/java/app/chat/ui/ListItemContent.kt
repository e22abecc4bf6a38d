/*
 * Renders one row of a lazy list in one of two layouts, chosen by kind. Kind 0 reads items as
 * Contacto values and extra as a ChatSender. Any other kind reads items as Articulo values, extra
 * as a CoroutineScope and onClick as a MutableState. The untyped fields are cast inside invoke, so
 * a caller that passes types that don't match kind gets a ClassCastException during composition.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sticker.LocalAppTypography
import app.sticker.Text
import app.ui3.PaletteHolder
import com.galbelia.app.datos.Articulo
import com.galbelia.app.datos.Contacto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n4.k_2.Companion as ButtonStyle
import org.json.JSONObject
import app.chat.ui.ChatViewModel as ChatSender

class ListItemContent(
    private val items: List<*>,
    private val extra: Any,
    private val onClick: Any,
    private val kind: Int,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        if (this.kind == 0) {
            val contacto = this.items[index] as Contacto
            val sender = this.extra as ChatSender
            // The contact's uuid, torokey and display name go into one JSONObject under the
            // "contacto" key. onClick runs only after enqueueMessage returns, so a throw there
            // skips the callback.
            val action = {
                val extras = arrayOf<Pair<*, *>>(
                    Pair(
                        "contacto",
                        JSONObject()
                            .put("usuario_uuid", contacto.usuarioUuid)
                            .put("torokey", contacto.torokey)
                            .put("nombre", contacto.nombreMostrar),
                    ),
                )
                sender.enqueueMessage("contacto", null, null, buildPayload(*extras))
                (this.onClick as () -> Unit)()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .clickable(onClick = action)
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Comparing verificado with true makes a null flag count as unverified.
                VerifiedAvatar(
                    uuid = contacto.avatarUuid,
                    name = contacto.nombreMostrar,
                    sizeDp = 42f,
                    verified = contacto.verificado == true,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(text = contacto.nombreMostrar, fontWeight = ButtonStyle.S)

                    // A null torokey becomes empty, so the row shows a bare "@" rather than
                    // "@null".
                    var torokeyText: String? = contacto.torokey
                    if (torokeyText == null) {
                        torokeyText = ""
                    }

                    Text(
                        text = "@" + torokeyText,
                        color = PaletteHolder.palette().k,
                        style = LocalAppTypography.current.l,
                    )
                }
            }
        } else {
            val articulo = this.items[index] as Articulo
            val scope2 = this.extra as CoroutineScope
            val selectedArticle = this.onClick as MutableState<Any?>
            // A tap on an article with a null uuid does nothing. Each other tap launches its own
            // coroutine, so quick repeated taps can start several loadArticle calls at once.
            val action: () -> Unit = {
                val articuloUuid = articulo.uuid
                articuloUuid?.let {
                    scope2.launch {
                        loadArticle(articulo, articuloUuid, selectedArticle, 0)
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .clickable(onClick = action)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                // A null title is shown as an empty line, so the row keeps its height.
                var titulo: String? = articulo.titulo
                if (titulo == null) {
                    titulo = ""
                }

                Text(text = titulo, fontWeight = ButtonStyle.T)

                val resumen = articulo.resumen
                // The summary line appears only when resumen has at least one non-whitespace
                // character, so "  " adds no line.
                if (resumen != null && !resumen.isBlank()) {
                    Text(
                        text = articulo.resumen,
                        color = PaletteHolder.palette().k,
                        style = LocalAppTypography.current.k,
                    )
                }
            }
            // Show is emitted after the clickable Column, not inside it, so it is outside that tap
            // target.
            Show(
                iconResId = null,
                rotation = 0.0f,
                tint = PaletteHolder.palette().q,
            )
        }
    }
}

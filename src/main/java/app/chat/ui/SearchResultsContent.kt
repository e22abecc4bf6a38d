/*
 * Fills a lazy list with search results. The matching chats come first under a "Chats" header,
 * then the matching messages under "Mensajes", and a section with no results gets no header. Each
 * row calls Conversation for its chat uuid through navController, cast to w6.v_2.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui3.Conversation
import app.ui3.appColors
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje

/**
 * The chat search's results, written from its call (ChatLambda case 1:
 * `SearchResultsContent(messageResults, chatResults, navController, query, 1)`): the chats that
 * match first, then the messages; a tap opens the chat. kind only tells the merged copies apart.
 */
class SearchResultsContent(
    private val messageResults: List<*>,
    private val chatResults: List<*>,
    private val navController: NavHostController,
    private val query: String,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Copies both lists, so the item counts and the index lookups in the item lambdas read the
        // same contents.
        val chats = chatResults.toList()
        val messages = messageResults.toList()
        if (chats.isNotEmpty()) {
            scope.item { Header("Chats") }
            scope.items(chats.size) { index ->
                val chat = chats[index] as ChatResumen
                // A chat without a titulo falls back to otroTorokey, and to an empty title when
                // that is null too.
                Row(chat.titulo ?: chat.otroTorokey.orEmpty(), null, chat.chatUuid)
            }
        }
        if (messages.isNotEmpty()) {
            scope.item { Header("Mensajes") }
            scope.items(messages.size) { index ->
                val mensaje = messages[index] as Mensaje
                // The subtitle is always null here, so the row's second text line is never drawn.
                Row(mensaje.contenido.orEmpty(), null, mensaje.chatUuid)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Header(text: String) {
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = appColors().textMuted, style = MaterialTheme.typography.labelLarge)
    }

    @androidx.compose.runtime.Composable
    private fun Row(title: String, subtitle: String?, chatUuid: String?) {
        Column(
            Modifier.fillMaxWidth()
                .clickable { chatUuid?.let { (navController as w6.v_2).C(Conversation(it)) } }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // Long titles are cut to two lines with an ellipsis.
            Text(title, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (subtitle != null) Text(subtitle, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/*
 * Draws the head of another person's profile as one lazy-list item. WalletContentLambda holds the
 * profile, shown name, scope, navigator and state holders, and its invoke runs a composable lambda
 * that passes the whole holder to ProfileHead. ProfileHead lays out a centred column of the
 * avatar, the name, and the optional key and bio, followed by a row holding the Chat button. The
 * chat action is built from the holder's uuid, navigator, scope, busy and error; notice is kept
 * but not read here.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.ui.DirectChatAction
import app.ui3.ItemComposables
import app.ui3.appColors
import com.galbelia.app.datos.PerfilOtro
import kotlinx.coroutines.CoroutineScope

/**
 * The head of another person's profile (ProfileScreenContent's first item): the avatar with the
 * verified badge, the shown [nombre], the key and the bio, and the "Chat" action, which opens the
 * direct chat with [uuid] ([busy] set while it opens, [error] given a failure). Written from its
 * call in ProfileScreenContent; [notice] is the profile's notice line, drawn by the sections.
 */
class WalletContentLambda(
    @JvmField val profile: PerfilOtro,
    @JvmField val nombre: String,
    @JvmField val scope: CoroutineScope,
    @JvmField val uuid: String,
    @JvmField val navigator: w6.v_2,
    @JvmField val context: Context,
    @JvmField val busy: MutableState<*>,
    @JvmField val notice: MutableState<*>,
    @JvmField val error: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Captures this instance so that ProfileHead reads every field from one holder instead of
     * taking separate parameters.
     */
    private val content: @Composable () -> Unit = { ProfileHead(this) }

    /**
     * Ignores the LazyItemScope and the caller's changed bits. On the JVM a composable lambda is a
     * function of (Composer, changed), so the body is invoked with changed set to 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}

@Composable
private fun ProfileHead(head: WalletContentLambda) {
    val profile = head.profile
    val colors = appColors()
    Column(
        Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge shows only when verificado is exactly true, so a null flag draws the avatar
        // unverified.
        ItemComposables.avatar(profile.avatarUuid, head.nombre, 84f, profile.verificado == true, currentComposer, 0, 0)
        Spacer(Modifier.height(10.dp))
        Text(head.nombre, color = colors.text, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The key is drawn with an "@" prefix, for example "@abc", and only when it is non-null.
        profile.torokey?.let { Text("@$it", color = colors.textMuted, style = MaterialTheme.typography.bodyMedium) }
        // A null or blank bio such as "  " draws nothing, and its 6 dp top padding goes with it.
        profile.bio?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(top = 6.dp), color = colors.text, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Keyed on uuid, the same DirectChatAction is reused across recompositions until uuid
            // changes. It keeps the navigator, scope, busy and error it was first built with.
            val chat = remember(head.uuid) { DirectChatAction(head.uuid, head.navigator, head.scope, head.busy, head.error) }
            ItemComposables.actionButton(Icons.AutoMirrored.Filled.Chat, "Chat", 0L, 0f, chat, currentComposer, 0, 12)
        }
    }
}

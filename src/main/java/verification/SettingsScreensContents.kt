@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.ContentSlot

/**
 * ChatScreenLambda's last variant button content: its action (ActionLambda2's kind 10) checks that
 * the two keys typed match before it goes on, so the text confirms. Written from that call.
 */
val confirmContent = run {
    val content: @Composable RowScope.() -> Unit = { Text("Confirmar") }
    ContentSlot(-1648229241, content, false)
}

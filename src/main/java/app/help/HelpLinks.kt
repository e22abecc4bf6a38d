package app.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The help button's content that ButtonContentLambda's kind 4 reads as `HelpLinks.helpIconContent`
 * (a TextButton's content): the help icon. Written from its name.
 */
object HelpLinks {
    private val help: @Composable RowScope.() -> Unit = { Icon(Icons.AutoMirrored.Filled.HelpOutline, contentDescription = "Ayuda") }

    @JvmField
    val helpIconContent = w2.c_2(1210060001, help, false)
}

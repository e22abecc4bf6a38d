package app.actions3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import android.graphics.BitmapFactory
import java.io.File
import app.content.ContentSlot

/**
 * The identity-check screens' members as the decompiled Kotlin calls them (`KycScreens.x` and
 * `KycScreensKt.x`; KycScreensKt is a multifile facade that Kotlin cannot name, so
 * DosfaSetupLambda imports this object under both names), in the composer-passing form: a
 * composable lambda is compiled to invoke(Composer, Int), so it runs with the caller's composer.
 * Written from those calls.
 */
object KycScreens {
    /**
     * The list of identity items (a row per item, its text), with a tap on a row ([onSelect]) and
     * its removal ([onRemove]), then the add ([onAdd]) and continue ([onContinue]) buttons.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun KycItemList(items: List<*>?, onSelect: Function1<Any?, Unit>?, onRemove: Function1<Any?, Unit>?, onAdd: Function0<Unit>?, onContinue: Function0<Unit>?, composer: Composer?, changed: Int) {
        val list: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items.orEmpty().forEach { item ->
                    Row(Modifier.fillMaxWidth()) {
                        Text(item.toString(), Modifier.weight(1f).clickable { onSelect?.invoke(item) }.padding(vertical = 12.dp))
                        TextButton(onClick = { onRemove?.invoke(item) }) { Text("Quitar") }
                    }
                }
                if (onAdd != null) TextButton(onClick = onAdd) { Text("Agregar") }
                if (onContinue != null) TextButton(onClick = onContinue) { Text("Continuar") }
            }
        }
        (list as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /**
     * A captured file under its title: the image, then retake ([onRetake]), delete ([onDelete]) and
     * use ([onUse]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun KycFileView(title: String, file: File, onRetake: Function0<Unit>, onDelete: Function0<Unit>, onUse: Function0<Unit>, composer: Composer?, changed: Int) {
        val view: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title)
                val bitmap = remember(file) { BitmapFactory.decodeFile(file.path) }
                if (bitmap != null) Image(bitmap.asImageBitmap(), contentDescription = title, modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp))
                Row {
                    TextButton(onClick = onRetake) { Text("Repetir") }
                    TextButton(onClick = onDelete) { Text("Borrar") }
                    TextButton(onClick = onUse) { Text("Usar") }
                }
            }
        }
        (view as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** The flow's progress bar (ComposeLambda kind 0): [progress] from 0 to 1 across the width. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ProgressBar(progress: Float, composer: Composer?, changed: Int) {
        val bar: @Composable () -> Unit = { LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth()) }
        (bar as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }

    /** The restart button's text (ProfileVerificationStep's TextButton, RestartKycAction). */
    private val restartText: @Composable RowScope.() -> Unit = { Text("Reiniciar verificacion") }
    @JvmField val restartButtonContent = ContentSlot(1240010001, restartText, false)
}

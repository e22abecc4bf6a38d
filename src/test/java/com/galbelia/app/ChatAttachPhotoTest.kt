package com.galbelia.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In a JVM of its own: a photo picked from the attach sheet is sent to the chat as an image. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachPhotoTest : ChatTestBase() {

    @Test
    fun aPickedPhotoIsSent() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta)
        val foto = File(activity.cacheDir, "foto.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        tapDescribed("Adjuntar")
        idleUntil { "Compartir" in shown() }
        // The sheet's first button is the gallery's.
        val sheet = windows().first { w -> nodes(w).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Compartir" } } }
        nodes(sheet, merged = true).filter { SemanticsProperties.Role in it.config && SemanticsActions.OnClick in it.config }
            .minBy { it.boundsInWindow.left }.config[SemanticsActions.OnClick].action!!()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker hands back a content:// link to the photo, as the app's own FileProvider gives one.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(activity.packageManager.resolveContentProvider("com.galbelia.app.archivos", PackageManager.GET_META_DATA)!!)
        val link = FileProvider.getUriForFile(activity, "com.galbelia.app.archivos", foto)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(link))
        // The photo's preview, then the sheet of files to send.
        tap("Enviar")
        idleUntil { "Enviar archivo" in shown() }
        tap("Enviar")
        idleUntil { serverMessages().any { it.tipo == "imagen" } }
        assertEquals(1, serverMessages().count { it.tipo == "imagen" && it.archivoUuid != null })
    }
}

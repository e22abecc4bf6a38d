package com.galbelia.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In a JVM of its own: a photo picked from the attachment menu's gallery card is sent to the chat as an image. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachPhotoTest : ChatTestBase() {

    @Test
    fun aPickedPhotoIsSent() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta)
        val foto = File(activity.cacheDir, "foto.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        tapDescribed("Adjuntar")
        tap("Galeria")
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

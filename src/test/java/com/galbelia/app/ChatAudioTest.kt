package com.galbelia.app

import android.net.Uri
import app.chat.AppState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** In a JVM of its own: an audio message in a chat plays, and stops when tapped again. */
@RunWith(RobolectricTestRunner::class)
class ChatAudioTest : ChatTestBase() {

    @Test
    fun anAudioMessagePlaysAndStops() = withServerAndAccount { cuenta ->
        var audio = ""
        val activity = openChatWithBeto(cuenta) { chat ->
            val parte = MultipartBody.Part.createFormData("archivo", "nota.m4a", ByteArray(2048) { it.toByte() }.toRequestBody("audio/mp4".toMediaType()))
            audio = subirArchivo(parte, "chat".toRequestBody(), "3".toRequestBody()).uuid!!
            enviarMensaje(chat, mapOf("tipo" to "audio", "archivo_uuid" to audio, "duracion_seg" to 3))
        }
        // Robolectric's MediaPlayer plays what it is told of: three seconds at the file's address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(AppState.mediaUrl(audio))), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Its length, in minutes and seconds.
        assertTrue(shown().toString(), "0:03" in shown())
        tapDescribed("Reproducir")
        tapDescribed("Pausar")
        idleUntil { windows().flatMap { nodes(it, merged = true) }.any { description(it) == "Reproducir" } }
        assertTrue(windows().flatMap { nodes(it, merged = true) }.any { description(it) == "Reproducir" })
    }
}

package com.galbelia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The start command (README): `mvn test -Dtest=AppStart`. Robolectric creates GalbeLiaApp and
 * MainActivity as Android does, with the stand-in server running, once from the launcher and once
 * from a `galbelia://` invite link; each time it prints the texts of the screen and writes a
 * screenshot to target/start/. A way to run the app, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = StandInServer.start(Integer.getInteger("standin.port", 0))
        AppState.baseUrl = server.baseUrl()
        println("stand-in server: " + server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            startProviders()
            show("launcher", Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java))
            show("invite-link", Intent(Intent.ACTION_VIEW, Uri.parse("galbelia://i/ABCD-2345")).setClass(app, MainActivity::class.java))
        } finally {
            server.stop()
        }
    }

    private fun show(name: String, intent: Intent) {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val decor = controller.get().window.decorView
        println("== $name: " + texts(decor).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
        controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> =
        (if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(false).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        } else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}

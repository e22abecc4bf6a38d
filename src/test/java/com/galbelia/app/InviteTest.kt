package com.galbelia.app

import android.content.Intent
import android.net.Uri
import app.chat.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): an invite link opened with a session. */
@RunWith(RobolectricTestRunner::class)
class InviteTest : ActivityTestBase() {

    @Test
    fun anInviteLinkOpensTheInviteScreenWithItsCode() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("galbelia://i/ab-cd-ef")))
        idleUntil { "ABCDEF" in texts(activity) }

        assertTrue(texts(activity).toString(), "Invitar a Mensajero" in texts(activity) && "ABCDEF" in texts(activity))
    }
}

package com.galbelia.app

import app.ui3.Usuario
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a direct chat's header opens the other person's profile. */
@RunWith(RobolectricTestRunner::class)
class ChatProfileTest : ChatTestBase() {

    @Test
    fun theHeaderOpensThePersonsProfile() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta)
        tap("Beto")
        idleUntil { activity.getViewModel().navigator.current == Usuario(chat) && shown().any { "beto" in it } }
        assertTrue(shown().toString(), activity.getViewModel().navigator.current == Usuario(chat) && shown().any { it.contains("@beto") || it == "beto" })
    }
}

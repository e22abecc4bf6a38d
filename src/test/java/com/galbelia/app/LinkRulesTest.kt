/*
 * Tests MainActivity.handleIntent on deep links and notification extras, plus the sign-up and
 * log-in checks, the outgoing message queue, the summary cursor, message and ticket paging,
 * log-out cleanup and opening a chat. Most tests call the app's functions directly and hand them
 * Compose state holders, then read the results from those holders. Routes come from the
 * navigator's current entry and the back stack's size. A size that stays the same after an intent
 * is how a refused link shows. Most tests use withServerAndAccount and signedIn, which write the
 * account's tokens into the shared AppState session. Tests that clear that session do it to make
 * the next call fail.
 */
package com.galbelia.app

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.actions2.ChatSuspendTask
import app.actions2.RegistroSubmit
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.ChatSettings
import app.chat.EventoMensajeNuevo
import app.chat.Pendiente
import app.chat.PendingSender
import app.chat.SummarySync
import app.chat.ui.loadMessagesPage
import app.help.loadMoreTickets
import app.ui3.Conversation
import app.ui3.JoinGroupCode
import app.ui3.NotebookAccount
import app.ui3.SendRequest
import app.ui3.SessionManager
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Pagina
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.Resumen
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.TicketResumen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nav.AppNavigator
import nav.Invite
import nav.Welcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules of links and notifications (MainActivity.handleIntent), sign-up and log-in, and the
 * support list's paging. Routes are read off the navigator's back stack, so no test needs a redraw.
 */
@RunWith(RobolectricTestRunner::class)
class LinkRulesTest : ActivityTestBase() {

    /**
     * Builds the ACTION_VIEW intent that Android delivers when a link is opened.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    private fun MainActivity.current() = getViewModel().navigator.current

    /**
     * The back stack's size is compared before and after an intent to show that the intent pushed
     * nothing.
     */
    private fun MainActivity.depth() = getViewModel().navigator.backStack.size

    /**
     * Writes the account's access and refresh tokens into the shared session without any UI. From
     * then on, everything that reads AppState.session acts as this account.
     */
    private fun signedIn(cuenta: com.galbelia.app.datos.RespuestaIngreso) {
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
    }

    @Test
    fun paymentAndGroupLinksAndNotificationsNeedASession() {
        // There is no withServerAndAccount and so no session: the app opens on Welcome.
        val activity = start()
        assertEquals(Welcome, activity.current())
        activity.handleIntent(view("galbelia://pagar?torokey=ana"))
        activity.handleIntent(view("https://galbelia.example/g/AbCdEfGhIjKlMnOpQrStUv"))
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "soporte"))
        // Without a session, a payment link, a group link and a notification are each dropped. The
        // stack keeps its single Welcome entry.
        assertEquals(1, activity.depth())
        assertEquals(Welcome, activity.current())
    }

    @Test
    fun aPaymentLinkOpensTheSendFormWithItsCheckedFieldsAndABadOneOpensNothing() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val activity = start()
        // The handle "ana.b" comes out upper-cased as "ANA.B". The note passes through unchanged.
        activity.handleIntent(view("galbelia://pagar?torokey=ana.b&monto=12.5x&activo=usdtether12345&nota=Almuerzo"))
        // An invalid amount is dropped, not the link; the asset is upper-cased and cut to 12.
        assertEquals(SendRequest(destinatarioTorokey = "ANA.B", monto = null, activo = "USDTETHER123", nota = "Almuerzo"), activity.current())
        // A well-formed decimal amount is kept exactly as the text given.
        activity.handleIntent(view("galbelia://pagar?torokey=ana&monto=1500.25"))
        assertEquals("1500.25", (activity.current() as SendRequest).monto)
        // Recorded so the next, refused link can be shown to push nothing.
        val depth = activity.depth()
        // A payment link with a bad handle opens nothing, not even the group its text might look like.
        activity.handleIntent(view("galbelia://pagar?torokey=ab&x=AbCdEfGhIjKlMnOpQrStUv"))
        assertEquals(depth, activity.depth())
        // A bare handle is read as a payment request to it.
        assertEquals("ANA.B", AppHelpers.parsePaymentLink(" @ana.b ")!!.toroKey)
        // A handle with a space inside is not read as a payment link at all.
        assertNull(AppHelpers.parsePaymentLink("@a b"))
    }

    @Test
    fun aGroupLinkOpensTheGroupByItsFirst22Characters() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val activity = start()
        // The web form: the /g/ path followed by exactly 22 characters.
        activity.handleIntent(view("https://galbelia.example/g/AbCdEfGhIjKlMnOpQrStUv"))
        assertEquals(JoinGroupCode("AbCdEfGhIjKlMnOpQrStUv"), activity.current())
        activity.handleIntent(view("galbelia://g/ZyXwVuTsRqPoNmLkJiHgFeDcBa"))
        // A 26-character code keeps only its first 22, so ZyXwVuTsRqPoNmLkJiHgFeDcBa becomes
        // ZyXwVuTsRqPoNmLkJiHgFe.
        assertEquals(JoinGroupCode("ZyXwVuTsRqPoNmLkJiHgFe"), activity.current())
        val depth = activity.depth()
        // 21 characters is one short, so nothing is pushed.
        activity.handleIntent(view("galbelia://g/AbCdEfGhIjKlMnOpQrStU"))
        assertEquals(depth, activity.depth())
    }

    @Test
    fun anInviteCodeIsCleanedAndWithASessionOpensInvite() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val activity = start()
        activity.handleIntent(view("galbelia://i/ab-cd-ef"))
        // Hyphens are removed and letters upper-cased, so "ab-cd-ef" is stored as "ABCDEF" in
        // ChatSettings.inviteCode. Invite is then opened.
        assertEquals("ABCDEF", ChatSettings.inviteCode.value)
        assertEquals(Invite, activity.current())
        // By path on a web link too.
        activity.handleIntent(view("https://galbelia.example/i/wxyz"))
        assertEquals("WXYZ", ChatSettings.inviteCode.value)
        // Twenty characters without hyphens are too many: the code is not kept and nothing opens.
        val depth = activity.depth()
        activity.handleIntent(view("galbelia://i/ABCDEFGHIJKLMNOPQRST"))
        // The earlier code "WXYZ" survives the refused one.
        assertEquals("WXYZ", ChatSettings.inviteCode.value)
        assertEquals(depth, activity.depth())
    }

    @Test
    fun aNotificationOpensItsDestinationAndOneWithoutItsUuidOpensNothing() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val activity = start()
        val depth = activity.depth()
        // A ticket destination that carries only abrir_chat and no abrir_uuid pushes nothing.
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "ticket").putExtra("abrir_chat", "c1"))
        assertEquals(depth, activity.depth())
        // A ledger destination with abrir_uuid opens that person's NotebookAccount.
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "cuaderno").putExtra("abrir_uuid", "u1"))
        assertEquals("u1", (activity.current() as NotebookAccount).usuario)
        // An unknown destination falls back to the chat, when there is one.
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "otro").putExtra("abrir_chat", "c1"))
        assertEquals("c1", (activity.current() as Conversation).chat)
    }

    @Test
    fun theSignUpFormReportsItsFirstProblemAndPassesWithOnlyOptionalPoliciesLeft() {
        val context = RuntimeEnvironment.getApplication()
        val torokey = mutableStateOf("ana")
        val clave = mutableStateOf("Clave123")
        val confirmar = mutableStateOf("Clave12345")
        val fecha = mutableStateOf("01/05/1990")
        val politicas = mutableStateListOf(Politica(uuid = "p1", obligatoria = true), Politica(uuid = "p2", obligatoria = null))
        val aceptadas = mutableStateListOf<String>()
        val error = mutableStateOf<String?>(null)
        val exito = mutableStateOf<Boolean?>(null)
        // A cancelled scope: the registration request itself never starts.
        val submit = RegistroSubmit(politicas, CoroutineScope(Job().apply { cancel() }), torokey, clave, confirmar, fecha, aceptadas, error, exito,
            context, AppNavigator(context), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""))
        // Each submit reports only the first failing rule. Fixing the rules one at a time walks
        // through five messages in order. First, "ana" has 3 of the 4 required characters. Then
        // "Clave123" has 8 of 10. Then the two keys differ. Then the date "01/05/1990" fails,
        // while "1990-05-01" passes. Last, the mandatory policies are not accepted.
        submit(); assertEquals("El ToroKey debe tener al menos 4 caracteres", error.value)
        torokey.value = "anab"
        submit(); assertEquals("La clave debe tener al menos 10 caracteres", error.value)
        clave.value = "Clave12345x"
        submit(); assertEquals("Las claves no coinciden", error.value)
        confirmar.value = "Clave12345x"
        submit(); assertEquals("Fecha de nacimiento invalida (AAAA-MM-DD)", error.value)
        fecha.value = "1990-05-01"
        submit(); assertEquals("Debe aceptar las autorizaciones obligatorias", error.value)
        // While any check fails, exito stays null.
        assertNull(exito.value)
        // Only p1 is obligatoria. p2, whose obligatoria is null, counts as optional, so accepting
        // p1 alone is enough.
        aceptadas.add("p1")
        submit()
        assertNull(error.value)
        // Every check passes: error goes back to null and exito is true, even though the scope is
        // cancelled.
        assertEquals(true, exito.value)
    }

    @Test
    fun aLogInAsksForTheSecondFactorQuietlyFirstAndReportsAWrongOne() = withServerAndAccount { cuenta ->
        val task = ChatSuspendTask()
        val nav = AppNavigator(RuntimeEnvironment.getApplication())
        // The spaces around the login are kept in the value passed in.
        val login = mutableStateOf(" ana ")
        val clave = mutableStateOf("Otra12345678")
        val codigo = mutableStateOf("")
        // loading starts out true, so the asserts below show that login sets it back to false.
        val loading = mutableStateOf(true)
        val requiere = mutableStateOf(false)
        val mensaje = mutableStateOf<String?>(null)
        // A wrong key gives a message, ends loading, asks for no second factor and leaves no
        // session.
        runBlocking { task.login(nav, login, clave, codigo, loading, requiere, mensaje) }
        assertEquals("Usuario o clave incorrectos", mensaje.value)
        assertFalse(loading.value)
        assertFalse(requiere.value)
        assertFalse(AppState.session.isLoggedIn())

        turnOnSecondFactor(cuenta)
        mensaje.value = null
        clave.value = "Clave1234"
        // With the second factor on, the first login leaves mensaje null and only sets requiere:
        // the code is asked for without any error showing.
        runBlocking { task.login(nav, login, clave, codigo, loading, requiere, mensaje) }
        assertTrue(requiere.value)
        assertNull(mensaje.value)
        // A code that is not digits is refused with its own message, and no session is kept.
        codigo.value = "abc"
        runBlocking { task.login(nav, login, clave, codigo, loading, requiere, mensaje) }
        assertEquals("Codigo de verificacion incorrecto", mensaje.value)
        assertFalse(AppState.session.isLoggedIn())
    }

    /** Turns on Ana's authenticator-app check on the server, then leaves the app signed out. */
    private fun turnOnSecondFactor(cuenta: com.galbelia.app.datos.RespuestaIngreso) {
        signedIn(cuenta)
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        runBlocking {
            // configurarDosfa returns the secret, totp computes the current code from it, and
            // activarDosfa switches the check on using that code.
            api.activarDosfa(mapOf("codigo" to totp(api.configurarDosfa().secreto!!)))
        }
        // Cleared so the logins in the test start signed out.
        AppState.session.clear()
    }

    @Test
    fun moreTicketsAreAppendedWithoutRepeatsAndAFailedLoadHidesTheButton() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val pagina = runBlocking {
            listOf("Uno", "Dos", "Tres").forEach { api.crearTicket(mapOf("categoria" to "pagos", "asunto" to it, "descripcion" to "Detalle de $it")) }
            // The first page of Ana's tickets. The destructuring below expects them newest first:
            // Tres, Dos, Uno.
            api.tickets(null).data!!
        }
        val (tres, dos, uno) = pagina
        // The list holds "Uno" already and ends at "Tres": the next page brings "Dos" and "Uno" again.
        val tickets = mutableStateOf<List<TicketResumen>?>(listOf(uno, tres))
        val hasMore = mutableStateOf(true)
        // Only "Dos" is appended, because "Uno" is already in the list and is skipped. hasMore
        // turns false after this page.
        runBlocking { loadMoreTickets(tickets, hasMore) }
        assertEquals(listOf("Uno", "Tres", "Dos"), tickets.value!!.map { it.asunto })
        assertFalse(hasMore.value)

        // Without a session the next load fails. A failed load also sets hasMore to false, which
        // hides the "more" button.
        AppState.session.clear()
        hasMore.value = true
        runBlocking { loadMoreTickets(mutableStateOf(listOf(tres)), hasMore) }
        assertFalse(hasMore.value)
    }

    /** Ana's own group, with her session in the app; gives her Api and the group's uuid. */
    private fun anasGroup(cuenta: com.galbelia.app.datos.RespuestaIngreso): Pair<com.galbelia.app.datos.Api, String> {
        signedIn(cuenta)
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        // The group has no other members. The uuid of its chat is what the message calls below
        // take.
        return api to runBlocking { api.crearGrupo(mapOf("titulo" to "Casa", "miembros" to emptyList<String>())).chat!!.chatUuid!! }
    }

    /**
     * A queued text message in state "pendiente". The fields not passed in are null.
     */
    private fun pendiente(id: String, chat: String, texto: String) =
        Pendiente(id, chat, "texto", texto, null, null, null, null, null, null, 0L, "pendiente", null)

    @Test
    fun theSendQueueMarksARejectedMessageAndSendsTheNextButKeepsAllWhenOffline() = withServerAndAccount { cuenta ->
        val (_, grupo) = anasGroup(cuenta)
        // p1 holds only spaces. p2 is an ordinary text.
        ArchivosState.pendientes.value = listOf(pendiente("p1", grupo, "   "), pendiente("p2", grupo, "Hola"))
        runBlocking { withTimeout(10_000) { PendingSender().run() } }
        // p1 stays in the queue marked error, while p2 was sent and left the queue. A rejected
        // message does not stop the run.
        assertEquals(listOf("p1" to "error"), ArchivosState.pendientes.value.map { it.id to it.estado })
        assertEquals("El mensaje esta vacio", ArchivosState.pendientes.value.single().error)

        // While another run holds the queue, a second run leaves it alone.
        ArchivosState.pendientes.value = listOf(pendiente("p3", grupo, "Otra"))
        runBlocking {
            ArchivosState.mutex.lock()
            // The test holds ArchivosState.mutex itself. withTimeout makes the test fail instead
            // of hang if run waited on the lock rather than returning.
            try { withTimeout(5_000) { PendingSender().run() } } finally { ArchivosState.mutex.unlock() }
        }
        assertEquals("pendiente", ArchivosState.pendientes.value.single().estado)

        // Offline, the message goes back to waiting instead of failing.
        AppState.baseUrl = "http://127.0.0.1:9/"
        runBlocking { withTimeout(10_000) { PendingSender().run() } }
        // p3 stays pendiente and carries no error.
        assertEquals(listOf("p3" to "pendiente"), ArchivosState.pendientes.value.map { it.id to it.estado })
        // Empties the shared queue so no message is left for later runs.
        ArchivosState.pendientes.value = emptyList()
    }

    @Test
    fun theSummaryTakesItsFirstCursorAsABaselineAndAnnouncesLaterMessages() = withServerAndAccount { cuenta ->
        SummarySync.lastMessageAt = null
        SummarySync.lastMessageId = 0
        val antes = Resumen(mensajesNoLeidos = 7)
        SummarySync.summaryState.value = antes
        // Signed out: nothing is asked and the last summary stays.
        assertNull(runBlocking { SummarySync.refreshSummary() })
        assertEquals(antes, SummarySync.summaryState.value)

        val (api, grupo) = anasGroup(cuenta)
        val eventos = mutableListOf<Any>()
        // The Unconfined collector records AppState.events as each one is emitted, without waiting
        // on a dispatcher. The count is therefore up to date when refreshSummary returns.
        val escucha = CoroutineScope(Dispatchers.Unconfined).launch { AppState.events.collect { eventos += it } }
        try {
            runBlocking { api.enviarMensaje(grupo, mapOf("tipo" to "texto", "contenido" to "Uno")) }
            // The first refresh only stores ultimoMensajeEn as the baseline and announces nothing.
            val primero = runBlocking { SummarySync.refreshSummary() }!!
            assertEquals(primero.ultimoMensajeEn, SummarySync.lastMessageAt)
            assertTrue(eventos.none { it is EventoMensajeNuevo })
            // A short pause so the second message's time lies after the stored baseline.
            Thread.sleep(5)
            runBlocking { api.enviarMensaje(grupo, mapOf("tipo" to "texto", "contenido" to "Dos")) }
            runBlocking { SummarySync.refreshSummary() }
            // Exactly one EventoMensajeNuevo, for the message newer than the cursor.
            assertEquals(1, eventos.count { it is EventoMensajeNuevo })
        } finally {
            // Stops the collector so it does not outlive the test.
            escucha.cancel()
        }
    }

    @Test
    fun starredMessagesStartOverOnTheFirstPageAddNoRepeatsAndKeepTheListOnFailure() = withServerAndAccount { cuenta ->
        val (api, grupo) = anasGroup(cuenta)
        val ids = runBlocking {
            // Three messages are sent and each is starred. ids holds their ids in the order they
            // were sent.
            listOf("Uno", "Dos", "Tres").map { api.enviarMensaje(grupo, mapOf("tipo" to "texto", "contenido" to it)) }
                .onEach { api.destacar(it.uuid!!, mapOf("destacar" to true)) }.map { it.id!! }
        }
        val msgs = mutableStateListOf(Mensaje(uuid = "viejo"))
        val lastId = mutableStateOf<Long?>(null)
        val hasMore = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        // With a null cursor the load starts over. "viejo" is dropped and the list becomes the
        // three starred messages, newest first.
        runBlocking { loadMessagesPage(grupo, msgs, lastId, hasMore, error, loading, null) }
        assertEquals(ids.reversed(), msgs.map { it.id })
        // lastId becomes the oldest id, ids.first(), which is the cursor for the next page.
        assertEquals(ids.first(), lastId.value)
        assertFalse(hasMore.value)
        assertFalse(loading.value)

        // A page that overlaps the list adds nothing twice.
        runBlocking { loadMessagesPage(grupo, msgs, lastId, hasMore, error, loading, ids.last()) }
        assertEquals(ids.reversed(), msgs.map { it.id })

        // Without a session the call fails. error is set, the three messages and lastId 99 stay as
        // they were, and loading still ends.
        AppState.session.clear()
        lastId.value = 99L
        loading.value = true
        runBlocking { loadMessagesPage(grupo, msgs, lastId, hasMore, error, loading, null) }
        assertTrue(error.value != null)
        assertEquals(3, msgs.size)
        assertEquals(99L, lastId.value)
        assertFalse(loading.value)
    }

    @Test
    fun loggingOutForgetsTheAccountAndChatDraftsButKeepsOtherSettings() {
        val fondo = java.io.File.createTempFile("fondo", ".jpg")
        // A chat draft, the recent emojis, the app theme, and a chat theme whose background is the
        // temp file.
        ChatSettings.prefs.edit()
            .putString("borrador_c1", "hola").putString("emojis_recientes", "x").putString("tema_app", "oscuro")
            .putString("temas_chat", """{"c1": {"foto": "${fondo.path}"}}""").apply()
        SessionManager.perfil.value = Perfil(uuid = "u1")
        SummarySync.lastMessageId = 42
        val version = ChatSettings.themeVersion.intValue
        SessionManager.cerrarSesion()
        assertNull(SessionManager.perfil.value)
        assertEquals(0L, SummarySync.lastMessageId)
        // Of these keys, only tema_app remains after logging out.
        assertEquals(listOf("tema_app"), listOf("borrador_c1", "emojis_recientes", "tema_app", "temas_chat").filter { ChatSettings.prefs.contains(it) })
        // A chat's background photo is deleted with its theme.
        assertFalse(fondo.exists())
        assertEquals(version + 1, ChatSettings.themeVersion.intValue)
    }

    @Test
    fun aThreadLoaderReplacesTheListSortedAndFetchesAMissingTargetOnlyWhenNeeded() {
        val task = ChatSuspendTask()
        val loaded = mutableStateOf(false)
        val chats = mutableStateListOf(Mensaje(id = 9, uuid = "viejo"))
        val porId = compareBy<Mensaje> { it.id }
        // The page arrives with its ids in descending order. porId sorts them ascending.
        val pagina = Pagina(data = listOf(Mensaje(id = 2, uuid = "b"), Mensaje(id = 1, uuid = "a")))
        var segundas = 0
        // Counts how often the target had to be fetched apart from the page, and returns the
        // target "t".
        val ultimos: suspend (com.galbelia.app.datos.Api) -> Pagina<Mensaje> = { segundas++; Pagina(data = listOf(Mensaje(id = 0, uuid = "t"))) }
        // A failed first page leaves the list as it was.
        runBlocking { task.fetchChats(loaded, chats, "t", porId, { error("sin red") }, ultimos) }
        assertEquals(listOf("viejo"), chats.map { it.uuid })
        assertTrue(loaded.value)
        // The target on the page: no second call.
        runBlocking { task.fetchChats(loaded, chats, "b", porId, { pagina }, ultimos) }
        // The list is replaced and sorted: a (id 1), then b (id 2). "viejo" is gone.
        assertEquals(listOf("a", "b"), chats.map { it.uuid })
        assertEquals(0, segundas)
        // A missing target is fetched and appended after the sorted page.
        runBlocking { task.fetchChats(loaded, chats, "t", porId, { pagina }, ultimos) }
        // "t" goes after the sorted page even though its id 0 would sort first.
        assertEquals(listOf("a", "b", "t"), chats.map { it.uuid })
        // If that second call fails, the page alone stays and loading still ends.
        loaded.value = false
        runBlocking { task.fetchChats(loaded, chats, "t", porId, { pagina }, { error("sin red") }) }
        assertEquals(listOf("a", "b"), chats.map { it.uuid })
        assertTrue(loaded.value)
    }

    @Test
    fun openingAChatWithSomeoneNavigatesOnlyOnceItOpensAndAlwaysEndsTheSelection() = withServerAndAccount { cuenta ->
        signedIn(cuenta)
        val (_, betoUuid) = beto()
        val anaUuid = runBlocking { Red.api(AppState.baseUrl!!, AppState.http).perfil().usuario!!.uuid!! }
        val task = ChatSuspendTask()
        val nav = AppNavigator(RuntimeEnvironment.getApplication())
        val selecting = mutableStateOf(true)
        val mensaje = mutableStateOf<String?>(null)
        var abiertos = 0
        // The final lambda loads the opened chat's messages. The counter runs once, the navigator
        // lands on a Conversation and selecting ends.
        runBlocking { task.openChatThread(nav, betoUuid, selecting, mensaje, { abiertos++ }) { api, chat -> api.mensajes(chat, null) } }
        assertEquals(1, abiertos)
        assertTrue(nav.current is Conversation)
        assertFalse(selecting.value)
        // A chat with oneself is refused: the server's message shows and nothing opens.
        selecting.value = true
        // A chat with oneself is refused. The counter stays at 1, the back stack keeps its one
        // entry, and selecting still ends.
        runBlocking { task.openChatThread(nav, anaUuid, selecting, mensaje, { abiertos++ }) { api, chat -> api.mensajes(chat, null) } }
        assertEquals("No puede abrir un chat consigo mismo", mensaje.value)
        assertEquals(1, abiertos)
        assertEquals(1, nav.backStack.size)
        assertFalse(selecting.value)
    }
}

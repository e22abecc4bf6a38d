/*
 * Fills one caller-supplied mutable list with contacts or chat summaries fetched through
 * CoroutineRunner.execute, casting each result to the expected wrapper type. Every loader appends
 * to what the list already holds, and each request runs inside runCatching, so a failed call or a
 * failed cast is dropped silently.
 */
package app.chat.ui

import app.actions2.ApiCallCoroutine
import app.support2.ChatStore
import app.support2.CoroutineRunner
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Pagina

/**
 * destination is shared by all four loaders and changed in place, so calling several loaders in
 * turn mixes their results in one list, unless a successful loadChatResumes clears it.
 */
class ContactLoader(private val destination: MutableList<Any>) {

    // Failed requests are ignored and leave the destination untouched
    internal suspend fun loadFirstContacts() {
        runCatching {
            // A null data field becomes an empty list, so a successful reply without data adds
            // nothing.
            val lista = CoroutineRunner.execute(ApiCallCoroutine(29)) as Lista<Contacto>
            lista.data ?: emptyList()
        }.onSuccess { contacts ->
            destination.addAll(contacts)
        }
    }

    /**
     * The filter keeps contacts whose bloqueado is false or null and drops only those set to true.
     */
    internal suspend fun loadUnblockedContacts() {
        runCatching {
            val lista = CoroutineRunner.execute(ApiCoroutine(0)) as Lista<Contacto>
            lista.data ?: emptyList()
        }.onSuccess { contacts ->
            destination.addAll(contacts.filter { it.bloqueado != true })
        }
    }

    internal suspend fun loadBlockedFilteredContacts() {
        runCatching {
            val lista = CoroutineRunner.execute(ApiCoroutine(3)) as Lista<Contacto>
            lista.data ?: emptyList()
        }.onSuccess { contacts ->
            destination.addAll(contacts.filter { it.bloqueado != true })
        }
    }

    // Shows cached chats first, then replaces them with the fetched page
    internal suspend fun loadChatResumes() {
        ChatStore.loadChats(false)?.let { cached ->
            destination.addAll(cached)
        }
        runCatching {
            val pagina = CoroutineRunner.execute(ApiCoroutine(5)) as Pagina<ChatResumen>
            pagina.data ?: emptyList()
        }.onSuccess { chats ->
            val fresh = chats.filter { it.bloqueado != true }
            // Clearing also removes anything added to the list before this call, not just the
            // cached chats; if the fetch fails, the cached chats remain.
            destination.clear()
            destination.addAll(fresh)
        }
    }
}

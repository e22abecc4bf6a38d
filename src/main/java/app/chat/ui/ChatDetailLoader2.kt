/*
 * Runs one of five coroutine bodies chosen by caseIndex against one ChatViewModel. Cases 0 and 1
 * both write viewModel.messages and call refreshPending: case 0 passes true after using the cache,
 * and case 1 passes false after merging a fetched page. Cases 2 and 3 collect through
 * ChatFlowCollector with indices 1 and 2, and every other index refreshes on a timer.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Pagina
import app.chat.AppState
import app.chat.ArchivosState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ChatDetailLoader2(

	private val caseIndex: Int,
	completion: Continuation<Any?>?,
	private val viewModel: ChatViewModel

) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {

		when (caseIndex) {

			0 -> {

				// Show locally cached messages while nothing has been loaded yet
				val cached = withContext(Dispatchers.IO, LoadCachedMessages(viewModel, null, 0))

				// Both tests matter: a cache hit never replaces a list that is already filled, for
				// example by a page that case 1 merged first.
				if (cached.isNotEmpty() && viewModel.messages.isEmpty()) {

					viewModel.messages = cached

					viewModel.refreshPending(true)

				}

			}

			1 -> {

				val flow = viewModel.uiState

				try {

					// Chat details first, then the first page of messages
					val detalle = kb.d8_2.a(ChatFetchTask(viewModel)::fetchChat)

					flow.value = flow.value.copy(detalle = detalle)

					viewModel.watchAccounts(0L)

					val pagina = kb.d8_2.a(ChatFetchTask(viewModel)::fetchMensajes)

					// Merges into the current list, which may still hold cached messages from case
					// 0, instead of replacing it.
					viewModel.messages = ChatViewModel.mergeMessages(viewModel.messages, pagina.data ?: emptyList(), true)

					// hayMas is true only when the page carries a non-null cursor.
					flow.value = flow.value.copy(hayMas = pagina.cursor != null)

					viewModel.refreshPending(false)

					viewModel.notifyNewMessages(pagina.data ?: emptyList())

					// This is launched as its own coroutine on viewModelScope, so this body
					// returns without waiting for it.
					viewModel.viewModelScope.launch { ChatFetchTask(viewModel).leerChatSafe() }

				} catch (exception: Exception) {

					// The error is only shown when there is nothing else to display
					flow.value = flow.value.copy(
						cargando = false,
						error = if (viewModel.messages.isEmpty()) kb.d8_2.c(exception) else null)

				}

			}

			2 -> {

				AppState.events.collect(ChatFlowCollector(1, viewModel))

			}

			3 -> {

				ArchivosState.state.collect(ChatFlowCollector(2, viewModel))

			}

			else -> {

				// Periodic refresh every 4 seconds
				while (true) {

					// delay throws when the coroutine is cancelled, and that is the only way this
					// loop ends.
					delay(4000L)

					viewModel.refresh()

				}

			}

		}

	}

}

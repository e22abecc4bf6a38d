/*
 * Dispatches on an integer variant to one of nine suspending tasks, each taking its inputs from
 * the untyped slots first, second, third and extra and casting them to the types that branch
 * expects. Most branches run a request through CoroutineRunner and then publish the result into
 * Compose state holders or trigger navigation. Variants 6 and 7 instead read or update a
 * PersistentStore through Ref holders and a transform function. Callers must fill the slots in the
 * layout the chosen variant expects, or the casts throw ClassCastException.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import app.chat.ui.ApiRequestCoroutine
import app.chat.ui.ChatViewModel
import app.chat.ui.loadChatDetail
import app.sticker.SuspendBlock
import app.support2.CoroutineRunner
import app.actions.AppTaskCoroutine
import app.actions.AsyncActions
import app.agreement.ui.aceptarAcuerdoCall
import app.chat.AppHelpers
import app.ui3.Dispute
import androidx.navigation.NavController as RouteNavigator
import androidx.compose.runtime.MutableState as ValueHolder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.datastore.core.CorruptionException as CorruptedDataException
import app.store.PersistentStore
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.DetalleCuaderno
import com.galbelia.app.datos.DisputaNueva
import com.galbelia.app.datos.Mensaje
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class SuspendableAction(
    val variant: Int,
    var first: Any?,
    val second: Any?,
    val third: Any?,
    var extra: Any?
) : suspend () -> Any? {
    /**
     * The fields are copied into locals once, so each branch works on a single snapshot even
     * though first and extra are mutable. Any variant outside 0 to 8 falls into the else branch.
     */
    override suspend fun invoke(): Any? {
        val kind = this.variant
        val firstArg = this.first
        val secondArg = this.second
        val thirdArg = this.third
        val extraArg = this.extra
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return CoroutineRunner.run { AsyncActions().addAddress(this, extraArg as ActivoRed, firstArg as ValueHolder<String>, secondArg as ValueHolder<String>, thirdArg as ValueHolder<String>) }
            }
            1 -> {
                val chatVm = firstArg as ChatViewModel
                val outgoing = secondArg as Mensaje
                val roster = thirdArg as List<String>
                // The Mensaje returned by the task, not the outgoing one, is appended, so the view
                // model holds whatever the task returns.
                val stored = CoroutineRunner.run(AppTaskCoroutine(outgoing, roster, null, 13))
                ChatViewModel.addMessage(chatVm, stored as Mensaje)
                return Unit
            }
            2 -> {
                val chatId = extraArg as String
                val cleared = thirdArg as String
                // The call finishes before loadChatDetail starts, so the reloaded detail already
                // reflects it.
                CoroutineRunner.run(ApiCallContinuation(chatId, cleared, 7))
                loadChatDetail(chatId, firstArg as ValueHolder<ChatDetalle?>, secondArg as ValueHolder<String?>)
                return Unit
            }
            3 -> {
                val participants = extraArg as List<Any>
                val chatId = thirdArg as String
                val detailResult = CoroutineRunner.run(AppTaskCoroutine(chatId, participants, null, 15))
                val fetched = detailResult as ChatDetalle
                @Suppress("UNCHECKED_CAST")
                (firstArg as ValueHolder<ChatDetalle?>).value = fetched
                // For example, with 5 participants and agregados = 3, skipped is 2 and the longer
                // notice is shown. A null agregados counts as all added, so skipped is 0. If
                // agregados exceeds the list size, skipped is negative and the success text is
                // used.
                val attempted = participants.size
                val completed = fetched.agregados ?: participants.size
                val skipped = attempted - completed
                val announcement = if (skipped > 0) {
                    "Se agregaron ${fetched.agregados ?: 0}. $skipped no se pudieron agregar por su privacidad o porque lo bloquearon."
                } else {
                    "Participantes agregados"
                }
                (secondArg as ValueHolder<String?>).value = announcement
                return Unit
            }
            4 -> {
                val bookPerson = thirdArg as CuentaPersona
                val personUuid = extraArg as String
                val notebookResult = CoroutineRunner.run(AppTaskCoroutine(personUuid, bookPerson, null, 23))
                val detail = notebookResult as DetalleCuaderno
                (firstArg as ValueHolder<CuentaPersona?>).value = detail.cuenta
                @Suppress("UNCHECKED_CAST")
                var anotaciones by secondArg as ValueHolder<List<Anotacion>?>
                // A null movimientos list is stored as an empty list, so observers of the holder
                // never receive null from this path.
                val fetchedAnnotations = detail.movimientos ?: emptyList()
                anotaciones = fetchedAnnotations
                return Unit
            }
            5 -> {
                val attachment = extraArg as Uri?
                var archivoUuid: String? = null
                // The file is uploaded only when an attachment Uri is present. Otherwise
                // archivoUuid stays null and is passed on as null.
                if (attachment != null) {
                    val ctx = firstArg as Context
                    val uploaded = AppHelpers.files.prepareAttachment(ctx, attachment, "soporte")
                    archivoUuid = uploaded.uuid
                }
                return CoroutineRunner.run { ApiRequestCoroutine(1, secondArg as String, thirdArg as String, archivoUuid).run(this) }
            }
            6 -> {
                val versionRef = thirdArg as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val dataRef = firstArg as Ref.ObjectRef<Any?>
                val store = secondArg as PersistentStore
                // On corruption the current value is written back and its version kept.
                try {
                    dataRef.element = store.readStoredValue()
                    // The version is read only after the data read succeeds, so both values come
                    // from the same successful pass.
                    versionRef.element = store.versionCounter().currentVersion()
                } catch (corrupted: CorruptedDataException) {
                    // The version recorded is the one returned by writing back the element the ref
                    // already held.
                    versionRef.element = store.writeValue(dataRef.element, true)
                }
                return Unit
            }
            7 -> {
                val store = firstArg as PersistentStore
                val callerContext = secondArg as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val transform = thirdArg as suspend (Any?) -> Any?
                val current = PersistentStore.readCurrentData(store, true)
                val newData = withContext(callerContext, SuspendBlock(transform, current, null))
                // The stored hash detects changes made to the value after it was read.
                if ((current.value?.hashCode() ?: 0) == current.hash) {
                    // A write happens only when the transformed value differs by equals, so a
                    // transform that returns equal data causes no write. newData is returned in
                    // both cases.
                    if (current.value != newData) {
                        store.writeValue(newData, true)
                    }
                    return newData
                }
                throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
            8 -> {
                val agreementId = extraArg as String
                val acuerdo = thirdArg as Acuerdo
                val stateSlot = secondArg as ValueHolder<AcuerdoDetalle?>
                // The accepted agreement's detail replaces the state slot, so screens observing it
                // recompose with the new detail.
                val loadResult = CoroutineRunner.run { aceptarAcuerdoCall(this, agreementId, acuerdo) }
                val loaded = loadResult as AcuerdoDetalle
                stateSlot.value = loaded
                return Unit
            }
            else -> {
                val target = extraArg as String
                val self = firstArg as String
                val identifier = secondArg as String
                val disputeResult = CoroutineRunner.run { ApiRequestCoroutine(3, target, self, identifier).run(this) }
                val disputeCreated = disputeResult as DisputaNueva
                val disputeUuid = disputeCreated.disputaUuid
                // Navigation to the dispute screen happens only when the response carries a
                // dispute uuid. A null uuid leaves the current screen in place.
                if (disputeUuid != null) {
                    (thirdArg as RouteNavigator).navigate(Dispute(disputeUuid))
                }
                return Unit
            }
        }
    }
}

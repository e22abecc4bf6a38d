/*
 * Runs the chat screen's suspend actions, each calling the backend through callApi and then
 * writing the result into Compose state or handing a file to the system. ActionCoroutine picks one
 * of two paths by its variant number: reportUser or callWithState. shareConstancia fetches the
 * account book and builds an ordered list of PDF blocks: header fields, then two blocks per
 * movement, then a verification section. It writes that list to a file on the IO dispatcher and
 * shares it. loadConsent and dragToTarget stand on their own.
 */
package app.chat.ui

import app.actions.fetchConsentData
import app.actions.writePdf
import app.chat.tasks.submitWithState
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.screens.sendReport
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.ConstanciaCuaderno
import app.ledger.ui.resumenSaldo as describeBalance
import app.ledger.ui.textoRelacion as describeMovement
import app.ledger.ui.constanciaCuaderno as fetchConstancia
import app.ledger.ui.formatearPesos as formatAmount
import app.support2.apiCall as callApi
import app.support2.shareFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.constancia.DragState
import o2.g1_2 as SnapshotState
import app.chat.PdfBlock
import app.chat.PdfEntry
import app.chat.PdfField
import app.chat.PdfParagraph
import app.chat.PdfSection
import app.chat.PdfTitle
import app.ui3.formatDate
import app.ui3.formatDateTime

/**
 * The thanks text is assigned only after callApi returns, so it appears once the report call has
 * completed.
 */
suspend fun reportUser(userId: String, reason: String, message: MutableState<String>) {
  callApi { sendReport(userId, reason) }
  message.value = "Gracias. Revisaremos la denuncia y bloqueamos a este usuario."
}

// Builds the account book certificate as a PDF on the IO dispatcher and shares it.
suspend fun shareConstancia(otherName: String, context: Context, cuadernoId: String) {
  // The certificate header may be null. Every field read from it falls back to an empty string,
  // zero or otherName, so the PDF is still built.
  val cuaderno: ConstanciaCuaderno = callApi { fetchConstancia(cuadernoId) }
  val constancia = cuaderno.constancia
  val blocks = arrayListOf<PdfBlock>(
    PdfTitle("Constancia del cuaderno de cuentas"),
    PdfParagraph(
      "Emitida por Palomar el " + formatDateTime(constancia?.emitidaEn) +
        ". Incluye solo las anotaciones confirmadas por las dos personas."
    ),
    PdfField("Quien la pide", (constancia?.miTitular ?: "") + " (@" + (constancia?.miTorokey ?: "") + ")"),
    PdfField("Otra persona", (constancia?.otroTitular ?: "") + " (@" + (constancia?.otroTorokey ?: "") + ")"),
    PdfField("Saldo", describeBalance(constancia?.saldo, constancia?.otroTitular ?: otherName).first),
    PdfField("Anotaciones", (constancia?.anotaciones ?: 0).toString()),
    PdfSection("Anotaciones confirmadas")
  )
  // A null movement list produces no entries, so the PDF still holds the header and the
  // verification section.
  for (anotacion in cuaderno.movimientos ?: emptyList()) {
    val fecha = formatDate(anotacion.fecha)
    // The counterparty name prefers the certificate's otroTitular and uses otherName only when
    // that is null.
    val movimiento = describeMovement(anotacion.tipo, anotacion.soyAcreedor, constancia?.otroTitular ?: otherName)
    val monto = formatAmount(anotacion.monto)
    val concepto = anotacion.concepto ?: ""
    // Only firme == true counts as firm. Both false and null print the retractable wording.
    blocks.add(
      PdfEntry(
        fecha + " \u00b7 " + movimiento + " \u00b7 " + monto + " \u00b7 " + concepto +
          (if (anotacion.firme == true) " \u00b7 firme" else " \u00b7 aun se puede retractar")
      )
    )
    // Each movement adds two blocks in this order: the summary entry, then a paragraph with its
    // creation time, response time and huella.
    val creada = formatDateTime(anotacion.creadoEn)
    val respondida = formatDateTime(anotacion.respondidoEn)
    blocks.add(
      PdfParagraph(
        "Anotada " + creada + " \u00b7 confirmada " + respondida + " \u00b7 huella " + (anotacion.huella ?: "")
      )
    )
  }
  // The verification section is always appended after every movement. Codigo and sello print blank
  // when the header is null.
  blocks.add(PdfSection("Verificacion"))
  blocks.add(PdfField("Codigo", constancia?.codigo ?: ""))
  blocks.add(PdfField("Sello", constancia?.sello ?: ""))
  blocks.add(
    PdfParagraph(
      "Para verificarla, entregue el codigo y el sello a Palomar (soporte o la autoridad que lo pida). Si el sello coincide, la constancia es autentica y no fue alterada. Las anotaciones son mensajes de datos (Ley 527 de 1999) y son la palabra de las dos personas: Palomar no movio dinero en ellas."
    )
  )
  // take(8) keeps at most the first eight characters, so codigo "ab12cd34ef" gives
  // constancia_cuaderno_ab12cd34.pdf. A shorter code is used whole, and a null header gives
  // constancia_cuaderno_x.pdf.
  val fileName = "constancia_cuaderno_" + (constancia?.codigo ?: "x").take(8) + ".pdf"
  // The PDF is written off the caller's dispatcher. Sharing runs back in the caller's context once
  // the file exists.
  val file = withContext(Dispatchers.IO) { writePdf(blocks, context, fileName) }
  shareFile(context, file, "Constancia del cuaderno de cuentas")
}

/**
 * A null data field becomes an empty list, so the state never receives null from this path.
 */
suspend fun loadConsent(consentimiento: Consentimiento, items: MutableState<List<Any?>>) {
  val lista = callApi { fetchConsentData(consentimiento) }
  items.value = lista.data ?: emptyList()
}

// Sets the drag target on the state, then runs the block through the restartable drag loop.
suspend fun <T> dragToTarget(
  state: DragState<T>,
  targetValue: T,
  block: suspend (Any?, Any?, Any?) -> Unit
) {
  // The target is set before the loop starts, so the block and dragInputs already see it.
  state.setDragTarget(targetValue)
  // The block receives the state, the current inputs and the target value, in that order.
  androidx.compose.material3.internal.a_2.a({ state.dragInputs() }) { inputs -> block(state, inputs, targetValue) }
}

/**
 * Returns whatever callApi yields for the submission.
 */
suspend fun <T> callWithState(text: String, holder: SnapshotState, state: MutableState<T>) =
  callApi { submitWithState(text, holder, state) }

/**
 * The suspend action behind [variant], run by the launchers of PolicyActionLambda: 0 reports the
 * user [first] for the reason [second] and leaves the thanks in [state]; 4 submits [first] with the
 * holder [second] into [state]. The continuation argument of the merged lambda is not used.
 */
class ActionCoroutine(
  val first: String?,
  val second: Any?,
  val state: MutableState<Any?>,
  completion: kotlin.coroutines.Continuation<*>?,
  val variant: Int
) : suspend () -> Unit {
  /**
   * The casts are unchecked. first must be a non-null String on both paths, or the cast throws.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke() {
    // Any variant other than 0 takes the submit path, not only 4.
    when (variant) {
      0 -> reportUser(first as String, second as String, state as MutableState<String>)
      else -> callWithState(first as String, second as SnapshotState, state)
    }
  }
}

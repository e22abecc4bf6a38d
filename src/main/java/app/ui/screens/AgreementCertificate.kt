package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.agreement.ui.agreementStatusLabel
import app.agreement.ui.launchAgreementAction
import app.agreement.ui.stageStatusLabel
import app.support2.apiCall
import app.actions.writePdf as BackgroundTask2
import app.chat.PdfBlock as ChatItem
import app.chat.PdfField as InfoRow
import app.chat.PdfParagraph as Paragraph
import app.chat.PdfParagraph as SmallText
import app.chat.PdfSection as Subtitle
import app.chat.PdfTitle as Title
import app.support2.apiCall as llamarApi
import java.io.File
import app.support2.shareFile
import app.ui3.formatAmount
import app.ui3.formatFullDate
import com.galbelia.app.datos.ConstanciaAcuerdo
import com.galbelia.app.datos.Etapa
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The order AgreementDetailScreen lists a deal's stages in (`sortedWith(ShadowStyle(8))`): kind 8
 * by position, stages without one last.
 */
class ShadowStyle(private val kind: Int) : Comparator<Etapa> {
    override fun compare(a: Etapa, b: Etapa): Int =
        compareValues(a.posicion ?: Int.MAX_VALUE, b.posicion ?: Int.MAX_VALUE)
}

/**
 * A deal screen's button action, built as `DispatchLambda2(context, acuerdoUuid, scope, working,
 * message, kind)`: kind 16 downloads the deal's certificate (POST deals/{uuid}/certificate), lays
 * it out as a PDF and shares it ([buildConstanciaPdf]), with [working] raised while it runs
 * and a failure's text in [message].
 */
class DispatchLambda2(
    private val context: Context,
    private val acuerdoUuid: String,
    private val scope: CoroutineScope,
    private val working: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        launchAgreementAction(scope, working, message) { buildConstanciaPdf(context, acuerdoUuid) }
    }
}

/** The certificate's dates and amounts, in the extension form its rows call. */
private fun String?.formatFullDate(): String = formatFullDate(this)
private fun String?.formatAmount(activo: String?): String = formatAmount(this, activo)

// Moved word for word from app/constancia/ConstanciaCoroutine.kt (left out: datastore internals),
// its one caller being DispatchLambda2's kind 16. Its names are pointed at what does their job:
// the print items are PdfWriter's blocks, BackgroundTask2 is writePdf, the share is shareFile.
/** Fetches the agreement record, lays it out as a PDF and shares the resulting file. */
suspend fun buildConstanciaPdf(context: android.content.Context, codigoAcuerdoTarget: String) {
    val c: ConstanciaAcuerdo = llamarApi { constanciaAcuerdo(codigoAcuerdoTarget) }
    // A missing record or code falls back to "x", and only the first 8 characters go into the file
    // name, so a code "AB12CD34EF" gives "constancia_acuerdo_AB12CD34.pdf".
    val codigo = c.constancia?.codigo ?: "x"
    val nombre = "constancia_acuerdo_${codigo.take(8)}.pdf"
    val cons = c.constancia
    val printItems = arrayListOf<ChatItem>(
        Title("Constancia de acuerdo"),
        SmallText("Emitida por AppEjemplo el " + cons?.emitidaEn.formatFullDate() + "."),
        InfoRow("Acuerdo", cons?.titulo ?: ""),
        InfoRow("Tipo", cons?.tipo ?: ""),
        InfoRow("Estado", agreementStatusLabel(cons?.estado)),
        InfoRow("Valor total", cons?.montoTotal.formatAmount(cons?.activo)),
        InfoRow("Paga", "${cons?.pagadorTitular ?: ""} (@${cons?.pagadorTorokey ?: ""})"),
        InfoRow("Cobra", "${cons?.proveedorTitular ?: ""} (@${cons?.proveedorTorokey ?: ""})"),
        InfoRow("Creado", cons?.creadoEn.formatFullDate()),
        InfoRow("Acepto quien paga", cons?.aceptadoPagadorEn.formatFullDate()),
        InfoRow("Acepto quien cobra", cons?.aceptadoProveedorEn.formatFullDate()),
    )
    // A null or blank description adds no paragraph at all.
    if (!cons?.descripcion.isNullOrBlank()) {
        printItems.add(Paragraph(cons?.descripcion ?: ""))
    }
    // The completion and cancellation rows are added only when their dates are set. The
    // cancellation reason is appended after " · " only when present.
    if (cons != null) {
        val completadoEn = cons.completadoEn
        if (completadoEn != null) {
            printItems.add(InfoRow("Completado", completadoEn.formatFullDate()))
        }
    }
    if (cons != null) {
        val canceladoEn = cons.canceladoEn
        if (canceladoEn != null) {
            printItems.add(
                InfoRow(
                    "Cancelado",
                    canceladoEn.formatFullDate() + (cons.motivoCancelacion?.let { " · $it" } ?: "")
                )
            )
        }
    }
    printItems.add(Subtitle("Etapas"))
    // The "Etapas" subtitle is always printed, even when the stage list is null or empty.
    for (e in c.etapas ?: emptyList()) {
        // A stage with missing posicion and titulo still renders as ". · ...". A null evidence
        // count prints as 0.
        printItems.add(
            Paragraph(
                "${e.posicion ?: ""}. ${e.titulo ?: ""} · " +
                    e.monto.formatAmount(cons?.activo) +
                    " · ${stageStatusLabel(e.estado)}" +
                    (e.entregadaEn?.let { " · entregada ${it.formatFullDate()}" } ?: "") +
                    (e.liberadaEn?.let { " · pagada ${it.formatFullDate()}" } ?: "") +
                    (if (e.liberacionAutomatica == true) " (automatica por plazo)" else "") +
                    " · ${e.evidencias ?: 0} evidencias"
            )
        )
    }
    // The movements and claims sections appear only when their lists are non-empty.
    if (!c.movimientos.isNullOrEmpty()) {
        printItems.add(Subtitle("Movimientos del dinero retenido"))
        for (m in c.movimientos ?: emptyList()) {
            printItems.add(
                Paragraph(
                    "${m.creadoEn.formatFullDate()} · " +
                        (if (m.tipo == "liberacion") "Pagado a quien cobra" else "Devuelto a quien paga") +
                        " · ${m.monto.formatAmount(cons?.activo)}" +
                        (m.etapa?.let { " · etapa $it" } ?: "")
                )
            )
        }
    }
    if (!c.disputas.isNullOrEmpty()) {
        printItems.add(Subtitle("Reclamos"))
        for (x in c.disputas ?: emptyList()) {
            printItems.add(
                Paragraph(
                    "Radicado ${x.radicado ?: ""} · ${x.estado ?: ""}" +
                        (x.resolucion?.let { " · resolucion: $it" } ?: "")
                )
            )
        }
    }
    // The verification block is always appended last. Its code row shows the raw value, so it is
    // blank rather than "x" when the code is missing.
    printItems.add(Subtitle("Verificacion"))
    printItems.add(InfoRow("Codigo", cons?.codigo ?: ""))
    printItems.add(InfoRow("Sello", cons?.sello ?: ""))
    printItems.add(InfoRow("Huella de las condiciones", cons?.terminosHash ?: ""))
    printItems.add(
        SmallText(
            "Para verificarla, entregue el codigo y el sello a AppEjemplo (soporte o la autoridad que lo pida). Si el sello coincide, la constancia es autentica y no fue alterada. Las condiciones y confirmaciones son mensajes de datos (Ley 527 de 1999)."
        )
    )
    // The PDF is written on the IO dispatcher. Sharing then runs back on the caller's context,
    // only after the file exists.
    val file: File = withContext(Dispatchers.IO) { BackgroundTask2(printItems, context, nombre) }
    shareFile(context, file, "Constancia del acuerdo")
}

/**
 * WalletScreens' members as the decompiled deal proposal form (ProposalContent) calls them
 * (`WalletScreensKt.x`, which Kotlin cannot name: that file's facade; the form imports this object
 * under that name), in the composer-passing form: the recipient picker, the asset chips
 * (FilterChips) and normalizeAmount.
 */
object WalletScreenCalls {
    @JvmStatic
    fun RecipientPicker(initial: String?, enabled: Boolean, onSelected: (UsuarioEncontrado?) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        app.ui.screens.RecipientPicker(initial, enabled, onSelected, composer, changed, defaults)

    @JvmStatic
    fun AssetSelector(options: List<String>, selected: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        FilterChips(options, selected, onSelect, composer, changed)

    @JvmStatic
    fun normalizeAmount(value: String): String? = app.ui.screens.normalizeAmount(value)
}

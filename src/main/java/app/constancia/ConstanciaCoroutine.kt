package app.constancia

import android.content.Context
import androidx.compose.runtime.Composable
import app.actions.BackgroundTask2
import app.agreement.ui.agreementStatusLabel
import app.agreement.ui.stageStatusLabel
import app.chat.Paragraph
import app.chat.SmallText
import app.chat.Subtitle
import app.chat.Title
import app.chat.InfoRow
import app.chat.ChatItem
import app.collections.CacheLoadFailure
import app.collections.CacheLoadResult
import app.collections.ChatCacheRepository
import app.format.formatAmount
import app.format.formatFullDate
import app.support2.ActionHost
import app.support2.NotificationsIcon
import app.support2.TextIcon
import app.support2.apiCall as llamarApi
import app.ui3.AppColors
import app.ui3.AppShapes
import app.ui3.AppSpacing
import app.ui3.AppTypography
import com.galbelia.app.datos.ConstanciaAcuerdo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// On failure the error is reported together with the repository's current count.
private suspend fun loadChatCacheResult(repo: ChatCacheRepository): Pair<CacheLoadResult, Boolean> {
    val result = try {
        repo.listAll(true)
    } catch (e: Throwable) {
        // A failure is turned into a CacheLoadFailure carrying the current count instead of being
        // thrown.
        CacheLoadFailure(repo.counter().count(), e)
    }
    // The flag is true on both the success and the failure path.
    return Pair(result, true)
}

private suspend fun stageRunner(
    initial: RegistroChatMensaje,
    onCancel: suspend (Any?, RegistroChatMensaje) -> Unit,
) {
    androidx.compose.material3.internal.a_2.a(
        { initial },
        { value -> onCancel(value, initial) },
    )
}

@Composable
fun ConstanciaActionLambda(highlightScrollActive: Long, content: @Composable () -> Unit) {
    Registry.stampedContent(highlightScrollActive, content)
}

@Composable
fun ConstanciaActionLambdaFromFunction(highlightScrollActive: Long, visible: () -> Unit) {
    ActionHost.show(visible, highlightScrollActive)
}

/** Fetches the agreement record, lays it out as a PDF and shares the resulting file. */
private suspend fun buildConstanciaPdf(context: android.content.Context, codigoAcuerdoTarget: String) {
    val c: ConstanciaAcuerdo = llamarApi { agreementApiService.constancia(codigoAcuerdoTarget) }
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
    NotificationsIcon.shareFile(context, file, "Constancia del acuerdo")
}

@Composable
private fun ConstanciaContentLambda(
    selectedItemIds: String,
    onMountEffect: @Composable () -> Unit,
    onNavigateToCall: @Composable () -> Unit,
    onDragEnd: @Composable () -> Unit,
    onLeaveConstanciaAgreementDetail: @Composable () -> Unit,
    onInvokeConstanciaAgreementDetailEtapaThumbnail: @Composable () -> Unit,
    onToggleExpand: @Composable () -> Unit,
    constanciaAccionError: Boolean,
    canTapMessage: Boolean,
    currentUserId: Boolean,
    colors: AppColors,
    typography: AppTypography,
    shapes: AppShapes,
    spacing: AppSpacing,
    icon: TextIcon,
) {
    Registry.content(
        label = selectedItemIds,
        onClick = onMountEffect,
        effectKey = icon,
        onLongClick = onNavigateToCall,
        onStarToggle = onDragEnd,
        onHoldToggle = onLeaveConstanciaAgreementDetail,
        onForward = onInvokeConstanciaAgreementDetailEtapaThumbnail,
        isHolding = onToggleExpand,
        isSelected = constanciaAccionError,
        isHighlighted = canTapMessage,
        canDelete = currentUserId,
        colors = colors,
        typography = typography,
        shapes = shapes,
        spacing = spacing,
    )
}

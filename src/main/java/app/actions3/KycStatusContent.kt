/*
 * Shows a KYC record in one of two layouts, chosen by variant. Variant 0 gives a summary: the
 * level, a status label, and the rejection reason and sent time when present. Any other variant
 * lists detail rows built from the document fields, with fixed texts for photos and declarations.
 */
package app.actions3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.CaptionText
import app.ui.components.DetailRow
import app.ui3.formatDateTime
import app.ui3.formatFullDate
import app.ui.palette
import app.kyc.documentTypes
import com.galbelia.app.datos.KycEstado

@Composable
fun ColumnScope.KycStatusContent(
    estado: KycEstado?,
    status: String?,
    variant: Int,
) {
    // Any variant other than 0, negative numbers included, takes the details layout.
    when (variant) {
        0 -> Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Nivel ${estado?.nivelKyc ?: 0}",
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(modifier = Modifier.padding(top = 6.dp)) {
                    CaptionText(
                        when (status) {
                            // "enviado" and "en_revision" share one label, and a status not listed
                            // here is shown unchanged.
                            null -> "Sin iniciar"
                            "enviado" -> "En revision"
                            "requiere_info" -> "Necesitamos mas informacion"
                            "en_revision" -> "En revision"
                            "anulado" -> "Anulado"
                            "vencido" -> "Vencido"
                            "rechazado" -> "Rechazado"
                            "aprobado" -> "Aprobado"
                            "borrador" -> "En preparacion"
                            else -> status
                        },
                        if (status == "aprobado") palette.success else palette.neutral,
                    )
                }
                // Hidden when estado is null or the reason is empty or only whitespace.
                if (!estado?.motivoRechazo.isNullOrBlank()) {
                    Text(
                        "Motivo: ${estado?.motivoRechazo}",
                        modifier = Modifier.padding(top = 6.dp),
                        color = palette.error,
                    )
                }
                // Passing this check also makes estado non-null, so the inner line can read it
                // without a safe call.
                if (estado?.enviadoEn != null) {
                    Text(
                        "Enviado: ${formatDateTime(estado.enviadoEn)}",
                        color = palette.muted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        else -> Column(modifier = Modifier.padding(14.dp)) {
                DetailRow(
                    "Documento",
                    documentTypes.firstOrNull { it.first == estado?.tipoDocumento }?.second
                        ?: "-",
                )
                DetailRow(
                    "Nombre",
                    "${estado?.nombresDocumento.orEmpty()} ${estado?.apellidosDocumento.orEmpty()}",
                )
                DetailRow("Nacimiento", formatFullDate(estado?.fechaNacimientoDocumento))
                // These texts are fixed and do not depend on estado.
                DetailRow("Fotos", "Listas")
                DetailRow("Declaraciones", if (estado?.esPep == true) "Completas (PEP)" else "Completas")
                DetailRow(
                    "Prueba de vida",
                    if (status == "aprobada") "Aceptada" else "La revisa una persona",
                )
            }
    }
}

/*
 * Builds a parameter map from captured state and sends it through the given Api in one of two
 * shapes: kind 0 goes to crearProgramado, and any other kind goes to datosKyc. The same
 * MutableState slots are read as different types depending on kind, so the caller must fill them
 * to match.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.UsuarioEncontrado
import java.time.LocalDate

class ScheduledTransferLambda(
    val state: String,
    val recipient: MutableState<Any>,
    val activeFlag: MutableState<Any>,
    val note: MutableState<Any>,
    val protectedFlag: MutableState<Any>,
    val frequency: MutableState<Any>,
    val date: MutableState<Any>,
    val kind: Int,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        return if (kind == 0) {
            // state supplies monto, a blank note is sent as null, protectedFlag picks tipo between
            // the two transfer strings, and fecha uses LocalDate.toString, the ISO yyyy-MM-dd
            // form.
            val params = mapOf(
                "destinatario_uuid" to ((recipient.value as UsuarioEncontrado?)?.uuid),
                "activo" to (activeFlag.value as String?),
                "monto" to state,
                "nota" to (note.value as String).trim().let { if (it.isBlank()) null else it },
                "tipo" to if (protectedFlag.value as Boolean) "transferencia_protegida" else "transferencia_directa",
                "frecuencia" to (frequency.value as String?),
                "fecha" to (date.value as LocalDate).toString(),
            )
            // The Api call's result becomes the lambda's result.
            api.crearProgramado(params)

        } else {
            // Here state is the expediente_uuid and every other slot is read as a String; each
            // text is trimmed, but only fecha_expedicion turns blank into null, so other blank
            // fields go out as empty strings.
            val kycParams = mapOf(
                "expediente_uuid" to state,
                "tipo_documento" to (recipient.value as String?),
                "numero" to (activeFlag.value as String).trim(),
                "nombres" to (note.value as String).trim(),
                "apellidos" to (protectedFlag.value as String).trim(),
                "fecha_nacimiento" to (frequency.value as String).trim(),
                "fecha_expedicion" to (date.value as String).trim().let { if (it.isBlank()) null else it },
            )
            api.datosKyc(kycParams)

        }
    }

}

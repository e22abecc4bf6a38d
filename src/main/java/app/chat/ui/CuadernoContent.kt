/*
 * Builds two Compose pieces of the notebook chat screen: a form to report a payment made outside
 * the app, and the notebook header with warnings, totals, actions and intro text. Neither keeps
 * state of its own; every value shown or changed lives in MutableState objects passed in by the
 * caller, so input and progress survive recomposition and the owner can read or reset them. The
 * form hands the typed amount to onAvisar and waits for its completion callback. The header only
 * reads totals and the summary, while its buttons either flip mostrarCobro or call back to the
 * caller.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.screens.abrirMiLlave
import com.galbelia.app.datos.ResumenCuaderno
import com.galbelia.app.datos.TotalesCuaderno
import app.ledger.ui.FilaTotal as TarjetaTotal
import app.ledger.ui.formatearPesos as formatearCop
import app.ledger.ui.normalizarMonto as montoValido
import app.support2.c0_2
import app.support2.ua_2
import app.support2.wb_2
import app.ui3.ToroAccion
import app.ui3.ItemComposables.PrimaryButton as ToroBoton
import app.ui3.ErrorBanner as ToroError
import app.ui3.ToroNota
import app.ui3.ToroTextField
import app.ui3.appColors as toroColores

// Formulario para avisar que ya se hizo un pago por fuera de la app.
@Composable
internal fun AvisarPagoContenido(
    puedeDescontar: Boolean,
    onAvisar: (String, Boolean, (String?) -> Unit) -> Unit,
    onCerrar: () -> Unit,
    monto: MutableState<String>,
    descontar: MutableState<Boolean>,
    nombre: String,
    error: MutableState<String?>,
    enviando: MutableState<Boolean>,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // montoValido returns null for text it does not accept; the helper line then shows a hint
        // instead of the formatted amount, so the user sees the parsed value while typing.
        val montoLimpio = montoValido(monto.value)
        ToroTextField(
            monto.value,
            { monto.value = it },
            "Valor que pagó",
            keyboardType = KeyboardType.Number,
            ayuda = if (montoLimpio != null) {
                "= ${formatearCop(montoLimpio)}"
            } else {
                "Si pagó una parte, escriba lo que pagó"
            },
        )
        // When puedeDescontar is false the whole checkbox row is left out, and a leftover true in
        // descontar is ignored at send time.
        if (puedeDescontar) {
            // The entire row is clickable and toggles descontar, so tapping the text works like
            // tapping the box; both paths write the same shared state.
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { descontar.value = !descontar.value }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    descontar.value,
                    { descontar.value = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = toroColores().exito,
                        uncheckedColor = toroColores().borde,
                    ),
                )
                Column(Modifier.weight(1f)) {
                    Text("Descontarlo de la cuenta del cuaderno")
                    Text(
                        "Cuenta cuando $nombre confirme que le llegó",
                        color = toroColores().textosec,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        ToroNota("GalbeLia no mueve el dinero: solo deja constancia de que usted avisó. Guarde el comprobante de su banco.")
        ToroError(error.value)
        // The third argument is true only while montoValido accepts the current text, and it is
        // recomputed on every recomposition as monto changes.
        ToroBoton(
            "Avisar que ya pagué",
            enviando.value,
            montoValido(monto.value) != null,
            onClick = {
                error.value = null
                enviando.value = true
                onAvisar(monto.value, puedeDescontar && descontar.value) { mensaje ->
                    enviando.value = false
                    // enviando is cleared before either branch, so the button leaves its sending
                    // state on both success and failure; a null message means success and closes
                    // the form, anything else is shown through error.
                    if (mensaje == null) onCerrar() else error.value = mensaje
                }
            },
        )
        Spacer(Modifier.height(8.dp))
    }
}

// Encabezado del cuaderno: avisos, totales, acciones y texto de bienvenida.
@Composable
internal fun CuadernoEncabezado(
    cuaderno: TotalesCuaderno?,
    mostrarAcciones: Boolean,
    resumen: ResumenCuaderno?,
    error: MutableState<String?>,
    onAnotar: (String?) -> Unit,
    navegador: w6.v_2,
    mostrarCobro: MutableState<Boolean>,
    pendientes: MutableState<List<*>>,
) {
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The header only reads error; whatever sets it lives with the caller that owns the state.
        ToroError(error.value)
        val habilitado = cuaderno?.habilitado
        // A null habilitado, which includes a null cuaderno, or the exact string "OK" shows no
        // note; any code other than the two known ones falls to the generic message.
        if (habilitado != null && habilitado != "OK") {
            ToroNota(
                when (habilitado) {
                    "celular_no_colombiano" -> "El cuaderno funciona con un celular de Colombia (+57)."
                    "cuaderno_apagado" -> "El cuaderno de cuentas no esta disponible en este momento."
                    else -> "Su cuenta no puede usar el cuaderno en este momento."
                },
                toroColores().alerta,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Both cards still render when cuaderno is null; the missing totals are passed on to
            // formatearCop as null.
            TarjetaTotal("Me deben", formatearCop(cuaderno?.meDeben), toroColores().exito, Modifier.weight(1f))
            TarjetaTotal("Debo", formatearCop(cuaderno?.debo), toroColores().alerta, Modifier.weight(1f))
        }
        // mostrarAcciones hides only the action row; warnings and totals above it still show.
        if (mostrarAcciones) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Only Cobrar changes shared state here; Anotar and Mi llave hand control to
                // callbacks outside this function.
                ToroAccion(ua_2.b(), "Anotar", onClick = { onAnotar(null) })
                ToroAccion(
                    c0_2.c(),
                    "Cobrar",
                    color = Color(0xFF8E5CF7),
                    onClick = { mostrarCobro.value = true },
                )
                ToroAccion(
                    wb_2.b(),
                    "Mi llave",
                    color = Color(0xFF7E57C2),
                    onClick = { abrirMiLlave(navegador) },
                )
            }
        }
        // A null count is treated as 0. Exactly 1 picks the singular text; for 3 the plural reads
        // "Le avisaron 3 pagos por Bre-B".
        if ((cuaderno?.pagosPorRevisar ?: 0) > 0) {
            ToroNota(
                if (cuaderno?.pagosPorRevisar == 1) {
                    "Le avisaron 1 pago por Bre-B. Revise su banco y responda en el chat."
                } else {
                    "Le avisaron ${cuaderno?.pagosPorRevisar} pagos por Bre-B. Revise su banco y responda en cada chat."
                },
                toroColores().alerta,
            )
        }
        // Solo se explica el cuaderno cuando todavía no hay personas ni movimientos pendientes.
        if (resumen != null && resumen.personas.isNullOrEmpty() && pendientes.value.isEmpty()) {
            // A null resumen keeps this text hidden, while a null personas list counts as empty;
            // any item in pendientes hides it too.
            Text(
                "Aqui lleva la cuenta con otras personas: lo que le fian, lo que fio y lo que le pagan. Solo cuenta lo que la otra persona confirma. GalbeLia no mueve dinero en el cuaderno.",
                color = toroColores().textosec,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

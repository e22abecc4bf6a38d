package app.ui.screens

import androidx.compose.ui.platform.ClipboardManager as r1_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.AppHelpers.Companion.encodeQrBitmap
import app.ui.screens.CopyAction
import app.ui.components.AppTextField
import componentes.ErrorText as MessageText
import app.ui.components.PrimaryButton
import app.ui.components.QrPlaceholder
import app.ui.components.ScreenColumn
import app.ui3.ItemComposables.VerifiedAvatar
import app.ui3.appColors as appPalette
import app.ui3.formatAmount
import com.galbelia.app.datos.Perfil
import h.i_2

/**
 * The caller must keep these State objects alive across recompositions, because the returned
 * lambda only reads and writes them and holds none of its own.
 */
fun pagarQrScreen(
    navigator: i_2,
    torokey: String?,
    perfilState: State<Perfil?>,
    cobrarState: MutableState<Boolean>,
    montoState: MutableState<String>,
    activoState: MutableState<String>,
    notaState: MutableState<String>,
    context: Context,
    navController: r1_2,
    listaState: State<List<*>>,
    mensajeState: State<String?>,
): @Composable (PaddingValues) -> Unit = { padding ->
    ScreenColumn(padding) {
        PagarQrContent(
            navigator,
            torokey,
            perfilState,
            cobrarState,
            montoState,
            activoState,
            notaState,
            context,
            navController,
            listaState,
            mensajeState,
        )
    }
}

@Composable
private fun PagarQrContent(
    navigator: i_2,
    torokey: String?,
    perfilState: State<Perfil?>,
    cobrarState: MutableState<Boolean>,
    montoState: MutableState<String>,
    activoState: MutableState<String>,
    notaState: MutableState<String>,
    context: Context,
    navController: r1_2,
    listaState: State<List<*>>,
    mensajeState: State<String?>,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        VerifiedAvatar(perfilState.value?.avatarUuid, perfilState.value?.nombreCompleto, 64.dp)
        Text(
            perfilState.value?.nombreCompleto ?: "",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            if (torokey != null) "@" + torokey else "",
            color = appPalette().accent,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.height(12.dp))
        if (torokey != null) {
            // monto is null whenever the switch is off, and also when normalizeAmount returns
            // null. That null then drops activo too, so the asset is never sent without an amount.
            val monto = if (cobrarState.value) normalizeAmount(montoState.value) else null
            val activo = if (monto != null) activoState.value else null
            // The note is sent only while the switch is on and the note is not blank, independent
            // of whether an amount survived normalization.
            val nota = if (cobrarState.value && !notaState.value.isBlank()) notaState.value else null
            // Deep link encoded in the QR code
            val uriBuilder = Uri.Builder().scheme("galbelia").authority("pagar").appendQueryParameter("torokey", torokey)
            if (monto != null && !monto.isBlank()) uriBuilder.appendQueryParameter("monto", monto)
            if (activo != null && !activo.isBlank()) uriBuilder.appendQueryParameter("activo", activo)
            // The note is cut to its first 140 characters before encoding, so a longer concept
            // still yields a URI.
            if (nota != null && !nota.isBlank()) uriBuilder.appendQueryParameter("nota", nota.take(140))
            val qrUri = uriBuilder.build().toString()
            // Keying remember on the final URI string means typing in a field that leaves the URI
            // unchanged does not re-encode the bitmap.
            val bitmap = remember(qrUri) { encodeQrBitmap(700, qrUri) }
            Box(
                Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                Image(bitmap.asImageBitmap(), "Mi codigo QR", Modifier.size(240.dp))
            }
            // The caption reads activoState directly. While monto is non-null this equals activo,
            // so it matches what the QR carries.
            Text(
                if (monto != null) "Cobro de " + formatAmount(monto, activoState.value) else "Escaneen este codigo para pagarle o agregarle",
                Modifier.padding(top = 10.dp),
                color = appPalette().secondaryText,
                textAlign = TextAlign.Center,
            )
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(
                    onClick = remember(context, bitmap, monto, torokey) {
                        ShareQrAction(context, bitmap, monto, torokey, activoState, 1)
                    },
                    content = PagarQrButtonLabels.share,
                )
                OutlinedButton(
                    onClick = remember(navController, torokey) { CopyAction(2, navController, torokey) },
                    content = PagarQrButtonLabels.copy,
                )
            }
        } else {
            QrPlaceholder(240.dp, Modifier.size(240.dp))
        }
    }
    // This row and the controls below sit outside the centered column, directly in ScreenColumn's
    // content.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Pedir un monto")
            Text(
                "El QR llevara el monto y la nota",
                color = appPalette().secondaryText,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Switch(
            checked = cobrarState.value,
            onCheckedChange = { cobrarState.value = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = appPalette().onAccent,
                checkedTrackColor = appPalette().accent,
            ),
        )
    }
    if (cobrarState.value) {
        AssetSelector(listaState.value, activoState.value, { activoState.value = it })
        // The raw text is stored as typed. Any cleanup happens only through normalizeAmount when
        // the URI is built.
        AppTextField(montoState.value, { montoState.value = it }, "Monto", keyboardType = KeyboardType.Decimal)
        AppTextField(notaState.value, { notaState.value = it }, "Concepto (opcional)")
    }
    MessageText(mensajeState.value)
    // The scan handler is remembered per navigator, so it survives recompositions caused by
    // typing.
    PrimaryButton("Escanear un codigo", onClick = remember(navigator) { ScanAction(navigator, 0) })
}

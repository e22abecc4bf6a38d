/*
 * Builds the contact verification step from state owned by the caller. A live challenge takes
 * priority and shows the WhatsApp code flow. Without one, pendingTarget decides between entering
 * or describing the contact and entering the received code. Field edits write straight back into
 * the passed states, so the caller's coroutines read what the user typed.
 */
package verification

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.RetoCodigo
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.sticker.c7_2
import requests.OpenWhatsappAction
import androidx.compose.ui.graphics.Color
import verification.contents.SettingsScreens

/**
 * Verification step content.
 *
 * Shows the generated WhatsApp challenge, code entry, or send controls depending
 * on verification state, followed by the current message.
 */
@Composable
fun VerificationScreen(
		profile: Perfil?,
		context: Context,
		isEmail: Boolean,
		sentHint: Boolean,
		challengeState: MutableState<RetoCodigo?>,
		messageState: MutableState<String?>,
		pendingTarget: MutableState<String?>,
		emailInput: MutableState<Boolean>,
		emailValue: MutableState<String?>,
		celularValue: MutableState<String?>,
		codeInput: MutableState<String?>
) {
		Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
			/** A live WhatsApp challenge: show the code, the instructions and the button that opens WhatsApp. */
			val codigoReto = challengeState.value
			if (codigoReto != null) {
				Text(
					text = "Su codigo es",
					color = Color(PaletteHolder.palette().mutedText.toULong())
				)
				// A missing code or WhatsApp number falls back to an empty string, so the texts
				// still render.
				val code = codigoReto.codigo ?: ""
				Text(
					text = code,
					style = MaterialTheme.typography.headlineMedium
				)
				val phone = profile?.celularE164 ?: ""
				val whatsapp = codigoReto.whatsapp
				Text(
					text = "Toque \"Abrir WhatsApp\" y envie el mensaje DESDE este celular (" +
						phone +
						") al WhatsApp de Colibri " + (whatsapp ?: "") +
						". Lo confirmamos en horario de oficina y le llega un aviso. El codigo dura un dia.",
					style = MaterialTheme.typography.bodyMedium
				)
				c7_2.j(
					onClick = remember(context, codigoReto) {
						OpenWhatsappAction(context, codigoReto, messageState, 25)
					},
					content = SettingsScreens.cachedLambda27
				)
				Text(
					text = "Nunca le pediremos este codigo por llamada ni por otro medio.",
					color = Color(PaletteHolder.palette().mutedText.toULong()),
					style = MaterialTheme.typography.bodySmall
				)
			} else {
				/** No challenge and no pending code: ask for the new contact, or describe where the code goes. */
				if (pendingTarget.value == null) {
					// This flag switches to edit mode for both the e-mail and the phone field.
					// Only the button below sets it, and nothing here clears it.
					if (emailInput.value) {
						if (isEmail) {
							ItemComposables.SelectableField(
								value = emailValue.value,
								onValueChange = { value -> emailValue.value = value },
								label = "Nuevo correo",
								keyboardType = KeyboardType.Email
							)
						} else {
							// A new phone is also written into emailValue, so one state holds
							// whichever contact is being entered.
							ItemComposables.SelectableField(
								value = emailValue.value,
								onValueChange = { value -> emailValue.value = value },
								label = "Nuevo celular (+57...)",
								keyboardType = KeyboardType.Phone
							)
						}
						if (sentHint) {
							Text(
								text = "Le enviaremos el codigo a su correo para confirmar que es usted.",
								color = Color(PaletteHolder.palette().mutedText.toULong()),
								style = MaterialTheme.typography.bodySmall
							)
						}
					} else {
						// With sentHint the text describes the WhatsApp flow from the profile
						// phone, whatever isEmail says.
						if (sentHint) {
							Text(
								text = "Le mostraremos un codigo para que lo envie por WhatsApp desde " +
									(profile?.celularE164 ?: "su celular") +
									"."
							)
						} else {
							val target = if (isEmail) {
								profile?.correo
							} else {
								profile?.celularE164
							}
							// For example, with isEmail true and profile.correo null, this reads
							// "Le enviaremos un codigo a su correo."
							Text(text = "Le enviaremos un codigo a " + (target ?: if (isEmail) "su correo" else "su celular") + ".")
						}
						// The click sets the flag, and the next recomposition shows the input
						// field instead of this text.
						c7_2.j(
							onClick = { emailInput.value = true },
							content = SettingsScreens.cachedLambda28
						)
					}
				} else {
					// A code was sent: ask for it.
					val celularValue2 = celularValue.value
					// The destination comes from celularValue even when isEmail is true. When it
					// is null, the sentence drops the address.
					Text(
						text = if (celularValue2 != null) {
							"Escriba el codigo que le enviamos a $celularValue2."
						} else {
							"Escriba el codigo que le enviamos."
						}
					)
					ItemComposables.SelectableField(
						value = codeInput.value,
						onValueChange = { value -> codeInput.value = value },
						label = "Codigo",
						keyboardType = KeyboardType.Number
					)
				}
			}
			// This sits outside every branch, so the message shows in every state, always last.
			ItemComposables.SectionHeader(text = messageState.value)
		}
}

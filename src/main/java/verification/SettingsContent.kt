/*
 * Builds the media settings screen: an auto-download mode picker, a high-quality photo switch,
 * storage use for media and for the encrypted message copy, and a clear action. Choices write
 * straight to ChatSettings, whose observable state redraws the selection. Storage figures, the
 * backup error and the delete confirmation flag are caller-owned state, so the caller measures
 * sizes, reports errors and reacts to confirmDelete.
 */
package verification

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.support2.a7_2
import app.chat.ChatSettings
import app.ui3.CaptionText
import app.ui3.SectionHeader
import app.ui3.SettingsList
import app.ui3.appColors
import verification.contents.SettingsScreens

/**
 * mediaBytes, textBytes and backupError are read during composition, so the list recomposes when
 * the caller updates them; confirmDelete is only ever written, set to true.
 */
@Composable
internal fun MediaSettingsContent(padding: PaddingValues, mediaBytes: MutableLongState, textBytes: MutableLongState, backupError: MutableState<String?>, confirmDelete: MutableState<Boolean>) {
    SettingsList(padding) {
        SectionHeader("Descarga automatica de fotos y videos")
        // Each pair maps a stored mode string to its label; clicking a row passes that string to
        // ChatSettings.setAutoDownload, and the row whose string equals autoDownload.value draws
        // as selected, e.g. "wifi" marks the second row.
        for ((value, label) in listOf("siempre" to "Siempre", "wifi" to "Solo con Wi-Fi", "nunca" to "Nunca (tocar para descargar)")) {
            // clip comes before clickable so the press ripple stays inside the rounded corners; an
            // unselected dot keeps only its border ring, since its inner fill is fully
            // transparent.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { ChatSettings.setAutoDownload(value) }.padding(start = 4.dp, end = 4.dp)) {
                // Radio-style dot: filled when this option is the current download mode
                Box(
                    Modifier.size(22.dp).clip(CircleShape)
                        .border(2.dp, if (ChatSettings.autoDownload.value == value) appColors().primary else appColors().border, CircleShape)
                        .padding(4.dp).clip(CircleShape)
                        .background(if (ChatSettings.autoDownload.value == value) appColors().primary else appColors().surface.copy(alpha = 0f))
                )
                Spacer(Modifier.width(12.dp))
                Text(label)
            }
        }
        SectionHeader("Calidad al enviar")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.HighQuality, contentDescription = null, tint = appColors().primary)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the icon, which pushes the
            // switch to the row's end.
            Column(Modifier.weight(1f)) {
                Text("Fotos en alta calidad")
                Text("Se ven mejor pero gastan mas datos", color = appColors().textSecondary, style = MaterialTheme.typography.bodySmall)
            }
            // The switch holds no state of its own: it shows whatever highQualityPhotos() returns
            // on the next composition after setHighQualityPhotos runs.
            Switch(
                checked = ChatSettings.highQualityPhotos(),
                onCheckedChange = { ChatSettings.setHighQualityPhotos(it) },
                colors = SwitchDefaults.colors(checkedThumbColor = appColors().onPrimary, checkedTrackColor = appColors().primary)
            )
        }
        SectionHeader("Espacio usado en este telefono")
        // Both rows share one icon; mediaBytes covers photos, videos and temporary files, while
        // textBytes covers the encrypted message copy.
        SettingsScreens.showAmountRow(icon = a7_2.c(), textBytes = mediaBytes.longValue, text = "Fotos, videos y archivos temporales")
        SettingsScreens.showAmountRow(icon = a7_2.c(), textBytes = textBytes.longValue, text = "Copia cifrada de sus mensajes")
        CaptionText("La copia de sus mensajes permite abrir los chats sin conexion y buscar. Esta cifrada con una llave guardada en el telefono.", appColors().textSecondary)
        // The error caption is shown only while backupError is non-null; setting it back to null
        // removes it.
        backupError.value?.let { CaptionText(it) }
        // Pressing only raises confirmDelete; nothing is deleted here, so the deletion is left to
        // whatever observes that flag.
        TextButton(onClick = { confirmDelete.value = true }, content = SettingsScreens.clearButtonContent)
    }
}

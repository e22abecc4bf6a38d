/*
 * Provides composable blocks for the chat screen: a poll option row with its vote count, the local
 * video tile, and an editable stage form. Each function returns a lambda over a receiver scope, so
 * the caller places it inside the matching layout. All shown data comes from the arguments.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.galbelia.app.datos.Mensaje
import io.livekit.android.room.Room

import app.agreement.ui.StageDraft as StageForm
import app.agreement.ui.stageButtonIcon
import app.agreement.ui.stageFieldSetter
import app.call.CallState as ParticipantState
import app.call.VideoTrackView
import common.UserAvatar as Avatar
import app.ui3.ItemComposables.SelectableField as FormTextField
import app.ui3.appColors

// Fila de una opción de encuesta con el número de votos que recibió.
internal fun pollOptionItem(texto: String, mensaje: Mensaje, indice: Int): @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 4.dp)) {
        Text(texto, Modifier.weight(1f), fontWeight = FontWeight.T)
        // Each entry in votos equal to indice counts as one vote for this option; for example,
        // votos [0, 2, 0] with indice 0 gives 2. A null list counts as zero.
        val votos = (mensaje.votos ?: emptyList()).count { it == indice }
        Text("$votos votos", color = appColors().accent, style = MaterialTheme.typography.m)
    }
}

// Recuadro con el vídeo propio, o el avatar cuando no hay pista de vídeo.
internal fun ownVideoTile(participant: ParticipantState, room: Room, participantCount: Int): @Composable u1.k_2.() -> Unit = {
    val videoTrack = participant.localVideo
    Box(
        Modifier.aspectRatio(if (participantCount == 1) 1.4f else 0.8f)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF12332B))
    ) {
        // The tile's aspect ratio is 1.4 when participantCount is 1 and 0.8 otherwise. With no
        // local video track, the avatar fills the tile instead.
        if (videoTrack != null) {
            VideoTrackView(videoTrack, room, participant.frontCamera, Modifier.fillMaxSize())
        } else {
            Avatar(null, "Yo", 64)
        }
        // Box draws its children in order, so this label comes after the video or avatar and sits
        // on top of it, pinned to the bottom-left corner with a translucent backing.
        Text(
            "Usted",
            Modifier.align(Alignment.BottomStart)
                .padding(8.dp)
                .background(Color.b.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.d,
            style = MaterialTheme.typography.n,
        )
    }
}

// Formulario de una etapa; el botón de la cabecera solo aparece con más de una etapa.
internal fun stageCard(stage: StageForm, stages: SnapshotStateList<StageForm>, index: Int): @Composable s1.s_2.() -> Unit = {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Stage labels are 1-based: index 0 shows Etapa 1.
            Text("Etapa ${index + 1}", Modifier.weight(1f), color = appColors().accent)
            if (stages.size > 1) {
                // Because remember is keyed on index, the click action is rebuilt when this card's
                // position changes, so it always targets the current index in stages.
                IconButton(onClick = remember(index) { stageButtonAction(stages, index) }, content = stageButtonIcon)
            }
        }
        // Each setter is remembered per stage. Field codes 0, 1 and 2 are paired here with title,
        // monto and description, matching the value each field shows.
        FormTextField(stage.title.value, remember(stage) { stageFieldSetter(stage, 0) }, "Entrega")
        FormTextField(stage.monto.value, remember(stage) { stageFieldSetter(stage, 1) }, "Monto",
            keyboardType = KeyboardType.Decimal)
        FormTextField(stage.description.value, remember(stage) { stageFieldSetter(stage, 2) }, "Detalle (opcional)")
    }
}

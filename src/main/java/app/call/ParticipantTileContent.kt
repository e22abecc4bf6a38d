package app.call

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.livekit.android.room.Room

/** Celda de la rejilla de participantes; [variant] 1 usa una proporción más ancha. */
internal fun participantTileContent(
    participants: List<Participant>,
    room: Room?,
    variant: Int,
): @Composable u1.k_2.(Int) -> Unit = { i ->
    val participant = participants[i]
    val flex = when (variant) {
        // Width-to-height ratio: 1.4 gives wider tiles, and every other variant gets taller 0.8
        // tiles.
        1 -> 1.4f
        2 -> 0.8f
        else -> 0.8f
    }
    ParticipantTile(participant, room!!, Modifier.aspectRatio(flex))
}

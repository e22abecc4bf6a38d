// Stand-in for the LiveKit Android SDK's io.livekit.android.room.Room (the SDK and its media server
// are not served here): a room that connects in-process, holds the local participant and its
// tracks, a map of remote participants (empty until someone is added), the audio route, and the
// room's event flow. No WebRTC.
package io.livekit.android.room

import android.content.Context
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class Room(val context: Context, val options: RoomOptions) {

    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state: State = State.DISCONNECTED
        private set
    var url: String? = null
        private set
    var token: String? = null
        private set

    val localParticipant: LocalParticipant = LocalParticipant(this)

    private val remotes = LinkedHashMap<Participant.Identity, RemoteParticipant>()
    val remoteParticipants: Map<Participant.Identity, RemoteParticipant> get() = remotes

    val audioSwitchHandler: AudioSwitchHandler? = AudioSwitchHandler()

    private val flow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events: EventListenable<RoomEvent> = object : EventListenable<RoomEvent> {
        override val events: SharedFlow<RoomEvent> = flow
    }

    suspend fun connect(url: String, token: String) {
        state = State.CONNECTING
        this.url = url
        this.token = token
        state = State.CONNECTED
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        remotes.clear()
        flow.tryEmit(RoomEvent.Disconnected(this, null))
    }

    fun release() {
        disconnect()
        localParticipant.unpublishAll()
    }

    /** Readies [viewRenderer] to show this room's video; without WebRTC there is nothing to set up. */
    fun initVideoRenderer(viewRenderer: TextureViewRenderer) {
    }
}

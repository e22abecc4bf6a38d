// Stand-in for the LiveKit Android SDK's io.livekit.android.room.participant.RemoteParticipant (not
// served here): another participant of the room.
package io.livekit.android.room.participant

class RemoteParticipant(sid: Sid, identity: Identity?, name: String?) : Participant(sid, identity, name)

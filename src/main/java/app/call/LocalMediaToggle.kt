/*
 * Turns the local camera or microphone on or off and ignores any failure. Only the camera toggle
 * then refreshes CallManager's camera track.
 */
package app.call

import io.livekit.android.room.Room

internal suspend fun toggleCamera(room: Room, enable: Boolean) {
    runCatching { room.localParticipant.setCameraEnabled(enable) }
    CallManager.updateLocalCameraTrack()
}

internal suspend fun toggleMicrophone(room: Room, enable: Boolean) {
    runCatching { room.localParticipant.setMicrophoneEnabled(enable) }
}

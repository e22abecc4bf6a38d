// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.LocalVideoTrack (not served
// here): the local camera track with its capture options; switchCamera flips front and back.
package io.livekit.android.room.track

class LocalVideoTrack(name: String, options: LocalVideoTrackOptions?) : VideoTrack(name) {
    var options: LocalVideoTrackOptions = options ?: LocalVideoTrackOptions()
        private set

    fun switchCamera() {
        val next = if (options.position == CameraPosition.BACK) CameraPosition.FRONT else CameraPosition.BACK
        options = options.copy(position = next)
    }
}

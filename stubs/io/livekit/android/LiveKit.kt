// Stand-in for the LiveKit Android SDK's entry point io.livekit.android.LiveKit (the SDK is not
// served here): create gives a Room that runs in-process, without a media server or WebRTC.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room = Room(appContext, options)
}

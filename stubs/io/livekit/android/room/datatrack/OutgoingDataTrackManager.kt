// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.OutgoingDataTrackManager
// (not served here): holds the engine provider and the local data track manager factory it is built with.
package io.livekit.android.room.datatrack

import vf.a_2

class OutgoingDataTrackManager(
    val engine: a_2,
    val localDataTrackManagerFactory: LocalDataTrackManagerFactory,
)

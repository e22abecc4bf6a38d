// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.IncomingDataTrackManagerImpl
// (not served here): holds the engine provider and the remote data track manager factory it is built with.
package io.livekit.android.room.datatrack

import vf.a_2

class IncomingDataTrackManagerImpl(
    val engine: a_2,
    val remoteDataTrackManagerFactory: RemoteDataTrackManagerFactory,
)

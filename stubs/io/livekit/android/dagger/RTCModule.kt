// Stand-in for the LiveKit Android SDK's io.livekit.android.dagger.RTCModule (not served here): it
// provides the factories that build the data track managers of the uniffi bindings.
package io.livekit.android.dagger

import io.livekit.android.room.datatrack.LocalDataTrackManagerFactory
import io.livekit.android.room.datatrack.RemoteDataTrackManagerFactory
import io.livekit.uniffi.DataTrackManager
import io.livekit.uniffi.RemoteDataTrackManager

object RTCModule {
    fun localDataTrackManagerFactory(): LocalDataTrackManagerFactory =
        LocalDataTrackManagerFactory { delegate, encryptor -> DataTrackManager(delegate, encryptor) }

    fun remoteDataTrackManagerFactory(): RemoteDataTrackManagerFactory =
        RemoteDataTrackManagerFactory { registry, decryptor -> RemoteDataTrackManager(registry, decryptor) }
}

// Stand-in for the LiveKit Android SDK's io.livekit.android.room.network.ReconnectContext (not served
// here): what a ReconnectPolicy is asked with, the failed attempts so far and the time since the
// disconnect.
package io.livekit.android.room.network

import kotlin.time.Duration

data class ReconnectContext(
    val retryCount: Int,
    val elapsedTime: Duration,
)

// Stand-in for the LiveKit Android SDK's io.livekit.android.room.rpc.RpcClientManager (not served
// here): holds the engine and the outgoing data stream manager it is built with.
package io.livekit.android.room.rpc

import io.livekit.android.room.RTCEngine
import io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManager

class RpcClientManager(
    val engine: RTCEngine,
    val outgoingDataStreamManager: OutgoingDataStreamManager,
)

// Stand-in for the LiveKit Android SDK's
// io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManager (not served here): the data
// stream sender the RPC managers are built with; nothing beyond the type.
package io.livekit.android.room.datastream.outgoing

class OutgoingDataStreamManager

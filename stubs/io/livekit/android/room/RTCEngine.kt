// Stand-in for the LiveKit Android SDK's io.livekit.android.room.RTCEngine (not served here): the
// WebRTC engine the RPC managers are built with; no media, nothing beyond the type.
package io.livekit.android.room

class RTCEngine

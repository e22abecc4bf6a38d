// Stand-in for the LiveKit Android SDK's io.livekit.android.room.participant.ConnectionQuality (not
// served here).
package io.livekit.android.room.participant

enum class ConnectionQuality { EXCELLENT, GOOD, POOR, LOST, UNKNOWN }

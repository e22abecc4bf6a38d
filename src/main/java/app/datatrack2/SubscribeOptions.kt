package app.datatrack2

/**
 * Options for subscribing to a remote data track: one int, as io.livekit.uniffi.t_2 writes and
 * reads it.
 */
data class SubscribeOptions(@JvmField val handle: Int)

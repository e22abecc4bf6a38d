// Stand-in for the LiveKit WebRTC build's livekit.org.webrtc.RendererCommon (not served here): the
// scaling types a video renderer takes.
package livekit.org.webrtc

class RendererCommon private constructor() {
    enum class ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}

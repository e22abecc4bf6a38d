// Stand-in for the LiveKit Android SDK's io.livekit.android.renderer.TextureViewRenderer (not
// served here): a TextureView that a video track renders into, with its scaling, mirror and
// hardware-scaler settings; it draws nothing, as no frames flow without WebRTC.
package io.livekit.android.renderer

import android.content.Context
import android.view.TextureView
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.VideoSink

open class TextureViewRenderer(context: Context) : TextureView(context), VideoSink {
    private var scaling = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
    private var hardwareScaler = false
    private var mirrored = false
    private var released = false

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        scaling = scalingType
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
        hardwareScaler = enabled
    }

    fun setMirror(mirror: Boolean) {
        mirrored = mirror
    }

    fun release() {
        released = true
    }
}

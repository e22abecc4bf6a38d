// Stand-in for the LiveKit WebRTC build's livekit.org.webrtc.VideoSink (not served here): what a
// video track hands its frames to; no frames flow without WebRTC.
package livekit.org.webrtc

interface VideoSink

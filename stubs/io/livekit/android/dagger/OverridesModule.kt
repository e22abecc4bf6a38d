// Stand-in for the LiveKit Android SDK's io.livekit.android.dagger.OverridesModule (not served
// here): the module that hands the app's overrides to the SDK; it holds the audio-prewarm setting.
package io.livekit.android.dagger

class OverridesModule(private val disableAudioPrewarm: Boolean) {
    fun disableAudioPrewarm(): Boolean = disableAudioPrewarm
}

// Stand-in for the LiveKit Android SDK's io.livekit.android.audio.AudioSwitchHandler (not served
// here): the audio outputs of a phone without headsets (earpiece and speaker) and the one chosen.
package io.livekit.android.audio

import com.twilio.audioswitch.AudioDevice
import nf.f_2
import nf.g_2

class AudioSwitchHandler {
    val availableAudioDevices: List<AudioDevice> = listOf(f_2(), g_2())

    var selectedAudioDevice: AudioDevice? = availableAudioDevices.first()
        private set

    fun selectDevice(audioDevice: AudioDevice?) {
        selectedAudioDevice = audioDevice
    }
}

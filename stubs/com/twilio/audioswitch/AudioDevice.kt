// Stand-in for Twilio AudioSwitch's com.twilio.audioswitch.AudioDevice (bundled inside the LiveKit
// SDK, not served here): an audio output by name. Its kinds are the minified nf.e_2 .. nf.h_2.
package com.twilio.audioswitch

abstract class AudioDevice(val name: String) {
    override fun toString(): String = name
}

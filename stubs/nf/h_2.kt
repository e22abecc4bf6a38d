// Stand-in for a minified name: Twilio AudioSwitch's AudioDevice.WiredHeadset (inside the LiveKit SDK, not
// served here) under the name nf.h_2.
package nf

import com.twilio.audioswitch.AudioDevice

class h_2(name: String = "Wired Headset") : AudioDevice(name)

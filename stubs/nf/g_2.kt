// Stand-in for a minified name: Twilio AudioSwitch's AudioDevice.Speakerphone (inside the LiveKit SDK, not
// served here) under the name nf.g_2.
package nf

import com.twilio.audioswitch.AudioDevice

class g_2(name: String = "Speakerphone") : AudioDevice(name)

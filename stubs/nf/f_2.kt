// Stand-in for a minified name: Twilio AudioSwitch's AudioDevice.Earpiece (inside the LiveKit SDK, not
// served here) under the name nf.f_2.
package nf

import com.twilio.audioswitch.AudioDevice

class f_2(name: String = "Earpiece") : AudioDevice(name)

// Stand-in for a minified name: Twilio AudioSwitch's AudioDevice.BluetoothHeadset (inside the LiveKit SDK, not
// served here) under the name nf.e_2.
package nf

import com.twilio.audioswitch.AudioDevice

class e_2(name: String = "Bluetooth") : AudioDevice(name)

// Stand-in for a minified name: the companion (uniffi's ErrorHandler object) of the data-track error
// gi.d0_2, under the name uniffi.livekit_datatrack.c_2. The LiveKit SDK is not served; d0_2 only
// creates the one shared instance and nothing calls a member of it.
package uniffi.livekit_datatrack;

public final class c_2 {
}

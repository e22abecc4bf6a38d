// Stand-in for a made-up name: androidx.compose.runtime.MutableFloatState under the name
// runtime.AudioPlayerControl (getFloatValue / setFloatValue), as o2.f1_2 (the way runtime.CounterHolder
// stands for MutableIntState).
package runtime;

public class AudioPlayerControl extends o2.f1_2 {
    public AudioPlayerControl(float value) {
        super(value);
    }
}

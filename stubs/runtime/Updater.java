// Stand-in for a made-up name: androidx.compose.runtime's updateChangedFlags under the name
// runtime.Updater (updateFlags), as o2.y_2.G.
package runtime;

public final class Updater {
    private Updater() {}

    /** updateChangedFlags: the changed bits a restarted call passes on. */
    public static int updateFlags(int flags) { return o2.y_2.G(flags); }
}

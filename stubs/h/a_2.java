// Stand-in for a minified name: activity-compose's ActivityResultLauncherHolder under the name h.a_2
// (the holder that rememberLauncherForActivityResult fills when it registers: a = the registered
// launcher, unregister = the launcher's unregister). The library's class is internal, so this is a
// plain holder of the real ActivityResultLauncher.
package h;

import androidx.activity.result.ActivityResultLauncher;

@SuppressWarnings("rawtypes")
public class a_2<I> {
    /** The registered launcher, set once the registry hands it over. */
    public ActivityResultLauncher a;

    /** Unregisters the held launcher, as the holder's dispose does. */
    public void unregister() {
        if (a == null) throw new IllegalStateException("Launcher has not been initialized");
        a.unregister();
    }
}

// Stand-in for an R8-merged class under the name app.actions.CodecAdapter. The role written here:
// androidx.savedstate.SavedStateRegistry, as MainActivity's merged FragmentActivity code reaches it
// (registerProvider = registerSavedStateProvider). It hands each call on to the real registry.
package app.actions;

import androidx.savedstate.SavedStateRegistry;

public class CodecAdapter {
    public final SavedStateRegistry registry;

    public CodecAdapter(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /**
     * registerSavedStateProvider(key, provider). The real FragmentActivity beneath MainActivity has
     * registered its own provider under the same key; the merged copy's takes its place.
     */
    public final void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        registry.unregisterSavedStateProvider(key);
        registry.registerSavedStateProvider(key, provider);
    }
}
